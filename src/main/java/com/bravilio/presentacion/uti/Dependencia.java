package com.bravilio.presentacion.uti;

import android.app.Application;

import com.bravilio.presentacion.App;
import com.bravilio.presentacion.di.components.DaggerComponentePresentacion;

/**
 * Gives the screens the App and the container that injects their presenters.
 */
public class Dependencia {
    private final App app;

    public Dependencia(Application application) {
        this.app = (App) application;
    }

    public App getApp() {
        return app;
    }

    public DaggerComponentePresentacion.Builder getContenedor() {
        return DaggerComponentePresentacion.builder().componenteAplicacion(app.getComponenteAplicacion());
    }
}
