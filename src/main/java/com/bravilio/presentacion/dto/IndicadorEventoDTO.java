package com.bravilio.presentacion.dto;

/**
 * Data holder for a named event indicator with its type and count.
 */
public class IndicadorEventoDTO {
    public String Nombre;
    public int Tipo;
    public int Cantidad;
}
