/*
 * Messages come as a string resource id or as literal text, so presenters can pass either a
 * resource or an exception message; LoginPresenter calls these from a worker thread.
 */
package com.bravilio.presentacion.view;

import android.content.Context;

/**
 * What every screen offers its presenter; BaseActivity implements it.
 */
public interface View {
    Context obtenerContexto();

    void mostrarMensajeEnToast(String mensaje);

    void mostrarMensajeEnToast(int mensaje);

    void esconderBarraDeProgreso();

    void mostrarBarraProgreso();

    void mostrarAlertDialogDeInformacionGeneral(int tituloInformacion, int mensaje);

    void mostrarAlertDialogDeInformacionGeneral(int tituloInformacion, String mensaje);

    void mostrarAlertDialogNoAutorizado();
}
