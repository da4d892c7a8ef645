/*
 * Application subclass that lazily builds and keeps two process-wide objects, the analytics
 * tracker and the Dagger application component. Both getters are synchronized on the App instance,
 * so concurrent first calls create only one of each, and later calls return the cached one.
 */
package com.bravilio.presentacion;

import android.app.Application;

import com.bravilio.presentacion.di.components.ComponenteAplicacion;
import com.bravilio.presentacion.di.components.DaggerComponenteAplicacion;
import com.bravilio.presentacion.di.modules.ModuloAplicacion;
import com.bravilio.presentacion.di.modules.ModuloDominio;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class App extends Application {
    private Tracker tracker;
    private ComponenteAplicacion componenteAplicacion;

    /**
     * The tracker is created once, on first use.
     */
    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            // The tracking id comes from the ga_trackingId string resource.
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        }
        return tracker;
    }

    /**
     * Built once for the whole application; every screen's component depends on it.
     */
    synchronized public ComponenteAplicacion getComponenteAplicacion() {
        if (componenteAplicacion == null) {
            // Both modules receive this App as their context.
            componenteAplicacion = DaggerComponenteAplicacion.builder()
                    .moduloAplicacion(new ModuloAplicacion(this))
                    .moduloDominio(new ModuloDominio(this))
                    .build();
        }
        return componenteAplicacion;
    }
}
