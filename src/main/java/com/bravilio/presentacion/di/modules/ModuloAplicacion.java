/*
 * Dagger module that exposes the App instance it was built with as the Context for anything in the
 * graph that asks for one.
 */
package com.bravilio.presentacion.di.modules;

import android.content.Context;

import com.bravilio.presentacion.App;

import dagger.Module;
import dagger.Provides;

@Module
public class ModuloAplicacion {

    private final App application;

    public ModuloAplicacion(App application) {
        this.application = application;
    }

    @Provides
    Context provideApplicationContext() {
        return this.application;
    }
}
