/*
 * String store keyed by name; ServicesFactory reads the saved token from it.
 */
package com.bravilio.presentacion.helpers;

public interface IPreferenciasDeSeguridad {
    String obtenerString(String llave);

    void aniadirString(String llave, String valor);

    void eliminarValor(String llave);
}
