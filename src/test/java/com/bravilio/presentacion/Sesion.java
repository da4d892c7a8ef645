/*
 * Opens a validator session the way the app's login does. It calls the app's user repository
 * against the test server with fixed test credentials and saves the returned token in
 * PreferenciasDeSeguridad under "Token". It then builds the DashBoardActivity intent with the
 * extras the dashboard reads. intencionDelDetalle goes one step further: it starts that dashboard,
 * waits for its counts, taps a counter and returns the intent the dashboard opened for a result.
 * Every method needs the test server running, as the tests' ServidorDePrueba rule provides.
 */
package com.bravilio.presentacion;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.presentacion.helpers.PreferenciasDeSeguridad;
import com.bravilio.presentacion.view.activities.DashBoardActivity;
import com.bravilio.presentacion.view.fragments.DashBoardFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Opens a validator's session against the stand-in server as LoginActivity does, and gives the
 * intents with which the app opens the dashboard and the detail.
 */
public final class Sesion {

    private Sesion() {
    }

    public static Intent intencionDelTablero() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Usuario usuario = new Usuario();
        usuario.setUsuario("validador1");
        usuario.setContrasenia("Clave123");
        usuario.setOtp("123456");
        // validarAcceso returns the session data directly, so the login is finished when the
        // intent is built.
        DatosUsuario datos = app.getComponenteAplicacion().usuarioRepositorioInterface().validarAcceso(usuario);
        // The token is saved before any dashboard exists. The unknown-token test later overwrites
        // this same key.
        new PreferenciasDeSeguridad(app).aniadirString("Token", datos.getUsuarioEPM().getTokenDeAutenticacion());
        // Wrapping the teams in an ArrayList gives putExtra a Serializable value, whatever list
        // type getEquiposValidador returns.
        return new Intent(app, DashBoardActivity.class)
                .putExtra("equiposValidador", new ArrayList<>(datos.getEquiposValidador()))
                .putExtra("nombreUsuario", "validador1")
                .putExtra("idValidador", datos.getIdValidador());
    }

    /**
     * Every fragment of the dashboard is cast to DashBoardFragment, and the one whose
     * isEventosAprobados equals aprobados is chosen. If none matches, the test fails with "Sin
     * pestaña".
     */
    public static View vistaDeLaPestania(DashBoardActivity tablero, boolean aprobados) {
        for (Fragment fragmento : tablero.getSupportFragmentManager().getFragments()) {
            if (((DashBoardFragment) fragmento).isEventosAprobados() == aprobados) {
                return fragmento.getView();
            }
        }
        throw new AssertionError("Sin pestaña");
    }

    /**
     * Waits for the counts of the dashboard, taps a counter of the tab and gives the intent with
     * which the app opens the detail.
     */
    public static Intent intencionDelDetalle(boolean aprobados, int idContador) throws Exception {
        DashBoardActivity tablero = Robolectric.buildActivity(DashBoardActivity.class, intencionDelTablero()).setup().get();
        // Waits until the tab's total counter is no longer "0", so the tap happens after the
        // counts have loaded.
        Espera.hasta(() -> !((TextView) vistaDeLaPestania(tablero, aprobados).findViewById(R.id.dashBoardFragmento_tvTodos)).getText().toString().equals("0"));
        vistaDeLaPestania(tablero, aprobados).findViewById(idContador).performClick();
        // The detail may start only after the looper has run, so the wait peeks without consuming.
        // The next line then takes the intent.
        Espera.hasta(() -> shadowOf(tablero).peekNextStartedActivityForResult() != null);
        return shadowOf(tablero).getNextStartedActivityForResult().intent;
    }
}
