/*
 * Dagger members injector for DashBoardActivity. It first runs the BaseActivity injector on the
 * instance, then sets dashBoardPresentador from its provider, asking the provider again on every
 * injection.
 */
package com.bravilio.presentacion.view.activities;

import com.bravilio.presentacion.presenters.DashBoardPresentador;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DashBoardPresentador> dashBoardPresentadorProvider;

  /**
   * The null asserts only run when Java assertions are enabled. Otherwise a null argument surfaces
   * later as a NullPointerException during injection.
   */
  public DashBoardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DashBoardPresentador> dashBoardPresentadorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dashBoardPresentadorProvider != null;
    this.dashBoardPresentadorProvider = dashBoardPresentadorProvider;
  }

  @Override
  public void injectMembers(DashBoardActivity instance) {  
    // A null activity fails here, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.dashBoardPresentador = dashBoardPresentadorProvider.get();  }

  public static MembersInjector<DashBoardActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DashBoardPresentador> dashBoardPresentadorProvider) {  
      return new DashBoardActivity_MembersInjector(supertypeInjector, dashBoardPresentadorProvider);
  }
}
