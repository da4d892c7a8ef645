/*
 * Serializable pair of an int id and a String value; the login hands a list of these to the main
 * screen.
 */
package com.bravilio.dominio.modelonegocio;

import java.io.Serializable;

public class EquipoValidador implements Serializable {
    private int id;
    private String valor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
