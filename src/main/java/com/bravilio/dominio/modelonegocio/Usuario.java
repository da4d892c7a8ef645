/*
 * Login input bean holding user name, password and one-time code as Strings; nothing is checked
 * here, so each stays null until set.
 */
package com.bravilio.dominio.modelonegocio;

public class Usuario {
    private String usuario, contrasenia, otp;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getContrasenia() {
        return contrasenia;
    }

    public void setContrasenia(String contrasenia) {
        this.contrasenia = contrasenia;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
