/*
 * Presenter for the start screen: it shows the application version and, after a fixed wait, asks
 * the view to open login. aregarVista must be called first, because both public actions use the
 * view and informer it stores; iniciar and detener do nothing.
 */
package com.bravilio.presentacion.presenters;

import android.os.Handler;
import android.os.Looper;

import com.bravilio.presentacion.helpers.IInformadorAplicacion;
import com.bravilio.presentacion.view.InicioView;

import javax.inject.Inject;

public class InicioPresentador extends Presenter {

    /**
     * How long the start screen stays before login opens, in milliseconds.
     */
    static final long TIEMPO_DE_ESPERA = 2000;

    InicioView inicioView;
    IInformadorAplicacion informadorAplicacion;

    @Inject
    public InicioPresentador() {
    }

    public void aregarVista(InicioView inicioView, IInformadorAplicacion informadorAplicacion) {
        this.inicioView = inicioView;
        this.informadorAplicacion = informadorAplicacion;
    }

    @Override
    public void iniciar() {

    }

    @Override
    public void detener() {

    }

    public void obtenerVersionDeLaAplicacion() {
        // The version is looked up with the view's own Context and handed straight back to the
        // view.
        inicioView.mostrarVersionDeLaAplciacionEnElTextView(
                informadorAplicacion.obtenerVersionDeLaAplicacion(inicioView.obtenerContexto()));
    }

    /**
     * The wait runs on the main thread, which then opens login.
     */
    public void iniciarTiempoDeEspera() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> inicioView.iniciarActividadInicioDeSesion(), TIEMPO_DE_ESPERA);
    }
}
