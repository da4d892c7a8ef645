/*
 * Data holder with the subset of event fields used when marking an event to approve.
 */
package com.bravilio.presentacion.dto;

import java.util.Date;

public class EventoParaAprobarDTO {
    public int IdEvento;
    public Date FechaInicio;
    public Date FechaFin;
    public double HorasReales;
    public boolean AutorizarEvento;
    public int PeriodoReporte;
}
