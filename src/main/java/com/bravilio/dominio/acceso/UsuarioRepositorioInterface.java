/*
 * Contract that UsuarioBL calls once its field checks pass, turning a Usuario into the
 * DatosUsuario of the validated user or failing with ErrorDeRepositorio.
 */
package com.bravilio.dominio.acceso;

import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.Usuario;

public interface UsuarioRepositorioInterface {
     DatosUsuario validarAcceso (Usuario usuario)throws ErrorDeRepositorio;

}
