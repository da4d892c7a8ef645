package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.acceso.UsuarioBL;
import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.IPreferenciasDeSeguridad;
import com.bravilio.presentacion.helpers.IValidadorInternet;
import com.bravilio.presentacion.view.LoginView;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginPresenter extends Presenter {

    UsuarioBL usuarioBL;
    LoginView loginView;
    IPreferenciasDeSeguridad preferenciasDeSeguridad;

    @Inject
    public LoginPresenter(UsuarioBL usuarioBL) {
        this.usuarioBL = usuarioBL;
    }

    public void agregarVista(LoginView loginView, IValidadorInternet validadorInternet, IPreferenciasDeSeguridad preferenciasDeSeguridad) {
        this.loginView = loginView;
        this.validadorInternet = validadorInternet;
        this.preferenciasDeSeguridad = preferenciasDeSeguridad;
    }

    @Override
    public void iniciar() {

    }

    @Override
    public void detener() {

    }

    /**
     * A remembered name fills the user field and checks "recordar"; none leaves the form as it is.
     */
    public void validarNombreDeUsuarioRecordado(String nombreUsuario) {
        if (nombreUsuario != null) {
            loginView.cargarNombreDeUsuarioYChekearElCheckBoxDeRecordarDatos(nombreUsuario);
        }
    }

    /**
     * The progress bar is shown on the caller's thread; the check and the login run on a new one.
     */
    public void validarCamposVaciosParaValidarUsuario(final Usuario usuario) {
        loginView.mostrarBarraProgreso();
        Thread thread = new Thread(() -> validarInternetParaValidarUsuario(usuario));
        thread.start();
    }

    public void validarInternetParaValidarUsuario(Usuario usuario) {
        if (validadorInternet.estaConectado()) {
            validarAcceso(usuario);
        } else {
            loginView.esconderBarraDeProgreso();
            loginView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, R.string.mensaje_sin_conexion_a_internet);
        }
    }

    /**
     * On success the token is saved, the user name is remembered or forgotten as the view asks,
     * and the teams go on as an ArrayList, which is Serializable as a whole.
     */
    public void validarAcceso(Usuario usuario) {
        try {
            DatosUsuario datosUsuario = usuarioBL.validarAcceso(usuario);
            loginView.guardarTokenDeAutenticacion(datosUsuario.getUsuarioEPM());
            if (loginView.recordarDatos()) {
                preferenciasDeSeguridad.aniadirString("nombreUsuario", loginView.obtenerNombreUsuario());
            } else {
                preferenciasDeSeguridad.eliminarValor("nombreUsuario");
            }
            loginView.iniciarActividadPrincipal(new ArrayList<>(datosUsuario.getEquiposValidador()),
                    loginView.obtenerNombreUsuario(), datosUsuario.getIdValidador());

        } catch (ErrorParametrosDominio errorParametrosDominio) {
            loginView.esconderBarraDeProgreso();
            loginView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorParametrosDominio.getMessage());

        } catch (ErrorDeRepositorio errorDeRepositorio) {
            loginView.esconderBarraDeProgreso();
            loginView.limpiarEditTextDeContrasenia();
            loginView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorDeRepositorio.getMessage());
        }
    }
}
