/*
 * Retrofit declaration of the four POST endpoints; each method sends its argument as a JSON body
 * and maps the JSON reply to its return type. Since the calls block until the reply arrives,
 * Android forbids making them on the main thread.
 */
package com.bravilio.presentacion.services;

import com.bravilio.presentacion.dto.DataDTO;
import com.bravilio.presentacion.dto.DatosUsuarioDTO;
import com.bravilio.presentacion.dto.EquiposValidadorDTO;
import com.bravilio.presentacion.dto.EquiposValidadorPorEventoDTO;
import com.bravilio.presentacion.dto.EventosPorFuncionarioDTO;
import com.bravilio.presentacion.dto.EventosValidadorParaAprobarDTO;
import com.bravilio.presentacion.dto.IndicadoresEventoDTO;
import com.bravilio.presentacion.dto.MensajeDTO;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The REST service; every call is synchronous and throws RetrofitError on failure.
 */
public interface IServicioEventos {
    /**
     * Only this call takes a DataDTO, the wrapper whose Data field carries encrypted JSON; the
     * others send their DTO as is.
     */
    @POST("/api/Acceso/DatosUsuario")
    DatosUsuarioDTO datosUsuario(@Body DataDTO dataDTO);

    @POST("/api/Eventos/ConteoDeLosEventos")
    IndicadoresEventoDTO consultarConteoDeLosEventos(@Body EquiposValidadorDTO equiposValidadorDTO);

    /**
     * The reply is a JSON array, read as a list of per-employee event DTOs.
     */
    @POST("/api/Eventos/TodasLasNovedades")
    List<EventosPorFuncionarioDTO> consultarTodasLasNovedades(@Body EquiposValidadorPorEventoDTO equiposValidadorPorEventoDTO);

    /**
     * Approval answers with a list of messages rather than a single status.
     */
    @POST("/api/Eventos/AprobarEventos")
    List<MensajeDTO> aprobarEventos(@Body EventosValidadorParaAprobarDTO eventosValidadorParaAprobarDTO);
}
