package com.bravilio.presentacion.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether the device currently has a usable network by asking the system
 * ConnectivityManager, via the stored context, for the active network.
 */
public class ValidadorInternet implements IValidadorInternet {

    private Context context;

    public ValidadorInternet(Context context) {
        this.context = context;
    }

    @Override
    public boolean estaConectado() {
        return validarConexion();
    }

    private boolean validarConexion() {

        ConnectivityManager cn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf = cn.getActiveNetworkInfo();

        // A null result means no active network; otherwise the network must also be available and
        // fully connected, so one that is still connecting yields false.
        return nf != null && nf.isConnectedOrConnecting() && nf.isAvailable() && nf.isConnected();
    }
}
