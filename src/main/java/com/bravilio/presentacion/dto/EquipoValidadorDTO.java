/*
 * Data holder pairing a team's numeric id with its text value.
 */
package com.bravilio.presentacion.dto;

public class EquipoValidadorDTO {
    public int Id;
    public String Valor;
}
