/*
 * Data holder for one recorded event: its start and end dates, real hours, justification, numeric
 * state, annotator ids and name, authorization flag, time value, and pay and report periods, with
 * every field public and no behaviour of its own.
 */
package com.bravilio.presentacion.dto;

import android.support.annotation.Nullable;

import java.util.Date;

public class EventoDTO {
    public int IdEvento;
    public Date FechaInicio;
    public Date FechaFin;
    public double HorasReales;
    public String Justificacion;
    public int Estado;
    public int IdAnotador;
    public int IdAnotadorCentroActividad;
    public String NombreAnotador;
    public boolean AutorizarEvento;
    public double ValorTiempo;
    @Nullable
    public int PeriodoPago;
    @Nullable
    public int PeriodoReporte;
}
