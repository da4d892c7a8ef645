/*
 * Supplies the application's version string, looked up through a Context.
 */
package com.bravilio.presentacion.helpers;

import android.content.Context;

public interface IInformadorAplicacion {
    String obtenerVersionDeLaAplicacion(Context context);
}
