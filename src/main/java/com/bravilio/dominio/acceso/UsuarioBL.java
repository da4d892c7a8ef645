/*
 * Validates a login request in the domain layer before it reaches the repository. It rejects a
 * null user, then a null or empty password, then a null or empty user name, each with an
 * ErrorParametrosDominio. Only a request that passes every check reaches
 * UsuarioRepositorioInterface, and that call's DatosUsuario or ErrorDeRepositorio is passed back
 * unchanged.
 */
package com.bravilio.dominio.acceso;

import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.dominio.util.Constantes;

public class UsuarioBL {
    UsuarioRepositorioInterface usuarioRepositorio;

    public UsuarioBL(UsuarioRepositorioInterface usuarioRepositorio){
        this.usuarioRepositorio=usuarioRepositorio;
    }
    public DatosUsuario validarAcceso(Usuario usuario)throws ErrorDeRepositorio{
        if(usuario==null){
            throw new ErrorParametrosDominio(Constantes.PARAMETRO_NULO);
        }
        // Null is tested before isEmpty so isEmpty is never called on a null password; the user
        // name below follows the same order, after the password.
        if(usuario.getContrasenia()==null){
            throw new ErrorParametrosDominio(Constantes.CAMPOS_NULOS);
        }
        else if(usuario.getContrasenia().isEmpty()){
            throw new ErrorParametrosDominio(Constantes.CAMPOS_VACIOS);
        }
        if(usuario.getUsuario()==null){
            throw new ErrorParametrosDominio(Constantes.CAMPOS_NULOS);
        }else if(usuario.getUsuario().isEmpty()){
            throw new ErrorParametrosDominio(Constantes.CAMPOS_VACIOS);
        }
        return usuarioRepositorio.validarAcceso(usuario);
    }
}
