package com.bravilio.presentacion.dto;

import java.util.List;

/**
 * Data holder for a validator's id and login with the per-worker events to approve.
 */
public class EventosValidadorParaAprobarDTO {
    public int IdValidador;
    public String LoginUsuario;
    public List<EventosPorFuncionarioParaAprobarDTO> EventosPorFuncionarioParaAprobar;
}
