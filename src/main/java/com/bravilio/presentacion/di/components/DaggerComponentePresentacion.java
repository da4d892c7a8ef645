/*
 * Builds the presentation-level Dagger component that injects presenters into the login,
 * dashboard, detail and start activities and into the dashboard fragment. Repositories come from a
 * parent ComponenteAplicacion and are wrapped in providers. Those providers pass through
 * ModuloPresentacion to obtain UsuarioBL and EventosBL, the business providers feed the presenter
 * factories, and the presenter providers feed the members injectors. initialize builds this chain
 * once, bottom-up, and each inject method only forwards its target to the matching members
 * injector.
 */
package com.bravilio.presentacion.di.components;

import com.bravilio.dominio.acceso.UsuarioBL;
import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.eventos.EventosBL;
import com.bravilio.dominio.eventos.IEventosRepositorio;
import com.bravilio.presentacion.di.modules.ModuloPresentacion;
import com.bravilio.presentacion.di.modules.ModuloPresentacion_ProvideNovedadesBLFactory;
import com.bravilio.presentacion.di.modules.ModuloPresentacion_ProvideUsuarioBLFactory;
import com.bravilio.presentacion.presenters.DashBoardFragmentoPresentador;
import com.bravilio.presentacion.presenters.DashBoardFragmentoPresentador_Factory;
import com.bravilio.presentacion.presenters.DashBoardPresentador;
import com.bravilio.presentacion.presenters.DashBoardPresentador_Factory;
import com.bravilio.presentacion.presenters.DetalleEventoPresentador;
import com.bravilio.presentacion.presenters.DetalleEventoPresentador_Factory;
import com.bravilio.presentacion.presenters.InicioPresentador;
import com.bravilio.presentacion.presenters.InicioPresentador_Factory;
import com.bravilio.presentacion.presenters.LoginPresenter;
import com.bravilio.presentacion.presenters.LoginPresenter_Factory;
import com.bravilio.presentacion.view.activities.BaseActivity;
import com.bravilio.presentacion.view.activities.DashBoardActivity;
import com.bravilio.presentacion.view.activities.DashBoardActivity_MembersInjector;
import com.bravilio.presentacion.view.activities.DetalleEventoActivity;
import com.bravilio.presentacion.view.activities.DetalleEventoActivity_MembersInjector;
import com.bravilio.presentacion.view.activities.InicioActivity;
import com.bravilio.presentacion.view.activities.InicioActivity_MembersInjector;
import com.bravilio.presentacion.view.activities.LoginActivity;
import com.bravilio.presentacion.view.activities.LoginActivity_MembersInjector;
import com.bravilio.presentacion.view.fragments.DashBoardFragment;
import com.bravilio.presentacion.view.fragments.DashBoardFragment_MembersInjector;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerComponentePresentacion implements ComponentePresentacion {
  private Provider<UsuarioRepositorioInterface> usuarioRepositorioInterfaceProvider;

  private Provider<UsuarioBL> provideUsuarioBLProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IEventosRepositorio> iEventosRepositorioProvider;

  private Provider<EventosBL> provideNovedadesBLProvider;

  private Provider<DashBoardPresentador> dashBoardPresentadorProvider;

  private MembersInjector<DashBoardActivity> dashBoardActivityMembersInjector;

  private Provider<DetalleEventoPresentador> detalleEventoPresentadorProvider;

  private MembersInjector<DetalleEventoActivity> detalleEventoActivityMembersInjector;

  private Provider<InicioPresentador> inicioPresentadorProvider;

  private MembersInjector<InicioActivity> inicioActivityMembersInjector;

  private Provider<DashBoardFragmentoPresentador> dashBoardFragmentoPresentadorProvider;

  private MembersInjector<DashBoardFragment> dashBoardFragmentMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked
   * componenteAplicacion and filled in a default moduloPresentacion.
   */
  private DaggerComponentePresentacion(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to the next factory as an argument, so creating one
   * before its dependency would hand that factory a still-null field.
   */
  private void initialize(final Builder builder) {

    // Adapts the parent component's accessor into a Provider; the parent is asked again on each
    // get call, and a null repository fails there with NullPointerException, not at build time.
    this.usuarioRepositorioInterfaceProvider =
        new Factory<UsuarioRepositorioInterface>() {
          @Override
          public UsuarioRepositorioInterface get() {
            UsuarioRepositorioInterface provided =
                builder.componenteAplicacion.usuarioRepositorioInterface();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideUsuarioBLProvider =
        ModuloPresentacion_ProvideUsuarioBLFactory.create(
            builder.moduloPresentacion, usuarioRepositorioInterfaceProvider);

    // The noOp injector means the presenter has no members to fill after construction; it gets
    // only its UsuarioBL through the factory.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), provideUsuarioBLProvider);

    // The BaseActivity injector is noOp, so BaseActivity contributes no injected members and only
    // LoginActivity's own presenter dependency is supplied.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), loginPresenterProvider);

    // Same adapter as for the user repository, reading builder.componenteAplicacion lazily, so
    // this component keeps a reference to the builder.
    this.iEventosRepositorioProvider =
        new Factory<IEventosRepositorio>() {
          @Override
          public IEventosRepositorio get() {
            IEventosRepositorio provided = builder.componenteAplicacion.iEventosRepositorio();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // One EventosBL provider is shared by the dashboard, detail and dashboard fragment presenters
    // below; whether they receive the same EventosBL instance depends on the module's factory.
    this.provideNovedadesBLProvider =
        ModuloPresentacion_ProvideNovedadesBLFactory.create(
            builder.moduloPresentacion, iEventosRepositorioProvider);

    this.dashBoardPresentadorProvider =
        DashBoardPresentador_Factory.create(
            MembersInjectors.<DashBoardPresentador>noOp(), provideNovedadesBLProvider);

    this.dashBoardActivityMembersInjector =
        DashBoardActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), dashBoardPresentadorProvider);

    this.detalleEventoPresentadorProvider =
        DetalleEventoPresentador_Factory.create(
            MembersInjectors.<DetalleEventoPresentador>noOp(), provideNovedadesBLProvider);

    this.detalleEventoActivityMembersInjector =
        DetalleEventoActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            detalleEventoPresentadorProvider);

    // The start presenter takes no business dependency, so its factory receives only the noOp
    // injector.
    this.inicioPresentadorProvider =
        InicioPresentador_Factory.create(MembersInjectors.<InicioPresentador>noOp());

    this.inicioActivityMembersInjector =
        InicioActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), inicioPresentadorProvider);

    this.dashBoardFragmentoPresentadorProvider =
        DashBoardFragmentoPresentador_Factory.create(
            MembersInjectors.<DashBoardFragmentoPresentador>noOp(), provideNovedadesBLProvider);

    // The fragment's supertype is the support-library Fragment, which has no members to inject
    // here, hence noOp.
    this.dashBoardFragmentMembersInjector =
        DashBoardFragment_MembersInjector.create(
            MembersInjectors.<Fragment>noOp(), dashBoardFragmentoPresentadorProvider);
  }

  /**
   * Works on the instance passed in and returns nothing; the presenter it receives comes from
   * loginPresenterProvider, which in turn asks for a UsuarioBL.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(DashBoardActivity dashBoardActivity) {
    dashBoardActivityMembersInjector.injectMembers(dashBoardActivity);
  }

  @Override
  public void inject(DetalleEventoActivity detalleActivity) {
    detalleEventoActivityMembersInjector.injectMembers(detalleActivity);
  }

  @Override
  public void inject(InicioActivity inicioActivity) {
    inicioActivityMembersInjector.injectMembers(inicioActivity);
  }

  /**
   * Same forwarding as the activity overloads; Java picks the overload from the argument's static
   * type.
   */
  @Override
  public void inject(DashBoardFragment dashBoardFragment) {
    dashBoardFragmentMembersInjector.injectMembers(dashBoardFragment);
  }

  public static final class Builder {
    private ModuloPresentacion moduloPresentacion;

    private ComponenteAplicacion componenteAplicacion;

    private Builder() {
    }

    /**
     * Unlike the application component, the presentation module is optional and defaults to a new
     * ModuloPresentacion; the parent component is still mandatory.
     */
    public ComponentePresentacion build() {
      if (moduloPresentacion == null) {
         this.moduloPresentacion = new ModuloPresentacion();
      }
      if (componenteAplicacion == null) {
        throw new IllegalStateException("componenteAplicacion must be set");
      }
      return new DaggerComponentePresentacion(this);
    }

    /**
     * Null is rejected here, so the default in build applies only when this setter is never
     * called.
     */
    public Builder moduloPresentacion(ModuloPresentacion moduloPresentacion) {
      if (moduloPresentacion == null) {
        throw new NullPointerException("moduloPresentacion");
      }
      this.moduloPresentacion = moduloPresentacion;
      return this;
    }

    /**
     * Must be called before build; the component keeps reading this value through the retained
     * builder.
     */
    public Builder componenteAplicacion(ComponenteAplicacion componenteAplicacion) {
      if (componenteAplicacion == null) {
        throw new NullPointerException("componenteAplicacion");
      }
      this.componenteAplicacion = componenteAplicacion;
      return this;
    }
  }
}
