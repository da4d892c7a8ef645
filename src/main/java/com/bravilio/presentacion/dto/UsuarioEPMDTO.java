package com.bravilio.presentacion.dto;

/**
 * Data holder for the authentication token of a user.
 */
public class UsuarioEPMDTO {
    public String TokenDeAutenticacion;
}
