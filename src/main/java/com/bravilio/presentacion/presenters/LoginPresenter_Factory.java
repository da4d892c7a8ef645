/*
 * Dagger factory for LoginPresenter: each get takes a UsuarioBL from its provider, passes it to
 * the constructor, then runs member injection on the new presenter. The view, connectivity check
 * and preferences are not injected here; they arrive through agregarVista.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.acceso.UsuarioBL;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<UsuarioBL> usuarioBLProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector, Provider<UsuarioBL> usuarioBLProvider) {
    // Both asserts run only with assertions enabled; a null argument otherwise surfaces in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert usuarioBLProvider != null;
    this.usuarioBLProvider = usuarioBLProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor argument is set before member injection runs on the instance.
    LoginPresenter instance = new LoginPresenter(usuarioBLProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<UsuarioBL> usuarioBLProvider) {
    return new LoginPresenter_Factory(membersInjector, usuarioBLProvider);
  }
}
