/*
 * Dagger module that builds the business-logic objects. They take their repository interfaces as
 * method parameters, so Dagger resolves those from other modules in the component, such as the
 * repositories ModuloDominio binds, and passes them into each constructor.
 */
package com.bravilio.presentacion.di.modules;

import com.bravilio.dominio.acceso.UsuarioBL;
import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.eventos.EventosBL;
import com.bravilio.dominio.eventos.IEventosRepositorio;

import dagger.Module;
import dagger.Provides;

@Module
public class ModuloPresentacion {
    @Provides
    UsuarioBL provideUsuarioBL(UsuarioRepositorioInterface usuarioRepositorioInterface) {

        return new UsuarioBL(usuarioRepositorioInterface);
    }

    @Provides
    EventosBL provideNovedadesBL(IEventosRepositorio novedadesRepositorio) {

        return new EventosBL(novedadesRepositorio);
    }
}
