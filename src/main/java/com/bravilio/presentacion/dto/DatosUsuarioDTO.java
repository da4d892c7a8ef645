/*
 * Data holder for a validator's id, its teams and its authentication-token wrapper.
 */
package com.bravilio.presentacion.dto;

import java.util.List;

public class DatosUsuarioDTO {
    public int IdValidador;
    public List<EquipoValidadorDTO> EquiposValidador;
    public UsuarioEPMDTO UsuarioEPM;
}
