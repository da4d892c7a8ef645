/*
 * Dagger injector for the dashboard fragment. injectMembers first runs the injector given for the
 * Fragment supertype, then sets the presenter field from its Provider; create builds an injector
 * from both dependencies.
 */
package com.bravilio.presentacion.view.fragments;

import android.support.v4.app.Fragment;

import com.bravilio.presentacion.presenters.DashBoardFragmentoPresentador;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<DashBoardFragmentoPresentador> dashBoardFragmentoPresentadorProvider;

  public DashBoardFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
                                           Provider<DashBoardFragmentoPresentador> dashBoardFragmentoPresentadorProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored
    // unchecked and fails later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dashBoardFragmentoPresentadorProvider != null;
    this.dashBoardFragmentoPresentadorProvider = dashBoardFragmentoPresentadorProvider;
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    // A null fragment fails at once with a clear message instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, then this class's field; each call stores whatever the
    // provider's get returns.
    supertypeInjector.injectMembers(instance);
    instance.dashBoardFragmentoPresentador = dashBoardFragmentoPresentadorProvider.get();
  }

  public static MembersInjector<DashBoardFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<DashBoardFragmentoPresentador> dashBoardFragmentoPresentadorProvider) {
    return new DashBoardFragment_MembersInjector(supertypeInjector, dashBoardFragmentoPresentadorProvider);
  }
}
