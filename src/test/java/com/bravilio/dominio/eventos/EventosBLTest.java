/*
 * EventosBL must refuse a null argument or an empty list with ErrorParametrosDominio before it
 * reaches its repository, which is why the repository can be null here. Each of the three entry
 * points is called once with null and once with an empty input. The helper rechaza runs each call
 * and compares the error text it throws.
 */
package com.bravilio.dominio.eventos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;

import org.junit.Test;

import java.util.ArrayList;

public class EventosBLTest {

    /**
     * The repository is never reached: every call here is refused first.
     */
    private final EventosBL eventosBL = new EventosBL(null);

    /**
     * Llamada replaces Runnable because the EventosBL calls declare checked exceptions, which a
     * Runnable lambda can't throw.
     */
    private interface Llamada {
        void hacer() throws Exception;
    }

    /**
     * A call that returns normally reaches fail. A call that throws ErrorParametrosDominio must
     * carry exactly mensaje. Any other exception propagates and fails the test.
     */
    private static void rechaza(String mensaje, Llamada llamada) throws Exception {
        try {
            llamada.hacer();
            fail("debió rechazarse");
        } catch (ErrorParametrosDominio error) {
            assertEquals(mensaje, error.getMessage());
        }
    }

    @Test
    public void rechazaParametrosNulosYListasVaciasAntesDelRepositorio() throws Exception {
        // Both holders are non-null but wrap empty collections, so only the emptiness check can
        // refuse them.
        EquiposValidadorPorEvento sinEquipos = new EquiposValidadorPorEvento();
        sinEquipos.setEquiposValidador(new ArrayList<>());
        EventosValidadorParaAprobar sinEventos = new EventosValidadorParaAprobar();
        sinEventos.setListaEventosPorFuncionarios(new ListaEventosPorFuncionarios());

        rechaza("No se permiten parametros nulos", () -> eventosBL.consultarConteoDeLosEventos(null));
        rechaza("No se permiten listas vacias", () -> eventosBL.consultarConteoDeLosEventos(new ArrayList<>()));
        rechaza("No se permiten parametros nulos", () -> eventosBL.consultarTodosLosEventos(null));
        rechaza("No se permiten listas vacias", () -> eventosBL.consultarTodosLosEventos(sinEquipos));
        // The flag doesn't matter: aprobarEventos is refused with false for null and with true for
        // the empty list.
        rechaza("No se permiten parametros nulos", () -> eventosBL.aprobarEventos(null, false));
        rechaza("No se permiten listas vacias", () -> eventosBL.aprobarEventos(sinEventos, true));
    }
}
