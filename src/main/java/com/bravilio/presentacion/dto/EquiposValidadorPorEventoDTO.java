/*
 * Data holder for validator teams plus an event type and a pending-approval flag.
 */
package com.bravilio.presentacion.dto;

import java.util.List;

public class EquiposValidadorPorEventoDTO {
    public List<EquipoValidadorDTO> EquiposValidador;
    public Integer TipoEvento;

    public boolean PendientesPorAprobar;
}
