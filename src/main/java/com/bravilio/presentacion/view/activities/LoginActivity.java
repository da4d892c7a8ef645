/*
 * Login screen that collects user, password and one-time code, hands them to LoginPresenter, and
 * reacts to the presenter through the LoginView callbacks. onCreate has a fixed order: inflate the
 * layout, bind the widgets, run dependency injection, create the security preferences, attach this
 * view to the presenter, and only then pass it the remembered user name. Pressing login builds a
 * fresh Usuario from the trimmed fields and sends it to the presenter. On success the presenter
 * calls iniciarActividadPrincipal, which opens DashBoardActivity with the teams, user name and
 * validator id and closes this screen.
 */
package com.bravilio.presentacion.view.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.dominio.modelonegocio.UsuarioEPM;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.PreferenciasDeSeguridad;
import com.bravilio.presentacion.presenters.LoginPresenter;
import com.bravilio.presentacion.view.LoginView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {

    @Inject
    LoginPresenter loginPresenter;

    private PreferenciasDeSeguridad preferenciasDeSeguridad;

    /**
     * Replaced on each login attempt and null before the first, so obtenerNombreUsuario only has a
     * value after login has been pressed.
     */
    Usuario usuario;

    @InjectView(R.id.login_edt_user)
    EditText login_edt_user;
    @InjectView(R.id.login_edt_pass)
    EditText login_edt_pass;
    @InjectView(R.id.login_edt_otp)
    EditText login_edt_otp;
    @InjectView(R.id.login_btn_login)
    Button login_btn_login;

    @InjectView(R.id.login_chk_recordar)
    CheckBox login_chk_recordar;
    @InjectView(R.id.login_cbVerContrasenia)
    CheckBox login_cbVerContrasenia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Must come after setContentView, because the widgets are looked up in the layout it
        // inflates.
        ButterKnife.inject(this);
        // Fills loginPresenter, which the lines below use, so it must run before agregarVista.
        dependencia.getContenedor().build().inject(this);

        preferenciasDeSeguridad = new PreferenciasDeSeguridad(this);
        String nombreUsuario = preferenciasDeSeguridad.obtenerString("nombreUsuario");

        // The view, internet validator and preferences are attached before any other presenter
        // call that may call back into this activity.
        loginPresenter.agregarVista(this, validadorInternet, preferenciasDeSeguridad);
        crearBarraProgreso();

        loginPresenter.validarNombreDeUsuarioRecordado(nombreUsuario);

        // Any previous session token is discarded on entering the login screen
        preferenciasDeSeguridad.eliminarValor("Token");
    }

    @OnClick(R.id.login_btn_login)
    public void login() {

        obtenerDatosDeLosEditTextParaValidarSiEstanVacios();
    }

    @Override
    public void iniciarActividadPrincipal(List<EquipoValidador> equiposValidador, String usuario, int idValidador) {
        Intent intent = new Intent(this, DashBoardActivity.class);

        // The list is cast to Serializable, so at run time it must be a serializable list type, or
        // the cast throws ClassCastException.
        intent.putExtra("equiposValidador", (Serializable) equiposValidador);
        intent.putExtra("nombreUsuario", usuario);
        intent.putExtra("idValidador", idValidador);
        startActivity(intent);

        // The progress bar is hidden before finish, so it is not left showing while the activity
        // closes.
        esconderBarraDeProgreso();
        finish();
    }

    @Override
    public void cargarNombreDeUsuarioYChekearElCheckBoxDeRecordarDatos(String nombreUsuario) {
        login_edt_user.setText(nombreUsuario);
        login_chk_recordar.setChecked(true);
        login_edt_pass.requestFocus();
    }

    @Override
    public boolean recordarDatos() {
        return login_chk_recordar.isChecked();
    }

    @Override
    public void limpiarEditTextDeContrasenia() {
        // Widgets are changed on the UI thread, whatever thread the caller is on.
        runOnUiThread(() -> {
            login_edt_pass.setText("");
            login_edt_otp.setText("");
        });
    }

    @Override
    public String obtenerNombreUsuario() {
        return usuario.getUsuario();
    }

    @Override
    public void guardarTokenDeAutenticacion(UsuarioEPM usuarioEPM) {
        runOnUiThread(() -> {
            // With a null argument nothing is stored, so the token stays absent, as onCreate
            // deleted it.
            if (usuarioEPM != null) {
                preferenciasDeSeguridad.aniadirString("Token", usuarioEPM.getTokenDeAutenticacion());
            }
        });
    }

    @OnCheckedChanged(R.id.login_chk_recordar)
    public void onCheckedChangedDeLoginChkRecordar(boolean estaChequeado) {
        // The icon follows the state: checkbox_on when checked, checkbox_off when not.
        if (estaChequeado) {
            login_chk_recordar.setButtonDrawable(R.mipmap.checkbox_on);
        } else {
            login_chk_recordar.setButtonDrawable(R.mipmap.checkbox_off);
        }
    }

    @OnCheckedChanged(R.id.login_cbVerContrasenia)
    public void onCheckedChangedDeLoginCBVerContrasenia(boolean estaChequeado) {
        // Checked means the password is shown as plain text, and the eye icon switches to its off
        // variant.
        if (estaChequeado) {
            login_cbVerContrasenia.setButtonDrawable(R.mipmap.icon_visualizar_off);
            login_edt_pass.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            login_cbVerContrasenia.setButtonDrawable(R.mipmap.icon_visualizar);
            login_edt_pass.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Changing the input type resets the typeface, so it is applied again
        login_edt_pass.setTypeface(Typeface.createFromAsset(getAssets(), "Fonts/VAG-Rounded-lt-normal.ttf"));
    }

    /**
     * Each field is trimmed, so "  ana " is sent as "ana" and a field of only spaces becomes an
     * empty string. The presenter then checks the three values for emptiness.
     */
    public void obtenerDatosDeLosEditTextParaValidarSiEstanVacios() {

        String nombre = login_edt_user.getText().toString().trim();
        String contrasenia = login_edt_pass.getText().toString().trim();
        String otp = login_edt_otp.getText().toString().trim();

        usuario = new Usuario();
        usuario.setUsuario(nombre);
        usuario.setContrasenia(contrasenia);
        usuario.setOtp(otp);

        loginPresenter.validarCamposVaciosParaValidarUsuario(usuario);
    }
}
