package com.bravilio.presentacion.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Builds the app's version label by reading versionName from the package manager for the context's
 * own package and prefixing it with "V ".
 */
public class InformadorAplicacion implements IInformadorAplicacion {
    @Override
    public String obtenerVersionDeLaAplicacion(Context context) {

        // Fallback kept when the package lookup throws NameNotFoundException, which the empty
        // catch swallows; a versionName of "2.3" would instead give "V 2.3".
        String version = "V 1.0";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = "V " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
        }

       return version;
    }
}
