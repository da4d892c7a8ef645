/*
 * Start screen actions InicioPresentador drives: open login, show the version.
 */
package com.bravilio.presentacion.view;

public interface InicioView extends View {
    void iniciarActividadInicioDeSesion();

    void mostrarVersionDeLaAplciacionEnElTextView(String version);
}
