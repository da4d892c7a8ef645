/*
 * Dagger injector for InicioActivity. BaseActivity's members are injected first, then
 * inicioPresentador is filled from inicioPresentadorProvider on each injectMembers call.
 */
package com.bravilio.presentacion.view.activities;

import com.bravilio.presentacion.presenters.InicioPresentador;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InicioActivity_MembersInjector implements MembersInjector<InicioActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<InicioPresentador> inicioPresentadorProvider;

  /**
   * The null checks are asserts, active only when assertions are enabled. create below passes its
   * arguments straight through.
   */
  public InicioActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<InicioPresentador> inicioPresentadorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert inicioPresentadorProvider != null;
    this.inicioPresentadorProvider = inicioPresentadorProvider;
  }

  @Override
  public void injectMembers(InicioActivity instance) {  
    // Rejects a null activity with an explicit NullPointerException message before any injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.inicioPresentador = inicioPresentadorProvider.get();  }

  public static MembersInjector<InicioActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<InicioPresentador> inicioPresentadorProvider) {  
      return new InicioActivity_MembersInjector(supertypeInjector, inicioPresentadorProvider);
  }
}
