/*
 * Data holder for a message's numeric code and its text.
 */
package com.bravilio.presentacion.dto;

public class MensajeDTO {
    public int Codigo;
    public String Texto;
}
