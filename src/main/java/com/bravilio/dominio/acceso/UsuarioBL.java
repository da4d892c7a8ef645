package com.bravilio.dominio.acceso;

import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.Usuario;

public class UsuarioBL {
    UsuarioRepositorioInterface usuarioRepositorio;

    public UsuarioBL(UsuarioRepositorioInterface usuarioRepositorio){
        this.usuarioRepositorio=usuarioRepositorio;
    }
    /**
     * Checks the password before the user name, so when both are missing the password error is
     * reported. Only non-null, non-empty values reach the repository. Blank text such as spaces
     * passes isEmpty().
     */
    public DatosUsuario validarAcceso(Usuario usuario)throws ErrorDeRepositorio{
        if(usuario==null){
            throw new ErrorParametrosDominio("No se permiten parametros nulos");
        }
        if(usuario.getContrasenia()==null){
            throw new ErrorParametrosDominio("No se permiten campos nulos");
        }
        else if(usuario.getContrasenia().isEmpty()){
            throw new ErrorParametrosDominio("No se permiten campos vacíos");
        }
        if(usuario.getUsuario()==null){
            throw new ErrorParametrosDominio("No se permiten campos nulos");
        }else if(usuario.getUsuario().isEmpty()){
            throw new ErrorParametrosDominio("No se permiten campos vacíos");
        }
        return usuarioRepositorio.validarAcceso(usuario);
    }
}
