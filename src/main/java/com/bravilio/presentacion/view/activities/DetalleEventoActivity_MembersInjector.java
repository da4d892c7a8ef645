/*
 * Injects DetalleEventoActivity's fields for Dagger. Inherited BaseActivity members are set first
 * through supertypeInjector, then detalleEventoPresentador from its provider, which is queried
 * once per injectMembers call.
 */
package com.bravilio.presentacion.view.activities;

import com.bravilio.presentacion.presenters.DetalleEventoPresentador;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleEventoActivity_MembersInjector implements MembersInjector<DetalleEventoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DetalleEventoPresentador> detalleEventoPresentadorProvider;

  /**
   * Both arguments are checked only by assert statements, which do nothing unless assertions are
   * enabled at run time.
   */
  public DetalleEventoActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DetalleEventoPresentador> detalleEventoPresentadorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert detalleEventoPresentadorProvider != null;
    this.detalleEventoPresentadorProvider = detalleEventoPresentadorProvider;
  }

  @Override
  public void injectMembers(DetalleEventoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set before the subclass field, so BaseActivity's injected state is
    // already in place when detalleEventoPresentador is assigned.
    supertypeInjector.injectMembers(instance);
    instance.detalleEventoPresentador = detalleEventoPresentadorProvider.get();  }

  /**
   * Static factory that forwards to the constructor and adds no checks of its own.
   */
  public static MembersInjector<DetalleEventoActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DetalleEventoPresentador> detalleEventoPresentadorProvider) {  
      return new DetalleEventoActivity_MembersInjector(supertypeInjector, detalleEventoPresentadorProvider);
  }
}
