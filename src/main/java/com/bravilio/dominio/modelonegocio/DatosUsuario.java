/*
 * Holds the result of a login validation as returned by UsuarioRepositorioInterface: the
 * EquipoValidador list, the validator id and a UsuarioEPM. They are set and read through plain
 * accessors with no checks, and the list is kept by reference.
 */
package com.bravilio.dominio.modelonegocio;

import java.util.List;

public class DatosUsuario {

    private List<EquipoValidador> EquiposValidador;
    private int IdValidador;
    private UsuarioEPM usuarioEPM;

    public List<EquipoValidador> getEquiposValidador() {
        return EquiposValidador;
    }

    public void setEquiposValidador(List<EquipoValidador> equiposValidador) {
        EquiposValidador = equiposValidador;
    }

    public int getIdValidador() {
        return IdValidador;
    }

    public void setIdValidador(int idValidador) {
        IdValidador = idValidador;
    }

    public UsuarioEPM getUsuarioEPM() {
        return usuarioEPM;
    }

    public void setUsuarioEPM(UsuarioEPM usuarioEPM) {
        this.usuarioEPM = usuarioEPM;
    }
}
