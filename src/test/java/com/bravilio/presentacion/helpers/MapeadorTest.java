/*
 * Checks how Mapeador turns Retrofit failures into ErrorDeRepositorio. The id carries the HTTP
 * status, or 0 when there is none, and the message is the text shown to the user. Two cases go
 * through the real login against the test server: a wrong password, then the server stopped. The
 * others build RetrofitError values directly and pass them to Mapeador.
 */
package com.bravilio.presentacion.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.presentacion.App;
import com.bravilio.presentacion.ServidorDePrueba;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class MapeadorTest {

    /**
     * Starts the test server before each test and stops it after.
     */
    @Rule
    public final ServidorDePrueba servidor = new ServidorDePrueba();

    /**
     * Logs in with a wrong password through the app's repository and returns the error it throws.
     * If the login succeeds, the test fails.
     */
    private static ErrorDeRepositorio errorAlIngresar() throws Exception {
        Usuario usuario = new Usuario();
        usuario.setUsuario("validador1");
        usuario.setContrasenia("Errada");
        usuario.setOtp("123456");
        UsuarioRepositorioInterface repositorio = ((App) RuntimeEnvironment.getApplication()).getComponenteAplicacion().usuarioRepositorioInterface();
        try {
            repositorio.validarAcceso(usuario);
        } catch (ErrorDeRepositorio error) {
            return error;
        }
        fail("debió rechazarse");
        // Unreachable, but the compiler doesn't know that fail always throws, so the method needs
        // a return.
        return null;
    }

    @Test
    public void losErroresDelServicioLlevanSuEstadoYSuMensaje() throws Exception {
        ErrorDeRepositorio noAutorizado = errorAlIngresar();
        // A rejected login keeps status 401 and a message about wrong credentials.
        assertEquals(401, noAutorizado.getId());
        assertEquals("Usuario, contraseña u OTP incorrectos.", noAutorizado.getMessage());

        // With the server stopped the connection itself fails, so there is no status: the id is 0
        // and the message is the generic retry text.
        servidor.detener();
        ErrorDeRepositorio sinServidor = errorAlIngresar();
        assertEquals(0, sinServidor.getId());
        assertEquals("Ha ocurrido un error, inténtalo en unos minutos.", sinServidor.getMessage());

        // A network error caused by SocketTimeoutException gets its own timeout message, still
        // with id 0.
        ErrorDeRepositorio tiempoAgotado = Mapeador.convertirErrorRetrofitAErrorDominio(
                RetrofitError.networkError("http://127.0.0.1", new SocketTimeoutException()));
        assertEquals(0, tiempoAgotado.getId());
        assertEquals("La solicitud está tardando demasiado. Por favor inténtalo nuevamente.", tiempoAgotado.getMessage());

        // A 500 with no body keeps its status but gets the generic message.
        ErrorDeRepositorio errorDelServidor = Mapeador.convertirErrorRetrofitAErrorDominio(RetrofitError.httpError("http://127.0.0.1",
                new Response("http://127.0.0.1", 500, "Error", Collections.<Header>emptyList(), null), null, null));
        assertEquals(500, errorDelServidor.getId());
        assertEquals("Ha ocurrido un error, inténtalo en unos minutos.", errorDelServidor.getMessage());

        // A 401 with no body gets a fixed not-authorized text instead of the wrong-credentials
        // text the login produced.
        ErrorDeRepositorio noAutorizadoSinCuerpo = Mapeador.convertirErrorRetrofitAErrorDominio(RetrofitError.httpError("http://127.0.0.1",
                new Response("http://127.0.0.1", 401, "Unauthorized", Collections.<Header>emptyList(), null), null, null));
        assertEquals(401, noAutorizadoSinCuerpo.getId());
        assertEquals("El usuario no se encuentra autorizado en la aplicación", noAutorizadoSinCuerpo.getMessage());
    }
}
