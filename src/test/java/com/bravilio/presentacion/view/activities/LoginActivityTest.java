/*
 * Robolectric tests for the login screen. ingresar builds a fresh activity, fills in user,
 * password, OTP and the remember box, and taps login. Each test then waits through Espera for a
 * started activity or a dialog message, and checks the intent extras and PreferenciasDeSeguridad.
 * A ServidorDePrueba rule runs around each test, and one test stops it before an input that must
 * be rejected.
 */
package com.bravilio.presentacion.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.presentacion.Espera;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.ServidorDePrueba;
import com.bravilio.presentacion.helpers.PreferenciasDeSeguridad;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final ServidorDePrueba servidor = new ServidorDePrueba();

    /**
     * Returns right after the click without running the looper. The login result can arrive later,
     * so callers wait through Espera instead of asserting at once.
     */
    private LoginActivity ingresar(String usuario, String contrasenia, String otp, boolean recordar) {
        LoginActivity actividad = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) actividad.findViewById(R.id.login_edt_user)).setText(usuario);
        ((EditText) actividad.findViewById(R.id.login_edt_pass)).setText(contrasenia);
        ((EditText) actividad.findViewById(R.id.login_edt_otp)).setText(otp);
        ((CheckBox) actividad.findViewById(R.id.login_chk_recordar)).setChecked(recordar);
        actividad.findViewById(R.id.login_btn_login).performClick();
        return actividad;
    }

    @Test
    public void conCredencialesValidasGuardaElTokenRecuerdaElUsuarioYAbreElTablero() {
        LoginActivity actividad = ingresar("validador1", "Clave123", "123456", true);
        // peek leaves the intent queued, and getNextStartedActivity then removes it.
        Espera.hasta(() -> shadowOf(actividad).peekNextStartedActivity() != null);

        Intent intencion = shadowOf(actividad).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), intencion.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<EquipoValidador> equipos = (List<EquipoValidador>) intencion.getSerializableExtra("equiposValidador");
        assertEquals("Mantenimiento", equipos.get(0).getValor());
        assertEquals("Operaciones", equipos.get(1).getValor());
        assertEquals("validador1", intencion.getStringExtra("nombreUsuario"));
        // The default of -1 makes a missing extra fail the check rather than read as 0.
        assertEquals(10, intencion.getIntExtra("idValidador", -1));
        // The activity finishes after it starts the dashboard, so that is waited for separately.
        Espera.hasta(actividad::isFinishing);

        PreferenciasDeSeguridad preferencias = new PreferenciasDeSeguridad(actividad);
        assertNotNull(preferencias.obtenerString("Token"));
        assertEquals("validador1", preferencias.obtenerString("nombreUsuario"));

        // A new login screen prefills the user and ticks the remember box from what the previous
        // login stored.
        LoginActivity otra = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("validador1", ((EditText) otra.findViewById(R.id.login_edt_user)).getText().toString());
        assertTrue(((CheckBox) otra.findViewById(R.id.login_chk_recordar)).isChecked());
    }

    @Test
    public void sinRecordarOlvidaElUsuarioGuardado() {
        // Seeds a stored user through the application context. A login with remember off must
        // remove it, so obtenerString later gives null.
        new PreferenciasDeSeguridad(org.robolectric.RuntimeEnvironment.getApplication()).aniadirString("nombreUsuario", "otro");
        LoginActivity actividad = ingresar("validador2", "Clave456", "654321", false);
        Espera.hasta(() -> shadowOf(actividad).peekNextStartedActivity() != null);

        assertNull(new PreferenciasDeSeguridad(actividad).obtenerString("nombreUsuario"));
    }

    @Test
    public void unaContraseniaErradaMuestraElMensajeDelServidorYLimpiaLaContrasenia() {
        LoginActivity actividad = ingresar("validador1", "Errada", "123456", false);
        assertEquals("Usuario, contraseña u OTP incorrectos.", Espera.mensajeDelDialogo());
        // After a rejected login the password and OTP fields are emptied and no activity is
        // started.
        assertEquals("", ((EditText) actividad.findViewById(R.id.login_edt_pass)).getText().toString());
        assertEquals("", ((EditText) actividad.findViewById(R.id.login_edt_otp)).getText().toString());
        assertNull(shadowOf(actividad).peekNextStartedActivity());
    }

    @Test
    public void unCampoVacioMuestraSuMensajeYNoEnviaNada() {
        // The server is stopped first, so the test shows the empty field is caught before any
        // request is made.
        servidor.detener();
        LoginActivity actividad = ingresar("validador1", "", "123456", false);
        assertEquals("No se permiten campos vacíos", Espera.mensajeDelDialogo());
        assertFalse(actividad.isFinishing());
    }

    @Test
    public void elOjoMuestraYOcultaLaContrasenia() {
        LoginActivity actividad = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText contrasenia = actividad.findViewById(R.id.login_edt_pass);

        actividad.findViewById(R.id.login_cbVerContrasenia).performClick();
        // Each tap on the eye toggles between a visible-password and a password input type, both
        // with TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, contrasenia.getInputType());
        actividad.findViewById(R.id.login_cbVerContrasenia).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, contrasenia.getInputType());
    }
}
