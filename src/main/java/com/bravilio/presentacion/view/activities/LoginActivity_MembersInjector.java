/*
 * Sets LoginActivity's injected member. injectMembers first runs BaseActivity's injector for
 * inherited fields, then takes a LoginPresenter from the provider. The create method wraps the
 * constructor with the same two dependencies.
 */
package com.bravilio.presentacion.view.activities;

import com.bravilio.presentacion.presenters.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> loginPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // This check always runs, unlike the asserts, so a null activity fails at once with a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether the presenter is shared depends on how the
    // provider is scoped.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
