/*
 * Dagger factory for the user repository: each get calls ModuloDominio.provideUsuario anew and
 * returns its result, turning a null into a NullPointerException. create is a static shortcut for
 * the constructor.
 */
package com.bravilio.presentacion.di.modules;

import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;

import dagger.internal.Factory;

public final class ModuloDominio_ProvideUsuarioFactory implements Factory<UsuarioRepositorioInterface> {
  private final ModuloDominio module;

  public ModuloDominio_ProvideUsuarioFactory(ModuloDominio module) {
    // Checked only with assertions enabled; otherwise a null module surfaces in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public UsuarioRepositorioInterface get() {
    UsuarioRepositorioInterface provided = module.provideUsuario();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UsuarioRepositorioInterface> create(ModuloDominio module) {
    return new ModuloDominio_ProvideUsuarioFactory(module);
  }
}
