/*
 * Text paired with a boolean flag; a new instance holds null text and false until the setters are
 * called.
 */
package com.bravilio.dominio.modelonegocio;

public class StringConEstado {
    private String texto;
    private boolean estado;

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public boolean isEstado() {
        return estado;
    }

    public void setEstado(boolean estado) {
        this.estado = estado;
    }
}
