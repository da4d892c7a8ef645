/*
 * Dagger factory that builds a new InicioPresentador on each get and then runs the members
 * injector on it; the constructor takes nothing, so the view and informer still arrive later
 * through aregarVista.
 */
package com.bravilio.presentacion.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InicioPresentador_Factory implements Factory<InicioPresentador> {
  private final MembersInjector<InicioPresentador> membersInjector;

  public InicioPresentador_Factory(MembersInjector<InicioPresentador> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InicioPresentador get() {
    InicioPresentador instance = new InicioPresentador();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InicioPresentador> create(MembersInjector<InicioPresentador> membersInjector) {
    return new InicioPresentador_Factory(membersInjector);
  }
}
