/*
 * Login screen as LoginPresenter uses it: read the typed name and remember choice, store the
 * token, clear the password, fill a remembered name, open the main screen.
 */
package com.bravilio.presentacion.view;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.UsuarioEPM;

import java.util.List;

public interface LoginView extends View {
    void iniciarActividadPrincipal(List<EquipoValidador> equiposValidador, String usuario, int idValidador);

    void cargarNombreDeUsuarioYChekearElCheckBoxDeRecordarDatos(String nombreUsuario);

    boolean recordarDatos();

    void limpiarEditTextDeContrasenia();

    String obtenerNombreUsuario();

    void guardarTokenDeAutenticacion(UsuarioEPM usuarioEPM);
}
