/*
 * Mutable bean holding a type code, a name and a count, with plain getters and setters and no
 * checks; both ints start at zero and the name at null.
 */
package com.bravilio.dominio.modelonegocio;

public class IndicadorEvento {
    private int tipo, cantidad;
    private String nombre;

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }
}
