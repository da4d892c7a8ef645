/*
 * Data holder listing one worker's events to approve for a given concept and event type.
 */
package com.bravilio.presentacion.dto;

import java.util.List;

public class EventosPorFuncionarioParaAprobarDTO {
    public int IdRegistroFuncionario;
    public int IdConcepto;
    public int TipoEvento;
    public List<EventoParaAprobarDTO> EventosParaAprobar;
}
