/*
 * Data holder wrapping a single list of validator teams.
 */
package com.bravilio.presentacion.dto;

import java.util.List;

public class EquiposValidadorDTO {
    public List<EquipoValidadorDTO> EquiposValidador;
}
