/*
 * Wires the application-level Dagger component: a Builder collects the two modules, build checks
 * that both are set and constructs the component, and initialize turns the domain module into two
 * providers, one for the user repository and one for the events repository. The two accessor
 * methods then return whatever those providers produce, so initialize runs in the constructor
 * before any accessor can be called.
 */
package com.bravilio.presentacion.di.components;

import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.eventos.IEventosRepositorio;
import com.bravilio.presentacion.di.modules.ModuloAplicacion;
import com.bravilio.presentacion.di.modules.ModuloDominio;
import com.bravilio.presentacion.di.modules.ModuloDominio_ProvideINovedadesRepositorioFactory;
import com.bravilio.presentacion.di.modules.ModuloDominio_ProvideUsuarioFactory;

import javax.inject.Provider;

public final class DaggerComponenteAplicacion implements ComponenteAplicacion {
  private Provider<UsuarioRepositorioInterface> provideUsuarioProvider;

  private Provider<IEventosRepositorio> provideINovedadesRepositorioProvider;

  private DaggerComponenteAplicacion(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideUsuarioProvider =
        ModuloDominio_ProvideUsuarioFactory.create(builder.moduloDominio);

    this.provideINovedadesRepositorioProvider =
        ModuloDominio_ProvideINovedadesRepositorioFactory.create(builder.moduloDominio);
  }

  @Override
  public UsuarioRepositorioInterface usuarioRepositorioInterface() {
    // Calls the provider on every request, so whether callers share one repository depends on the
    // factory behind it.
    return provideUsuarioProvider.get();
  }

  @Override
  public IEventosRepositorio iEventosRepositorio() {
    return provideINovedadesRepositorioProvider.get();
  }

  public static final class Builder {
    private ModuloAplicacion moduloAplicacion;

    private ModuloDominio moduloDominio;

    private Builder() {
    }

    /**
     * Both modules are mandatory; a missing one fails here with IllegalStateException rather than
     * later when a provider runs.
     */
    public ComponenteAplicacion build() {
      if (moduloAplicacion == null) {
        throw new IllegalStateException("moduloAplicacion must be set");
      }
      if (moduloDominio == null) {
        throw new IllegalStateException("moduloDominio must be set");
      }
      return new DaggerComponenteAplicacion(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build only sees null for a setter that
     * was never called.
     */
    public Builder moduloAplicacion(ModuloAplicacion moduloAplicacion) {
      if (moduloAplicacion == null) {
        throw new NullPointerException("moduloAplicacion");
      }
      this.moduloAplicacion = moduloAplicacion;
      return this;
    }

    public Builder moduloDominio(ModuloDominio moduloDominio) {
      if (moduloDominio == null) {
        throw new NullPointerException("moduloDominio");
      }
      this.moduloDominio = moduloDominio;
      return this;
    }
  }
}
