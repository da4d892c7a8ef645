/*
 * Builds DashBoardFragmentoPresentador for dependency injection. Each get call fetches an
 * EventosBL from its provider, passes it to the constructor, and then lets the members injector
 * fill the instance's injectable members before returning it.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.eventos.EventosBL;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardFragmentoPresentador_Factory implements Factory<DashBoardFragmentoPresentador> {
  private final MembersInjector<DashBoardFragmentoPresentador> membersInjector;

  private final Provider<EventosBL> eventosBLProvider;

  public DashBoardFragmentoPresentador_Factory(
      MembersInjector<DashBoardFragmentoPresentador> membersInjector,
      Provider<EventosBL> eventosBLProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null arguments are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventosBLProvider != null;
    this.eventosBLProvider = eventosBLProvider;
  }

  @Override
  public DashBoardFragmentoPresentador get() {
    DashBoardFragmentoPresentador instance =
        new DashBoardFragmentoPresentador(eventosBLProvider.get());
    // Member injection happens after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DashBoardFragmentoPresentador> create(
      MembersInjector<DashBoardFragmentoPresentador> membersInjector,
      Provider<EventosBL> eventosBLProvider) {
    return new DashBoardFragmentoPresentador_Factory(membersInjector, eventosBLProvider);
  }
}
