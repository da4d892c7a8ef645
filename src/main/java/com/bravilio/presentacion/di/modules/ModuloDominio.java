/*
 * Dagger module that binds the two domain repository interfaces to concrete repositories, each
 * built around the App passed to the constructor. Neither provider method has a scope annotation,
 * so Dagger calls it again for each injection and each one gets a fresh repository object.
 */
package com.bravilio.presentacion.di.modules;

import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.eventos.IEventosRepositorio;
import com.bravilio.presentacion.App;
import com.bravilio.presentacion.data.repository.acceso.UsuarioRepositorio;
import com.bravilio.presentacion.data.repository.eventos.EventosRepositorio;

import dagger.Module;
import dagger.Provides;

@Module
public class ModuloDominio {
    private final App application;

    public ModuloDominio(App application) {
        this.application = application;
    }

    @Provides
    UsuarioRepositorioInterface provideUsuario() {

        return new UsuarioRepositorio(application);
    }

    @Provides
    IEventosRepositorio provideINovedadesRepositorio() {

        return new EventosRepositorio(application);
    }
}
