/*
 * Unit test of UsuarioBL's input checks, with a lambda repository that always returns one shared
 * DatosUsuario. rechaza asserts that validarAcceso throws ErrorParametrosDominio with the exact
 * message and fails if the call returns instead.
 */
package com.bravilio.dominio.acceso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.Usuario;

import org.junit.Test;

public class UsuarioBLTest {

    private final DatosUsuario datos = new DatosUsuario();
    /**
     * A lambda is accepted here, so the repository interface has one abstract method.
     */
    private final UsuarioBL usuarioBL = new UsuarioBL(usuario -> datos);

    private static Usuario usuario(String nombre, String contrasenia) {
        Usuario usuario = new Usuario();
        usuario.setUsuario(nombre);
        usuario.setContrasenia(contrasenia);
        return usuario;
    }

    private void rechaza(Usuario usuario, String mensaje) throws Exception {
        try {
            usuarioBL.validarAcceso(usuario);
            fail("debió rechazarse");
        } catch (ErrorParametrosDominio error) {
            assertEquals(mensaje, error.getMessage());
        }
    }

    @Test
    public void rechazaNulosYVaciosRevisandoPrimeroLaContrasenia() throws Exception {
        rechaza(null, "No se permiten parametros nulos");
        rechaza(usuario("ana", null), "No se permiten campos nulos");
        rechaza(usuario("ana", ""), "No se permiten campos vacíos");
        rechaza(usuario(null, "clave"), "No se permiten campos nulos");
        rechaza(usuario("", "clave"), "No se permiten campos vacíos");
        // An empty name with a null password reports the null, showing the password is checked
        // first.
        rechaza(usuario("", null), "No se permiten campos nulos");
        // Valid input returns the very object the repository gave, unchanged.
        assertSame(datos, usuarioBL.validarAcceso(usuario("ana", "clave")));
    }
}
