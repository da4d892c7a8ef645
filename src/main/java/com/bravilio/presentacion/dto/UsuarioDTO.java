package com.bravilio.presentacion.dto;

/**
 * Data holder for login input: user name, password and one-time code.
 */
public class UsuarioDTO {
    public String Usuario;
    public String Contrasenia;
    public String Otp;
}
