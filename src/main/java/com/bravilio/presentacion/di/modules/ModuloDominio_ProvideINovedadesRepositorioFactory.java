/*
 * Dagger factory that supplies the events repository by calling
 * ModuloDominio.provideINovedadesRepositorio on every get, with no caching. A null result throws
 * NullPointerException, since that provider method is not marked @Nullable.
 */
package com.bravilio.presentacion.di.modules;

import com.bravilio.dominio.eventos.IEventosRepositorio;

import dagger.internal.Factory;

public final class ModuloDominio_ProvideINovedadesRepositorioFactory implements Factory<IEventosRepositorio> {
  private final ModuloDominio module;

  public ModuloDominio_ProvideINovedadesRepositorioFactory(ModuloDominio module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later, in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IEventosRepositorio get() {
    IEventosRepositorio provided = module.provideINovedadesRepositorio();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEventosRepositorio> create(ModuloDominio module) {
    return new ModuloDominio_ProvideINovedadesRepositorioFactory(module);
  }
}
