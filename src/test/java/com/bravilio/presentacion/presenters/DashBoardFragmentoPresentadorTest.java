/*
 * Checks two helpers of DashBoardFragmentoPresentador that work without a view. One gives a
 * counter's text for an event type from a list of indicators. The other collects approved event
 * types into the list used by the filters. The presenter is built with null, which is enough for
 * these two calls.
 */
package com.bravilio.presentacion.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bravilio.dominio.modelonegocio.IndicadorEvento;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DashBoardFragmentoPresentadorTest {

    private final DashBoardFragmentoPresentador presentador = new DashBoardFragmentoPresentador(null);

    private static IndicadorEvento indicador(int tipo, int cantidad) {
        IndicadorEvento indicador = new IndicadorEvento();
        indicador.setTipo(tipo);
        indicador.setCantidad(cantidad);
        return indicador;
    }

    private static IndicadoresEvento aprobados(IndicadorEvento... indicadores) {
        IndicadoresEvento indicadoresEvento = new IndicadoresEvento();
        indicadoresEvento.setTotalTiposDeEventosAprobados(Arrays.asList(indicadores));
        return indicadoresEvento;
    }

    @Test
    public void elTextoDelIndicadorEsLaUltimaCantidadDeSuTipoOCero() {
        // Type 1 appears twice, first with 4 and later with 9.
        List<IndicadorEvento> indicadores = Arrays.asList(indicador(1, 4), indicador(2, 7), indicador(1, 9));

        // The later indicator wins, so a repeated type shows its last amount.
        assertEquals("9", presentador.obtenerTextoDelListadoDeIndicadores(indicadores, 1));
        assertEquals("7", presentador.obtenerTextoDelListadoDeIndicadores(indicadores, 2));
        // A type that is absent, or an empty list, gives "0".
        assertEquals("0", presentador.obtenerTextoDelListadoDeIndicadores(indicadores, 3));
        assertEquals("0", presentador.obtenerTextoDelListadoDeIndicadores(Collections.emptyList(), 1));
    }

    @Test
    public void losTiposParaFiltrarSeAcumulanOrdenadosSinRepetirNiTodos() {
        // Types 3, -1, 1, 3 give [1, 3]. The -1 entry is dropped, the repeated 3 appears once, the
        // result is sorted, and a type counts even when its amount is 0.
        List<Integer> tipos = presentador.llenarListaEventosParaFiltros(aprobados(indicador(3, 0), indicador(-1, 5), indicador(1, 2), indicador(3, 1)));
        assertEquals(Arrays.asList(1, 3), tipos);

        // The presenter returns the same list object on each call and keeps adding to it: the
        // existing 1 and the new 2 give [1, 2, 3].
        assertSame(tipos, presentador.llenarListaEventosParaFiltros(aprobados(indicador(2, 0), indicador(1, 0))));
        assertEquals(Arrays.asList(1, 2, 3), tipos);
    }
}
