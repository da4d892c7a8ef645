package com.bravilio.presentacion.data.repository.eventos;

import com.bravilio.dominio.eventos.IEventosRepositorio;
import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.Mensaje;
import com.bravilio.presentacion.App;
import com.bravilio.presentacion.data.repository.RepositorioBase;
import com.bravilio.presentacion.dto.EquipoValidadorDTO;
import com.bravilio.presentacion.dto.EquiposValidadorDTO;
import com.bravilio.presentacion.dto.EquiposValidadorPorEventoDTO;
import com.bravilio.presentacion.dto.EventosPorFuncionarioDTO;
import com.bravilio.presentacion.dto.EventosValidadorParaAprobarDTO;
import com.bravilio.presentacion.dto.IndicadoresEventoDTO;
import com.bravilio.presentacion.helpers.Mapeador;
import com.bravilio.presentacion.services.IServicioEventos;
import com.bravilio.presentacion.services.ServicesFactory;

import java.util.List;

import retrofit.RetrofitError;

/**
 * Repositorio que nos permite obtener las novedades de un validador,
 * conectarse al servicio a través del servicio IServicioEventos
 * Nos permite realizar unDTO para luego trabajarlo y convertirlo
 * a un dominio para ser trabajada en el dominio.
 */
public class EventosRepositorio extends RepositorioBase<IServicioEventos> implements
        IEventosRepositorio {

    private IServicioEventos iServicioEventos;

    /**
     * The services factory must be set before getInstance reads it.
     */
    public EventosRepositorio(App app) {
        setServicesFactory(new ServicesFactory<>(app));
        iServicioEventos = getServicesFactory().getInstance(IServicioEventos.class);
    }

    /**
     * Método que debe ser implementado para poder llamar al
     * ws el cual debe retornar un dato de un DTO y
     * ser convertido a este para
     * mantener la correcta integridad de los datos
     * <p/>
     * <p/>
     * Se deben convertir los equipos del validador por equipos de validador DTO
     * para poder porder consultar en el servicio, entrega como respuesta un
     * conteo de los eventos pendientes y aprobados.
     * <p/>
     */

    @Override
    public IndicadoresEvento consultarConteoDeLosEventos(List<EquipoValidador> equiposValidador)
            throws ErrorDeRepositorio {

        // The conversion runs before the try, so a mapping failure is not turned into
        // ErrorDeRepositorio.
        List<EquipoValidadorDTO> equiposValidadorDTO = Mapeador.convertirEquiposValidadorADTO(equiposValidador);
        EquiposValidadorDTO equiposValidadorRequest = new EquiposValidadorDTO();
        // The service takes the list inside an EquiposValidadorDTO request object, assigned
        // through its public field, rather than as a bare list.
        equiposValidadorRequest.EquiposValidador = equiposValidadorDTO;
        try {
            IndicadoresEventoDTO indicadoresEventoDTO = iServicioEventos.consultarConteoDeLosEventos(equiposValidadorRequest);
            return Mapeador.convertirIndicadoresEventosDTOADominio(indicadoresEventoDTO);
        } catch (RetrofitError retrofitError) {
            // Network and HTTP failures from the call above surface to the domain as
            // ErrorDeRepositorio.
            throw Mapeador.convertirErrorRetrofitAErrorDominio(retrofitError);
        }
    }

    /**
     * Método que debe ser implementado para poder llamar al ws el cual
     * debe retornar el evento con todas sus novedades según los equipos del validador
     * porque un evento es dado por la lista de equipos ebe ser convertido este a sus respectivos
     * DTO para mantener la integridad de los datos.
     * <p/>
     * <p/>
     * <p/>
     * Se deben convertir los equipos del validador, fechaInicio y fechaFin por equipo de validador
     * DTO y los estados según la fila seleccionada para poder porder consultar en el servicio,
     * entrega como respuesta la lista de datos de los usuarios con sus respectivos eventos.
     * <p/>
     */
    @Override
    public ListaEventosPorFuncionarios consultarTodosLosEventos(EquiposValidadorPorEvento equiposValidadorPorEvento)
            throws ErrorDeRepositorio {
        // Validator equipment, start and end dates, and states all travel in this single DTO. The
        // conversion runs outside the try.
        EquiposValidadorPorEventoDTO equiposValidadorPorEventoDTO = Mapeador.convertirEquiposValidadorPorEventoADTO(equiposValidadorPorEvento);
        try {
            // The service endpoint is consultarTodasLasNovedades. Its list of events per employee
            // is mapped into one ListaEventosPorFuncionarios.
            List<EventosPorFuncionarioDTO> eventoDTOList = iServicioEventos.consultarTodasLasNovedades(equiposValidadorPorEventoDTO);
            return Mapeador.convertirEventosPorFuncionarioDTOADominio(eventoDTOList);
        } catch (RetrofitError retrofitError) {
            throw Mapeador.convertirErrorRetrofitAErrorDominio(retrofitError);
        }

    }

    /**
     * Método que debe ser implementado para poder llamar al ws el cual
     * debe de aprobar o rechazar una lista de eventos según los equipos del validador
     * por lo cual los objetos deben ser convertido a DTO para para mantener la integridad de los datos.
     * <p/>
     * <p/>
     * Se debe convertir la lista de eventos por\n eventos DTO para para mantener la integridad de los datos.
     * <p/>
     */
    @Override
    public Mensaje aprobarEventos(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados)
            throws ErrorDeRepositorio {

        // The aprobados flag is folded into the DTO, so one endpoint handles both approval and
        // rejection.
        EventosValidadorParaAprobarDTO eventosValidadorParaAprobarDTO = Mapeador.
                convertirEventosValidadorParaAprobarADTO(eventosValidadorParaAprobar, aprobados);
        try {
            // Only the first message of the returned list is mapped. An empty list throws
            // IndexOutOfBoundsException, which is not a RetrofitError and so is not converted.
            return Mapeador.convertirMensajeDTOADominio(iServicioEventos.aprobarEventos(
                    eventosValidadorParaAprobarDTO).get(0));

        } catch (RetrofitError retrofitError) {
            throw Mapeador.convertirErrorRetrofitAErrorDominio(retrofitError);
        }
    }

}
