package com.bravilio.presentacion;

import org.junit.rules.ExternalResource;

import rest.ServidorEventos;

/**
 * Runs the stand-in REST server, with a fresh copy of its data, around each test.
 */
public class ServidorDePrueba extends ExternalResource {

    private ServidorEventos servidor;

    @Override
    protected void before() throws Throwable {
        servidor = ServidorEventos.iniciar(ServidorEventos.PUERTO);
    }

    @Override
    protected void after() {
        servidor.detener();
    }

    public void detener() {
        servidor.detener();
    }
}
