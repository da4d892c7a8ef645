/*
 * Stores string values under keys in a private SharedPreferences file named MisPreferencias,
 * opened once in the constructor. Writing null removes the key instead of storing it, so
 * obtenerString returns null both for keys never set and for keys set to null.
 */
package com.bravilio.presentacion.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenciasDeSeguridad implements IPreferenciasDeSeguridad {
    SharedPreferences sharedPreferences;

    public PreferenciasDeSeguridad(Context context) {
        sharedPreferences = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
    }

    @Override
    public String obtenerString(String llave) {
        String resultado = null;

        // Checking contains first leaves the null default in place for absent keys.
        if (sharedPreferences.contains(llave)){
           resultado = sharedPreferences.getString(llave, null);
        }

        return resultado;
    }

    @Override
    public void aniadirString(String llave, String valor) {
        // Routing null to removal keeps the file free of keys whose only value is null.
        if (valor == null)
            eliminarValor(llave);
        else
            añadirValor(llave, valor);
    }

    @Override
    public void eliminarValor(String llave) {
        // commit writes synchronously and blocks the calling thread until the change is on disk;
        // the same holds in añadirValor.
        sharedPreferences.edit().remove(llave).commit();
    }

    private void añadirValor(String llave, String valor) {
        sharedPreferences.edit().putString(llave, valor).commit();
    }
}
