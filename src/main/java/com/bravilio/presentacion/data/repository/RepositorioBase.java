package com.bravilio.presentacion.data.repository;

import com.bravilio.presentacion.services.ServicesFactory;

/**
 * Base of the repositories that call the REST service T through a ServicesFactory.
 */
public class RepositorioBase<T> implements com.bravilio.dominio.RepositorioBase<T> {
    private ServicesFactory<T> servicesFactory;

    public ServicesFactory<T> getServicesFactory() {
        return servicesFactory;
    }

    public void setServicesFactory(ServicesFactory<T> servicesFactory) {
        this.servicesFactory = servicesFactory;
    }
}
