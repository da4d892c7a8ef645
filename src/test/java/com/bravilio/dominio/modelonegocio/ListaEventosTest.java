/*
 * Checks ListaEventos: the checked sublist keeps the same Evento objects, totals add up the time
 * of every event, and marking everything changes the events in place. An event matches a date
 * interval when its start or its end falls inside it, bounds included.
 */
package com.bravilio.dominio.modelonegocio;

import static com.bravilio.dominio.modelonegocio.Eventos.evento;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravilio.presentacion.helpers.Formatos;

import org.junit.Test;

import java.util.Arrays;

public class ListaEventosTest {

    @Test
    public void losChequeadosSonLosMismosEventosYLosTotalesSumanElTiempo() {
        Evento primero = evento("2026-11-01", "2026-11-01", 1.5, true);
        Evento segundo = evento("2026-11-02", "2026-11-02", 2.0, false);
        Evento tercero = evento("2026-11-03", "2026-11-03", 3.0, true);
        ListaEventos lista = new ListaEventos(Arrays.asList(primero, segundo, tercero));

        // Of the three events only the first and the third are checked, so the sublist has two,
        // and its second entry is the very same third object, not a copy.
        ListaEventos chequeados = lista.obtenerListaDeEventosChequeados();
        assertEquals(2, chequeados.size());
        assertSame(tercero, chequeados.get(1));
        assertEquals(2, lista.obtenerCantidadDeEventosChequeados());
        // The time total ignores the check flag: 1.5 + 2.0 + 3.0 = 6.5.
        assertEquals(6.5, lista.obtenerCantidadDeTiempo(), 0.0);
        // The list isn't fully marked while the second event is unchecked.
        assertFalse(lista.validarEstadoDeTodosLosItemsDeListaEventos());

        // Marking sets the flag on the original objects, and the returned list holds those same
        // objects.
        ListaEventos todos = lista.cambiarEstadoDeChequeoA(true);
        assertTrue(segundo.isCheckeado());
        assertSame(segundo, todos.get(1));
        assertTrue(lista.validarEstadoDeTodosLosItemsDeListaEventos());

        // An empty list sums to 0.0 and counts as fully marked, because it has no unmarked item.
        assertEquals(0.0, new ListaEventos().obtenerCantidadDeTiempo(), 0.0);
        assertTrue(new ListaEventos().validarEstadoDeTodosLosItemsDeListaEventos());
    }

    @Test
    public void unEventoCoincideSiSuInicioOSuFinCaenEnElIntervaloConAmbosExtremos() {
        Evento enElInicio = evento("2026-11-10", "2026-11-10", 1, false);
        Evento enElFin = evento("2026-11-20", "2026-11-20", 1, false);
        // This event starts before the interval and ends inside it, so only its end matches.
        Evento terminaDentro = evento("2026-11-05", "2026-11-12", 1, false);
        // This event starts before and ends after the interval. Neither end lies inside, so it
        // doesn't match even though it covers the whole interval.
        Evento loAbarca = evento("2026-11-05", "2026-11-25", 1, false);
        Evento despues = evento("2026-11-21", "2026-11-22", 1, false);
        ListaEventos lista = new ListaEventos(Arrays.asList(enElInicio, enElFin, terminaDentro, loAbarca, despues));

        ListaEventos coincidentes = lista.obtenerListaDeEventosConCoincidenciaDeFechaEnElIntervalo(
                Formatos.convertirStrinADate("2026-11-10"), Formatos.convertirStrinADate("2026-11-20"));

        // The two events on the bounds match, which shows both bounds are inclusive. The event
        // that starts after the interval does not match.
        assertEquals(Arrays.asList(enElInicio, enElFin, terminaDentro), coincidentes);
        // The source list keeps all five events.
        assertEquals(5, lista.size());
    }
}
