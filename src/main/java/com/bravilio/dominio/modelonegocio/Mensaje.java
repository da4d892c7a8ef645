/*
 * Plain bean pairing an int id with a description; the setters store values unchecked, so either
 * may stay zero or null.
 */
package com.bravilio.dominio.modelonegocio;

public class Mensaje {
    private int id;
    private String descripcion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
