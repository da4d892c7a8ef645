/*
 * Serializable data holder for one event. It carries ids for the event, the annotator and the
 * annotator's activity center, payment and report periods, start and end dates, a state code, real
 * hours, a time value and two flags. ListaEventos reads checkeado to filter and count, valorTiempo
 * to total time, and fechaInicio and fechaFin to test a date range. No accessor checks its input,
 * and the class declares Cloneable without overriding clone.
 */
package com.bravilio.dominio.modelonegocio;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

public class Evento implements Serializable,Cloneable{
    /**
     * These int fields default to 0 when never set, so a 0 id cannot be told apart from one that
     * was never assigned.
     */
    private int idEvento,idAnotador,idAnotadorCentroActividad,periodoPago;
    private String nombreAnotador,justificacion;
    /**
     * Dates are stored and returned by reference, so changing a Date taken from a getter also
     * changes this event.
     */
    private Date fechaInicio,fechaFin;
    private int periodoReporte;
    private int estado;
    /**
     * valorTiempo is the figure ListaEventos.obtenerCantidadDeTiempo adds up; horasReales is kept
     * separately and is not used there.
     */
    private double horasReales,valorTiempo;
    /**
     * checkeado is the selection flag that ListaEventos filters and counts on, and that
     * cambiarEstadoDeChequeoA overwrites on every event in the list.
     */
    private boolean autorizarEvento,checkeado;

    public boolean isAutorizarEvento() {
        return autorizarEvento;
    }

    public void setAutorizarEvento(boolean autorizarEvento) {
        this.autorizarEvento = autorizarEvento;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public double getHorasReales() {
        return horasReales;
    }

    public void setHorasReales(double horasReales) {
        this.horasReales = horasReales;
    }

    public int getIdAnotador() {
        return idAnotador;
    }

    public void setIdAnotador(int idAnotador) {
        this.idAnotador = idAnotador;
    }

    public int getIdAnotadorCentroActividad() {
        return idAnotadorCentroActividad;
    }

    public void setIdAnotadorCentroActividad(int idAnotadorCentroActividad) {
        this.idAnotadorCentroActividad = idAnotadorCentroActividad;
    }

    public int getIdEvento() {
        return idEvento;
    }

    public void setIdEvento(int idEvento) {
        this.idEvento = idEvento;
    }

    public String getNombreAnotador() {
        return nombreAnotador;
    }

    public void setNombreAnotador(String nombreAnotador) {
        this.nombreAnotador = nombreAnotador;
    }

    @Nullable
    public int getPeriodoPago() {
        return periodoPago;
    }

    public void setPeriodoPago(@Nullable int periodoPago) {
        this.periodoPago = periodoPago;
    }

    @Nullable
    public int getPeriodoReporte() {
        return periodoReporte;
    }

    public void setPeriodoReporte(@Nullable int periodoReporte) {
        this.periodoReporte = periodoReporte;
    }

    public String getJustificacion() {
        return justificacion;
    }

    public void setJustificacion(String justificacion) {
        this.justificacion = justificacion;
    }

    public double getValorTiempo() {
        return valorTiempo;
    }

    public void setValorTiempo(double valorTiempo) {
        this.valorTiempo = valorTiempo;
    }

    public boolean isCheckeado() {
        return checkeado;
    }

    public void setCheckeado(boolean checkeado) {
        this.checkeado = checkeado;
    }
}
