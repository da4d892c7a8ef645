/*
 * Creates DetalleEventoPresentador instances for dependency injection, building each one around an
 * EventosBL from the provider and then injecting its members.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.eventos.EventosBL;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetalleEventoPresentador_Factory implements Factory<DetalleEventoPresentador> {
  private final MembersInjector<DetalleEventoPresentador> membersInjector;

  private final Provider<EventosBL> eventosBLProvider;

  public DetalleEventoPresentador_Factory(
      MembersInjector<DetalleEventoPresentador> membersInjector,
      Provider<EventosBL> eventosBLProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails later with a
    // NullPointerException when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventosBLProvider != null;
    this.eventosBLProvider = eventosBLProvider;
  }

  @Override
  public DetalleEventoPresentador get() {
    // Every call makes a fresh presenter and a fresh provider lookup; this factory caches nothing.
    DetalleEventoPresentador instance = new DetalleEventoPresentador(eventosBLProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DetalleEventoPresentador> create(
      MembersInjector<DetalleEventoPresentador> membersInjector,
      Provider<EventosBL> eventosBLProvider) {
    return new DetalleEventoPresentador_Factory(membersInjector, eventosBLProvider);
  }
}
