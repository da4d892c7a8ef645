/*
 * Factory that lets Dagger get a UsuarioBL through ModuloPresentacion.provideUsuarioBL. It holds
 * the module and a provider for the user repository interface. Each get call fetches a repository
 * from that provider and passes it to the module, so every call builds a separate UsuarioBL.
 */
package com.bravilio.presentacion.di.modules;

import com.bravilio.dominio.acceso.UsuarioBL;
import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuloPresentacion_ProvideUsuarioBLFactory implements Factory<UsuarioBL> {
  private final ModuloPresentacion module;

  private final Provider<UsuarioRepositorioInterface> usuarioRepositorioInterfaceProvider;

  public ModuloPresentacion_ProvideUsuarioBLFactory(
      ModuloPresentacion module,
      Provider<UsuarioRepositorioInterface> usuarioRepositorioInterfaceProvider) {
    // These asserts run only when JVM assertions are enabled, so with them off a null module or
    // provider is accepted and only fails with a NullPointerException once get is called.
    assert module != null;
    this.module = module;
    assert usuarioRepositorioInterfaceProvider != null;
    this.usuarioRepositorioInterfaceProvider = usuarioRepositorioInterfaceProvider;
  }

  @Override
  public UsuarioBL get() {
    UsuarioBL provided =
        module.provideUsuarioBL(usuarioRepositorioInterfaceProvider.get());
    // Guards the non-@Nullable contract of provideUsuarioBL by turning a null result into an error
    // right away.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method used when wiring the component; it delegates to the constructor.
   */
  public static Factory<UsuarioBL> create(
      ModuloPresentacion module,
      Provider<UsuarioRepositorioInterface> usuarioRepositorioInterfaceProvider) {
    return new ModuloPresentacion_ProvideUsuarioBLFactory(module, usuarioRepositorioInterfaceProvider);
  }
}
