/*
 * Converts between the presentation DTOs and the domain models in both directions, encrypts a
 * request body into a DataDTO, and turns Retrofit failures into ErrorDeRepositorio values with
 * Spanish user-facing messages. Every method is static and no state is shared, so calls can come
 * in any order. Most list conversions go through Guava's Lists.transform, which returns a lazy
 * view: the mapping lambda runs again on each element access and builds a new object every time.
 * On the error path, convertirErrorRetrofitAErrorDominio reads the response body with
 * convertirJsonAJsonArray, pulls out "Message" with obtenerStringDeJsonArray, and falls back to
 * obtenerMensajeDeError.
 */
package com.bravilio.presentacion.helpers;

import android.util.Log;

import com.bravilio.dominio.modelonegocio.DatosUsuario;
import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.Evento;
import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.IndicadorEvento;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventos;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.Mensaje;
import com.bravilio.dominio.modelonegocio.Usuario;
import com.bravilio.dominio.modelonegocio.UsuarioEPM;
import com.bravilio.presentacion.dto.DataDTO;
import com.bravilio.presentacion.dto.DatosUsuarioDTO;
import com.bravilio.presentacion.dto.EquipoValidadorDTO;
import com.bravilio.presentacion.dto.EquiposValidadorPorEventoDTO;
import com.bravilio.presentacion.dto.EventoDTO;
import com.bravilio.presentacion.dto.EventoParaAprobarDTO;
import com.bravilio.presentacion.dto.EventosPorFuncionarioDTO;
import com.bravilio.presentacion.dto.EventosPorFuncionarioParaAprobarDTO;
import com.bravilio.presentacion.dto.EventosValidadorParaAprobarDTO;
import com.bravilio.presentacion.dto.IndicadorEventoDTO;
import com.bravilio.presentacion.dto.IndicadoresEventoDTO;
import com.bravilio.presentacion.dto.MensajeDTO;
import com.bravilio.presentacion.dto.UsuarioDTO;
import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class Mapeador {
    /**
     * Builds a DatosUsuario from the DTO. A missing validator-team list becomes an empty
     * ArrayList, so callers can iterate without a null check. A missing UsuarioEPM stays null.
     * Only the authentication token is copied into the new UsuarioEPM.
     */
    public static DatosUsuario convertirDatosUsuarioDTOADominio(DatosUsuarioDTO datosUsuarioDTO) {
        DatosUsuario datosUsuario = new DatosUsuario();
        datosUsuario.setIdValidador(datosUsuarioDTO.IdValidador);

        if (datosUsuarioDTO.EquiposValidador != null) {
            // Lists.transform returns a view backed by the DTO list, not a copy. Each get() makes
            // a new EquipoValidador, so identity checks between two reads of the same index fail,
            // and later changes to the DTO list show through.
            datosUsuario.setEquiposValidador(Lists.transform(datosUsuarioDTO.EquiposValidador, equipoValidadorDTO -> {
                EquipoValidador equipoValidador = new EquipoValidador();
                equipoValidador.setId(equipoValidadorDTO.Id);
                equipoValidador.setValor(equipoValidadorDTO.Valor);
                return equipoValidador;
            }));
        } else {
            datosUsuario.setEquiposValidador(new ArrayList<>());
        }

        if (datosUsuarioDTO.UsuarioEPM != null) {
            UsuarioEPM usuarioEPM = new UsuarioEPM();
            usuarioEPM.setTokenDeAutenticacion(datosUsuarioDTO.UsuarioEPM.TokenDeAutenticacion);
            datosUsuario.setUsuarioEPM(usuarioEPM);
        } else {
            datosUsuario.setUsuarioEPM(null);
        }

        return datosUsuario;
    }

    /**
     * Encrypts the raw body with CryptLib using the fixed key and IV and stores the result as the
     * DTO's data. If anything throws, the failure is logged with the exception message as the tag
     * and the DTO is returned without setData having been called.
     */
    public static DataDTO getDataDTOWithModelCrypt(String body) {
        DataDTO dataDTO = new DataDTO();
        try {
            CryptLib cryptLib = new CryptLib();
            String key = "CRYPT_KEY_PLACEHOLDER";
            String iv = "CRYPT_IV_PLACEHOLDER";
            dataDTO.setData(cryptLib.encrypt(body, key, iv));
        } catch (Exception e) {
            Log.e(e.getMessage(), "encrypt called");
        }
        return dataDTO;
    }

    /**
     * Maps the message code to the domain id and the text to the description. No other field is
     * read.
     */
    public static Mensaje convertirMensajeDTOADominio(MensajeDTO mensajeDTO) {
        Mensaje  mensaje = new Mensaje();
        mensaje.setId(mensajeDTO.Codigo);
        mensaje.setDescripcion(mensajeDTO.Texto);
        return mensaje;
    }

    /**
     * Turns a Retrofit failure into a domain error whose id is the HTTP status, or 0 when there is
     * no status. Example: a 500 response gives id 500 with the generic message from
     * obtenerMensajeDeError. A failure with no response gives id 0 with the default text set
     * below.
     */
    public static ErrorDeRepositorio convertirErrorRetrofitAErrorDominio(RetrofitError retrofitError) {
        String message ;
        ErrorDeRepositorio errorDeRepositorio;
        // instanceof is false for a null cause, so this branch is taken only when the cause is a
        // SocketTimeoutException or an InterruptedIOException. SocketTimeoutException is itself a
        // subclass of InterruptedIOException.
        if(retrofitError.getCause() != null && retrofitError.getCause() instanceof SocketTimeoutException || retrofitError.getCause() instanceof InterruptedIOException) {
            message = "La solicitud está tardando demasiado. Por favor inténtalo nuevamente.";
            errorDeRepositorio = new ErrorDeRepositorio(message);
            // Timeouts always report id 0, even when a response object exists, so callers cannot
            // tell them apart from errors that had no response.
            errorDeRepositorio.setId(0);
        } else {
            message = "Ha ocurrido un error, inténtalo en unos minutos.";
            // Kept at 0 unless a response exists. That covers failures where Retrofit got no HTTP
            // reply, for example a refused connection.
            int id = 0;
            Response retrofitResponse = retrofitError.getResponse();
            if (retrofitResponse != null) {
                id = retrofitResponse.getStatus();
                // For 401 the server's own text is preferred: the body is read as a JSON array and
                // the "Message" field of its first object is used.
                if(id == 401) {
                    JSONArray jsonArray = convertirJsonAJsonArray(retrofitResponse);
                    message = obtenerStringDeJsonArray(jsonArray, 0, "Message");
                    // An empty result means the body was missing, was not valid JSON, or had no
                    // usable "Message". Example: an empty body becomes "[]", index 0 throws, ""
                    // comes back, and the fixed unauthorized text from obtenerMensajeDeError is
                    // used instead.
                    if (message.isEmpty()) {
                        message = obtenerMensajeDeError(retrofitResponse);
                    }
                } else {
                    message =  obtenerMensajeDeError(retrofitResponse);
                }
            }
            errorDeRepositorio = new ErrorDeRepositorio(message);
            errorDeRepositorio.setId(id);
        }
        return errorDeRepositorio;
    }

    /**
     * Picks a fixed Spanish message by status code, and returns the generic message for any status
     * not listed and for a null response. Within this class only statuses outside the timeout
     * branch reach it.
     */
    private static String obtenerMensajeDeError(Response retrofitResponse) {
        String message = "Ha ocurrido un error, inténtalo en unos minutos.";
        if(retrofitResponse != null) {
            int estado = retrofitResponse.getStatus();
            switch (estado) {
                case 401:
                    message = "El usuario no se encuentra autorizado en la aplicación";
                    break;
                // These negative values are matched literally, next to normal HTTP statuses, each
                // with its own connection or timeout message.
                case -1001:
                    message = "La solicitud está tardando demasiado. Por favor inténtalo nuevamente.";
                    break;
                case -1004:
                    message = "Error de conexión. No es posible conectarse con el servidor.";
                    break;
                case -1005:
                    message = "Error de conexión. Verifica el estado de tu conexión a internet.";
                    break;
                case -1009:
                    message = "Error de conexión. Verifica que tu dispositivo se encuentra conectado a internet.";
                    break;
            }
        }
        return message;
    }

    /**
     * Returns "" instead of throwing when the array is null, the index is out of range, the
     * element is not an object, or the key is missing. In each case org.json throws a
     * JSONException, which is caught here.
     */
    private static String obtenerStringDeJsonArray(JSONArray jsonArray, int index, String clave) {
        String valor = "";
        if (jsonArray == null) {
            return valor;
        }
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(index);
            valor = jsonObject.getString(clave);
        } catch (JSONException excepcion) {
            excepcion.printStackTrace();
        }
        return valor;
    }

    /**
     * Reads the whole response body into one string and parses it as a JSON array. It returns null
     * when there is no body, or when reading or parsing fails.
     */
    private static JSONArray convertirJsonAJsonArray(Response retrofitResponse) {
        JSONArray jsonArray = null;
        BufferedReader lector;
        StringBuilder jsonEnTexto = new StringBuilder();
        String jsonLinea;
        // Bodyless responses return null before any stream is opened. obtenerStringDeJsonArray
        // turns this null into "".
        if (retrofitResponse.getBody() == null) {
            return jsonArray;
        }
        try {
            lector = new BufferedReader(new InputStreamReader(retrofitResponse.getBody().in()));
            try {
                // readLine drops the line breaks, so a multi-line body is joined into one line.
                // JSON parsing still works because whitespace between tokens is optional.
                while ((jsonLinea = lector.readLine()) != null) {
                    jsonEnTexto.append(jsonLinea);
                }
                // Envuelve el cuerpo entre corchetes para leerlo como arreglo JSON
                if (!jsonEnTexto.toString().startsWith("[")) {
                    // The two checks are independent. Example: {"Message":"x"} becomes
                    // [{"Message":"x"}], while a body already starting with "[" and ending with
                    // "]" is left unchanged.
                    jsonEnTexto.insert(0, "[");
                }
                if (!jsonEnTexto.toString().endsWith("]")) {
                    jsonEnTexto.insert(jsonEnTexto.toString().length(), "]");
                }
                jsonArray = new JSONArray(jsonEnTexto.toString());
            } catch (IOException excepcion) {
                excepcion.printStackTrace();
            } catch (JSONException excepcion) {
                excepcion.printStackTrace();
            } finally {
                try {
                    lector.close();
                } catch (IOException excepcion) {
                    excepcion.printStackTrace();
                }
            }
        } catch (IOException excepcion) {
            excepcion.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Copies the user name, password and OTP into the request DTO. Only these three fields are
     * set.
     */
    public static UsuarioDTO convertirUsuarioDominioADTO(Usuario usuario) {
        UsuarioDTO usuarioDTO = new UsuarioDTO();
        usuarioDTO.Usuario = usuario.getUsuario();
        usuarioDTO.Contrasenia = usuario.getContrasenia();
        usuarioDTO.Otp = usuario.getOtp();
        return usuarioDTO;
    }

    /**
     * Builds the domain list of events per employee. A null input gives an empty
     * ListaEventosPorFuncionarios from the no-argument constructor.
     */
    public static ListaEventosPorFuncionarios convertirEventosPorFuncionarioDTOADominio(List<EventosPorFuncionarioDTO> eventosPorFuncionarioDTOs) {

        if(eventosPorFuncionarioDTOs != null) {
            List<EventosPorFuncionario> eventosPorFuncionarios = Lists.transform(eventosPorFuncionarioDTOs, eventosDTO -> {
                EventosPorFuncionario eventosPorFuncionario = new EventosPorFuncionario();
                eventosPorFuncionario.setConcepto(eventosDTO.Concepto);
                eventosPorFuncionario.setIdConcepto(eventosDTO.IdConcepto);
                eventosPorFuncionario.setIdRegistroFuncionario(eventosDTO.IdRegistroFuncionario);
                eventosPorFuncionario.setNombreFuncionario(eventosDTO.NombreFuncionario);
                eventosPorFuncionario.setTipoEvento(eventosDTO.TipoEvento);
                eventosPorFuncionario.setDimensionTiempo(eventosDTO.DimensionTiempo);
                eventosPorFuncionario.setEquipo(eventosDTO.Equipo);

                // Each employee's Eventos list must be non-null, because Lists.transform rejects
                // null. Since the outer list is a lazy view, this inner transform runs only when
                // an employee element is read, so such a failure would show up at access time and
                // not inside this method.
                eventosPorFuncionario.setEventos(new ListaEventos(Lists.transform(eventosDTO.Eventos, detalleEventoDTO -> {
                    Evento evento = new Evento();
                    evento.setAutorizarEvento(detalleEventoDTO.AutorizarEvento);
                    evento.setEstado(detalleEventoDTO.Estado);
                    evento.setFechaFin(detalleEventoDTO.FechaFin);
                    evento.setFechaInicio(detalleEventoDTO.FechaInicio);
                    evento.setHorasReales(detalleEventoDTO.HorasReales);
                    evento.setIdAnotador(detalleEventoDTO.IdAnotador);
                    evento.setIdAnotadorCentroActividad(detalleEventoDTO.IdAnotadorCentroActividad);
                    evento.setIdEvento(detalleEventoDTO.IdEvento);
                    evento.setNombreAnotador(detalleEventoDTO.NombreAnotador);
                    evento.setPeriodoPago(detalleEventoDTO.PeriodoPago);
                    evento.setValorTiempo(detalleEventoDTO.ValorTiempo);
                    evento.setJustificacion(detalleEventoDTO.Justificacion);
                    evento.setPeriodoReporte(detalleEventoDTO.PeriodoReporte);
                    return evento;
                })));
                return eventosPorFuncionario;
            });
            return new ListaEventosPorFuncionarios(eventosPorFuncionarios);
        } else {
            return new ListaEventosPorFuncionarios();
        }
    }

    /**
     * Builds the request for validator teams of one event type. PendientesPorAprobar is the
     * negation of the approved flag. Example: isEventosAprobados() true gives PendientesPorAprobar
     * false.
     */
    public static EquiposValidadorPorEventoDTO convertirEquiposValidadorPorEventoADTO(EquiposValidadorPorEvento equiposValidadorPorEvento) {
        EquiposValidadorPorEventoDTO equiposValidadorPorEventoDTO = new EquiposValidadorPorEventoDTO();
        equiposValidadorPorEventoDTO.TipoEvento = equiposValidadorPorEvento.getTipoEvento();
        equiposValidadorPorEventoDTO.EquiposValidador = convertirEquiposValidadorADTO(equiposValidadorPorEvento.getEquiposValidador());
        equiposValidadorPorEventoDTO.PendientesPorAprobar = !equiposValidadorPorEvento.isEventosAprobados();
        return equiposValidadorPorEventoDTO;
    }

    /**
     * Returns a lazy view over the given teams, copying only Id and Valor. The input list must be
     * non-null.
     */
    public static List<EquipoValidadorDTO> convertirEquiposValidadorADTO(List<EquipoValidador> equiposValidador) {
        return Lists.transform(equiposValidador, equipoValidador -> {
            EquipoValidadorDTO equipoValidadorDTO = new EquipoValidadorDTO();
            equipoValidadorDTO.Id = equipoValidador.getId();
            equipoValidadorDTO.Valor = equipoValidador.getValor();
            return equipoValidadorDTO;
        });
    }

    /**
     * Builds the approval request for one validator, with one entry per employee group and the
     * chosen events of each group. The outer and inner lists are both lazy views, so each read
     * rebuilds the DTOs from the current domain lists.
     */
    public static EventosValidadorParaAprobarDTO convertirEventosValidadorParaAprobarADTO(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados) {
        List<EventosPorFuncionarioParaAprobarDTO> eventosPorFuncionarioParaAprobarDTOs = Lists.transform(eventosValidadorParaAprobar.getListaEventosPorFuncionarios(), eventosPorFuncionario -> {
            EventosPorFuncionarioParaAprobarDTO eventosPorFuncionarioParaAprobarDTO = new EventosPorFuncionarioParaAprobarDTO();
            eventosPorFuncionarioParaAprobarDTO.IdConcepto = eventosPorFuncionario.getIdConcepto();
            eventosPorFuncionarioParaAprobarDTO.IdRegistroFuncionario = eventosPorFuncionario.getIdRegistroFuncionario();
            eventosPorFuncionarioParaAprobarDTO.TipoEvento = eventosPorFuncionario.getTipoEvento();

            List<EventoParaAprobarDTO> eventoParaAprobarDTOs = Lists.transform(eventosPorFuncionario.getEventos(), eventoParaAprobar -> {
                EventoParaAprobarDTO eventoParaAprobarDTO = new EventoParaAprobarDTO();
                eventoParaAprobarDTO.IdEvento = eventoParaAprobar.getIdEvento();
                eventoParaAprobarDTO.FechaFin = eventoParaAprobar.getFechaFin();
                eventoParaAprobarDTO.FechaInicio = eventoParaAprobar.getFechaInicio();
                eventoParaAprobarDTO.HorasReales = eventoParaAprobar.getHorasReales();
                eventoParaAprobarDTO.PeriodoReporte = eventoParaAprobar.getPeriodoReporte();
                // Every event gets the same flag, the inverse of aprobados. Example: aprobados
                // false sets AutorizarEvento true on each event. The lambda captures the value
                // given at call time.
                eventoParaAprobarDTO.AutorizarEvento = !aprobados;
                return eventoParaAprobarDTO;
            });
            eventosPorFuncionarioParaAprobarDTO.EventosParaAprobar = eventoParaAprobarDTOs;
            return eventosPorFuncionarioParaAprobarDTO;
        });

        EventosValidadorParaAprobarDTO eventosValidadorParaAprobarDTO = new EventosValidadorParaAprobarDTO();
        // The getter is called by its existing name getIdValdiador.
        eventosValidadorParaAprobarDTO.IdValidador = eventosValidadorParaAprobar.getIdValdiador();
        eventosValidadorParaAprobarDTO.LoginUsuario = eventosValidadorParaAprobar.getUsuario();
        eventosValidadorParaAprobarDTO.EventosPorFuncionarioParaAprobar = eventosPorFuncionarioParaAprobarDTOs;
        return eventosValidadorParaAprobarDTO;
    }

    /**
     * Maps the four indicator groups (pending, approved, pending near expiry, approved near
     * expiry) with the same Tipo/Nombre/Cantidad copy. All four DTO lists must be non-null, and
     * each result is a lazy view over its DTO list.
     */
    public static IndicadoresEvento convertirIndicadoresEventosDTOADominio(IndicadoresEventoDTO indicadoresEventoDTO) {
        IndicadoresEvento indicadoresEvento = new IndicadoresEvento();
        indicadoresEvento.setTotalTiposDeEventosPendientesPorAprobar(Lists.transform(indicadoresEventoDTO.TotalTiposDeEventosPendientesPorAprobar, indicadorNovedadDTO -> {
            IndicadorEvento indicadorEvento = new IndicadorEvento();
            indicadorEvento.setTipo(indicadorNovedadDTO.Tipo);
            indicadorEvento.setNombre(indicadorNovedadDTO.Nombre);
            indicadorEvento.setCantidad(indicadorNovedadDTO.Cantidad);
            return indicadorEvento;
        }));

        indicadoresEvento.setTotalTiposDeEventosAprobados(Lists.transform(indicadoresEventoDTO.TotalTiposDeEventosAprobados, indicadorNovedadDTO -> {
            IndicadorEvento indicadorEvento = new IndicadorEvento();
            indicadorEvento.setTipo(indicadorNovedadDTO.Tipo);
            indicadorEvento.setNombre(indicadorNovedadDTO.Nombre);
            indicadorEvento.setCantidad(indicadorNovedadDTO.Cantidad);
            return indicadorEvento;
        }));

        indicadoresEvento.setTotalEventosProximosAVencerPendientesPorAprobar(Lists.transform(indicadoresEventoDTO.TotalEventosProximosAVencerPendientesPorAprobar, indicadorProximosAVencerPorAprobar -> {
            IndicadorEvento indicadorEvento = new IndicadorEvento();
            indicadorEvento.setTipo(indicadorProximosAVencerPorAprobar.Tipo);
            indicadorEvento.setNombre(indicadorProximosAVencerPorAprobar.Nombre);
            indicadorEvento.setCantidad(indicadorProximosAVencerPorAprobar.Cantidad);
            return indicadorEvento;
        }));

        // Same copy as the other three groups, only in a different setter order.
        indicadoresEvento.setTotalEventosProximosAVencerAprobados(Lists.transform(indicadoresEventoDTO.TotalEventosProximosAVencerAprobados, indicadorProximosAVencerAprobados -> {
            IndicadorEvento indicadorEvento = new IndicadorEvento();
            indicadorEvento.setNombre(indicadorProximosAVencerAprobados.Nombre);
            indicadorEvento.setCantidad(indicadorProximosAVencerAprobados.Cantidad);
            indicadorEvento.setTipo(indicadorProximosAVencerAprobados.Tipo);
            return indicadorEvento;
        }));
        return indicadoresEvento;
    }
}
