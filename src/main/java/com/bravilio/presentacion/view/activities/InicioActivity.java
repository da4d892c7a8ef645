/*
 * Start screen that shows the app version and, after a wait driven by InicioPresentador, replaces
 * itself with LoginActivity. Views are bound and Dagger injects the presenter before the view is
 * handed to it. Only then are the version and the wait requested.
 */
package com.bravilio.presentacion.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.IInformadorAplicacion;
import com.bravilio.presentacion.helpers.InformadorAplicacion;
import com.bravilio.presentacion.presenters.InicioPresentador;
import com.bravilio.presentacion.view.InicioView;

import javax.inject.Inject;

public class InicioActivity extends BaseActivity
                            implements InicioView {

    @InjectView(R.id.inicio_tvVersion)
    TextView inicio_tvVersion;

    @Inject
    InicioPresentador inicioPresentador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        ButterKnife.inject(this);
        dependencia.getContenedor().build().inject(this);
        IInformadorAplicacion iInformadorAplicacion = new InformadorAplicacion();
        // Registers this view and a new InformadorAplicacion with the presenter before asking it
        // for the version and starting the wait.
        inicioPresentador.aregarVista(this, iInformadorAplicacion);
        inicioPresentador.obtenerVersionDeLaAplicacion();
        inicioPresentador.iniciarTiempoDeEspera();
    }

    @Override
    public void iniciarActividadInicioDeSesion() {
        Intent inicioDeSesion = new Intent(this, LoginActivity.class);
        startActivity(inicioDeSesion);
        // finish after startActivity, so back from the login screen does not reopen this screen.
        finish();
    }

    @Override
    public void mostrarVersionDeLaAplciacionEnElTextView(String version) {
        inicio_tvVersion.setText(version);
    }

    /**
     * Back is ignored, so the start screen cannot be closed before the wait ends.
     */
    @Override
    public void onBackPressed() {

    }

}
