/*
 * Dagger component built from the application and domain modules; it exposes the user and events
 * repositories so dependent components can inject them.
 */
package com.bravilio.presentacion.di.components;

import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.eventos.IEventosRepositorio;
import com.bravilio.presentacion.di.modules.ModuloAplicacion;
import com.bravilio.presentacion.di.modules.ModuloDominio;

import dagger.Component;

@Component(modules = {ModuloAplicacion.class, ModuloDominio.class})
public interface ComponenteAplicacion {
    UsuarioRepositorioInterface usuarioRepositorioInterface();

    IEventosRepositorio iEventosRepositorio();
}
