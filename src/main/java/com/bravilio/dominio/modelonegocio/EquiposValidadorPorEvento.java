/*
 * Serializable query argument for consultarTodosLosEventos, carrying the EquipoValidador list, an
 * optional event type that may be null, and a flag. EventosBL requires the list to be non-empty.
 */
package com.bravilio.dominio.modelonegocio;

import java.io.Serializable;
import java.util.List;

public class EquiposValidadorPorEvento implements Serializable{
    private List<EquipoValidador> equiposValidador;
    private Integer tipoEvento;
    private boolean eventosArobados;

    public List<EquipoValidador> getEquiposValidador() {
        return equiposValidador;
    }

    public void setEquiposValidador(List<EquipoValidador> equiposValidador) {
        this.equiposValidador = equiposValidador;
    }

    public Integer getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(Integer tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    /**
     * The getter is spelled isEventosAprobados while the field and setter use eventosArobados; all
     * three work on the same flag.
     */
    public boolean isEventosAprobados() {
        return eventosArobados;
    }

    public void setEventosArobados(boolean eventosAProbados) {
        this.eventosArobados = eventosAProbados;
    }
}
