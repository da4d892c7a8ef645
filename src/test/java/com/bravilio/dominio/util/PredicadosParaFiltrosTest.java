/*
 * Checks the filter predicates on one group. The employee-name and team predicates match when the
 * field contains the search text in any case, so "GÓM" finds an accented lowercase surname and
 * "norte" finds "Mantenimiento Norte". The type predicate matches only the exact number, so -1
 * doesn't match type 2.
 */
package com.bravilio.dominio.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;

import org.junit.Test;

public class PredicadosParaFiltrosTest {

    @Test
    public void nombreYEquipoContienenElTextoSinMayusculasYElTipoEsExacto() {
        EventosPorFuncionario grupo = new EventosPorFuncionario();
        grupo.setNombreFuncionario("Ana Gómez");
        grupo.setEquipo("Mantenimiento Norte");
        grupo.setTipoEvento(2);

        assertTrue(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeFuncionario("GÓM").apply(grupo));
        assertFalse(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeFuncionario("Bruno").apply(grupo));
        assertTrue(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeEquipo("norte").apply(grupo));
        assertFalse(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeEquipo("Operaciones").apply(grupo));
        assertTrue(PredicadosParaFiltros.obtenerPredicadParaFiltrarPorTipoDeEvento(2).apply(grupo));
        assertFalse(PredicadosParaFiltros.obtenerPredicadParaFiltrarPorTipoDeEvento(-1).apply(grupo));
    }
}
