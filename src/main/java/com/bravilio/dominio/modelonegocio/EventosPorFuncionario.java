/*
 * Groups one staff member's events under a concept. It carries ids for the concept, staff record
 * and event type, text for the concept, equipment, staff name and time dimension, that member's
 * ListaEventos, and checkeado and expandido flags. The accessors do no checks, and clonar produces
 * a copy through Object.clone.
 */
package com.bravilio.dominio.modelonegocio;

import java.io.Serializable;

public class EventosPorFuncionario implements Serializable,Cloneable {
    private int idConcepto,idRegistroFuncionario,tipoEvento;
    private String concepto,equipo,nombreFuncionario,dimensionTiempo;
    /**
     * Held by reference, so a copy made by clonar shares this same ListaEventos, and any change to
     * its events shows in both objects.
     */
    private ListaEventos eventos;
    private boolean checkeado,expandido;

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public ListaEventos getEventos() {
        return eventos;
    }

    public void setEventos(ListaEventos eventos) {
        this.eventos = eventos;
    }

    public int getIdConcepto() {
        return idConcepto;
    }

    public void setIdConcepto(int idConcepto) {
        this.idConcepto = idConcepto;
    }

    public int getIdRegistroFuncionario() {
        return idRegistroFuncionario;
    }

    public void setIdRegistroFuncionario(int idRegistroFuncionario) {
        this.idRegistroFuncionario = idRegistroFuncionario;
    }

    public String getNombreFuncionario() {
        return nombreFuncionario;
    }

    public void setNombreFuncionario(String nombreFuncionario) {
        this.nombreFuncionario = nombreFuncionario;
    }

    public int getTipoEvento() {
        return tipoEvento;
    }

    public String getDimensionTiempo() {
        return dimensionTiempo;
    }

    public void setDimensionTiempo(String dimensionTiempo) {
        this.dimensionTiempo = dimensionTiempo;
    }

    public void setTipoEvento(int tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    public boolean isCheckeado() {
        return checkeado;
    }

    public void setCheckeado(boolean checkeado) {
        this.checkeado = checkeado;
    }

    public boolean isExpandido() {
        return expandido;
    }

    public void setExpandido(boolean expandido) {
        this.expandido = expandido;
    }

    /**
     * Object.clone copies field by field, so ints and flags are duplicated while the strings and
     * the ListaEventos are shared with the original. If clone throws, the stack trace is printed
     * and a fresh instance with every field at its default is returned instead, so the caller
     * always gets a non-null object.
     */
    public EventosPorFuncionario clonar(){
        EventosPorFuncionario eventosPorFuncionario;
        try {
            eventosPorFuncionario = (EventosPorFuncionario) this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            eventosPorFuncionario = new EventosPorFuncionario();
        }
        return eventosPorFuncionario;
    }
}
