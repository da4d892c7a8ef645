package com.bravilio.presentacion.data.repository.acceso;

import com.bravilio.dominio.acceso.UsuarioRepositorioInterface;
import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.presentacion.App;
import com.bravilio.presentacion.data.repository.RepositorioBase;
import com.bravilio.presentacion.dto.DataDTO;
import com.bravilio.presentacion.dto.DatosUsuarioDTO;
import com.bravilio.presentacion.dto.UsuarioDTO;
import com.bravilio.presentacion.helpers.Mapeador;
import com.bravilio.presentacion.services.IServicioEventos;
import com.bravilio.presentacion.services.ServicesFactory;
import com.google.gson.Gson;

import retrofit.RetrofitError;

/**
 * Repositorio para el login.
 *
 * @des: Repositorio que nos permite realizar el llamado para realizar el login de un
 * usuario
 */
public class UsuarioRepositorio extends RepositorioBase<IServicioEventos> implements UsuarioRepositorioInterface {

    private IServicioEventos iServicioEventos;

    /**
     * The services factory has to be set before getInstance is called on it, so these two lines
     * cannot swap order.
     */
    public UsuarioRepositorio(App app) {
        setServicesFactory(new ServicesFactory<>(app));
        iServicioEventos = getServicesFactory().getInstance(IServicioEventos.class);
    }

    /**
     * Método que nos permite encriptar el DTO de un usuario y validar los datos del usuario
     *
     * @param usuario para crear el usuario DTO
     */
    @Override
    public DatosUsuario validarAcceso(Usuario usuario) throws ErrorDeRepositorio {

        // The mapping runs before the try, so a failure here is not turned into
        // ErrorDeRepositorio.
        UsuarioDTO usuarioDTO = Mapeador.convertirUsuarioDominioADTO(usuario);
        try {
            Gson gson = new Gson();
            // The user DTO is serialized to JSON first, and that string, not the DTO, is what
            // Mapeador wraps into the request body.
            DataDTO dataDTO = Mapeador.getDataDTOWithModelCrypt(gson.toJson(usuarioDTO));
            DatosUsuarioDTO datosUsuarioDTO = iServicioEventos.datosUsuario(dataDTO);
            return Mapeador.convertirDatosUsuarioDTOADominio(datosUsuarioDTO);
        } catch (RetrofitError retrofitError) {

            // Only RetrofitError is translated into the domain error. Any other runtime exception
            // reaches the caller unchanged.
            throw Mapeador.convertirErrorRetrofitAErrorDominio(retrofitError);
        }
    }
}
