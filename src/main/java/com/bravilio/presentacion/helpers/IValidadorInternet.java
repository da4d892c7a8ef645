/*
 * Connectivity check; LoginPresenter calls it before every login attempt.
 */
package com.bravilio.presentacion.helpers;

public interface IValidadorInternet {
    boolean estaConectado();
}
