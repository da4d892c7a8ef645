package com.bravilio.presentacion.presenters;

import com.bravilio.presentacion.helpers.IValidadorInternet;

/**
 * Base of the presenters: each gets its view and the connectivity check through agregarVista.
 */
public abstract class Presenter {
    protected IValidadorInternet validadorInternet;

    public abstract void iniciar();

    public abstract void detener();
}
