/*
 * Turns two date strings, a time value and a check flag into an Evento, and wraps any number of
 * those in an EventosPorFuncionario with a name, a team and a type. The dates go through
 * Formatos.convertirStrinADate, the same parser the filter tests use for their bounds.
 */
package com.bravilio.dominio.modelonegocio;

import com.bravilio.presentacion.helpers.Formatos;

/**
 * Builds the events and groups that the list tests work on.
 */
final class Eventos {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Eventos() {
    }

    static Evento evento(String inicio, String fin, double valorTiempo, boolean checkeado) {
        Evento evento = new Evento();
        evento.setFechaInicio(Formatos.convertirStrinADate(inicio));
        evento.setFechaFin(Formatos.convertirStrinADate(fin));
        evento.setValorTiempo(valorTiempo);
        evento.setCheckeado(checkeado);
        return evento;
    }

    static EventosPorFuncionario grupo(String nombre, String equipo, int tipo, Evento... eventos) {
        EventosPorFuncionario grupo = new EventosPorFuncionario();
        grupo.setNombreFuncionario(nombre);
        grupo.setEquipo(equipo);
        grupo.setTipoEvento(tipo);
        // Arrays.asList keeps the vararg order, so tests can index and count a group's events in
        // the order they were passed.
        grupo.setEventos(new ListaEventos(java.util.Arrays.asList(eventos)));
        return grupo;
    }
}
