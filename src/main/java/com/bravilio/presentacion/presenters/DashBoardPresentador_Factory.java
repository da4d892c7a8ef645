/*
 * Supplies DashBoardPresentador instances for dependency injection. get builds one around an
 * EventosBL taken from the provider, then runs member injection on it before returning.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.eventos.EventosBL;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardPresentador_Factory implements Factory<DashBoardPresentador> {
  private final MembersInjector<DashBoardPresentador> membersInjector;

  private final Provider<EventosBL> eventosBLProvider;

  public DashBoardPresentador_Factory(
      MembersInjector<DashBoardPresentador> membersInjector, Provider<EventosBL> eventosBLProvider) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventosBLProvider != null;
    this.eventosBLProvider = eventosBLProvider;
  }

  @Override
  public DashBoardPresentador get() {
    DashBoardPresentador instance = new DashBoardPresentador(eventosBLProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the same two arguments in a new factory; nothing is built until
   * get is called.
   */
  public static Factory<DashBoardPresentador> create(
      MembersInjector<DashBoardPresentador> membersInjector, Provider<EventosBL> eventosBLProvider) {
    return new DashBoardPresentador_Factory(membersInjector, eventosBLProvider);
  }
}
