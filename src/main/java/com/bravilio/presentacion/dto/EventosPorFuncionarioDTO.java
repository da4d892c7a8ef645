/*
 * Data holder grouping one worker's events with the worker's registration id, name, team, concept
 * and event type.
 */
package com.bravilio.presentacion.dto;

import java.util.List;

public class EventosPorFuncionarioDTO {
    public int IdRegistroFuncionario;
    public String NombreFuncionario;
    public String Equipo;
    public int IdConcepto;
    public String Concepto;
    public int TipoEvento;
    public String DimensionTiempo;
    public List<EventoDTO> Eventos;
}
