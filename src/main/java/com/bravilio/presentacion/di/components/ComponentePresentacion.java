/*
 * Dagger component for the screens: it takes the repositories from the application component and
 * adds the presentation module. Each inject method fills the @Inject members of the given activity
 * or fragment, which stay null until it is called.
 */
package com.bravilio.presentacion.di.components;

import com.bravilio.presentacion.di.modules.ModuloPresentacion;
import com.bravilio.presentacion.view.activities.DashBoardActivity;
import com.bravilio.presentacion.view.activities.DetalleEventoActivity;
import com.bravilio.presentacion.view.activities.InicioActivity;
import com.bravilio.presentacion.view.activities.LoginActivity;
import com.bravilio.presentacion.view.fragments.DashBoardFragment;

import dagger.Component;

@Component(dependencies = ComponenteAplicacion.class, modules = ModuloPresentacion.class)
public interface ComponentePresentacion {
    void inject(LoginActivity loginActivity);

    void inject(DashBoardActivity dashBoardActivity);

    void inject(DetalleEventoActivity detalleActivity);

    void inject(InicioActivity inicioActivity);

    void inject(DashBoardFragment dashBoardFragment);
}
