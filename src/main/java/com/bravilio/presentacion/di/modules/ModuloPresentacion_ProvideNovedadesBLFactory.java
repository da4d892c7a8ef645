/*
 * Factory that lets Dagger get an EventosBL through ModuloPresentacion.provideNovedadesBL. It
 * keeps the module and a repository provider, and on each get call it pulls a repository from the
 * provider and asks the module for a new EventosBL.
 */
package com.bravilio.presentacion.di.modules;

import com.bravilio.dominio.eventos.EventosBL;
import com.bravilio.dominio.eventos.IEventosRepositorio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuloPresentacion_ProvideNovedadesBLFactory implements Factory<EventosBL> {
  private final ModuloPresentacion module;

  private final Provider<IEventosRepositorio> novedadesRepositorioProvider;

  public ModuloPresentacion_ProvideNovedadesBLFactory(
      ModuloPresentacion module, Provider<IEventosRepositorio> novedadesRepositorioProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // and fail later inside get.
    assert module != null;
    this.module = module;
    assert novedadesRepositorioProvider != null;
    this.novedadesRepositorioProvider = novedadesRepositorioProvider;
  }

  @Override
  public EventosBL get() {
    EventosBL provided =
        module.provideNovedadesBL(novedadesRepositorioProvider.get());
    // The module method is not marked @Nullable, so a null result is rejected here as an immediate
    // error where the object is injected, instead of a null reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used when wiring the component; it only wraps the constructor.
   */
  public static Factory<EventosBL> create(
      ModuloPresentacion module, Provider<IEventosRepositorio> novedadesRepositorioProvider) {
    return new ModuloPresentacion_ProvideNovedadesBLFactory(module, novedadesRepositorioProvider);
  }
}
