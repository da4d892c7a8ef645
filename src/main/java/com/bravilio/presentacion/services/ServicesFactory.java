/*
 * Creates a Retrofit proxy for service interface T each time getInstance is called, with a Gson
 * converter for the JSON and a request interceptor for the token.
 */
package com.bravilio.presentacion.services;

import com.bravilio.presentacion.App;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.PreferenciasDeSeguridad;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Builds the Retrofit services against the endpoint set in the url_servicio resource. Every
 * request carries the token saved at login, read when the request is made.
 */
public class ServicesFactory<T> {
    /**
     * Dates in the JSON use this pattern, with seconds but no zone or fraction.
     */
    private static final String FORMATO_FECHA = "yyyy-MM-dd'T'HH:mm:ss";

    private final App app;

    public ServicesFactory(App app) {
        this.app = app;
    }

    public T getInstance(Class<T> servicio) {
        Gson gson = new GsonBuilder().setDateFormat(FORMATO_FECHA).create();
        // One preferences object per service, read on each request, so a login after this call
        // needs no new service.
        PreferenciasDeSeguridad preferenciasDeSeguridad = new PreferenciasDeSeguridad(app);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(app.getString(R.string.url_servicio))
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(request -> {
                    String token = preferenciasDeSeguridad.obtenerString("Token");
                    // With no saved token the request goes out without an Authorization header.
                    if (token != null) {
                        request.addHeader("Authorization", "Bearer " + token);
                    }
                })
                .build();
        return restAdapter.create(servicio);
    }
}
