/*
 * Stand-in for the app's REST service, which can't be had here: a small HTTP server on 127.0.0.1
 * that keeps its data in memory, loaded at each start from datos.json beside this file.
 *
 * Rule for "próximos a vencer" (type 0): an event is about to expire when its PeriodoPago is the
 * data file's PeriodoPagoActual, the payroll period that closes next.
 *
 * Start it alone with: mvn -q test-compile exec:java -Dexec.mainClass=rest.ServidorEventos
 */
package rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ServidorEventos {

    public static final int PUERTO = 8089;

    static final int PROXIMOS_A_VENCER = 0, TODOS = -1;

    private static final String[] NOMBRES = {"Próximos a vencer", "Novedades", "Vacaciones", "Ausentismos"};

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    private final Datos datos;
    private final Map<String, Validador> sesiones = new HashMap<>();
    private final HttpServer servidor;

    static class Datos {
        String Llave, Iv;
        int PeriodoPagoActual;
        List<Validador> Validadores;
        List<Grupo> Grupos;
    }

    static class Validador {
        String Usuario, Contrasenia, Otp;
        int IdValidador;
        List<Equipo> EquiposValidador;
    }

    static class Equipo {
        int Id;
        String Valor;
    }

    static class Grupo {
        int IdRegistroFuncionario, IdConcepto, TipoEvento;
        String NombreFuncionario, Equipo, Concepto, DimensionTiempo;
        List<Evento> Eventos;
    }

    static class Evento {
        int IdEvento, Estado, IdAnotador, IdAnotadorCentroActividad, PeriodoPago, PeriodoReporte;
        Date FechaInicio, FechaFin;
        double HorasReales, ValorTiempo;
        String Justificacion, NombreAnotador;
        boolean AutorizarEvento;
    }

    static class Consulta {
        List<Equipo> EquiposValidador;
        Integer TipoEvento;
        boolean PendientesPorAprobar;
    }

    static class Aprobacion {
        List<GrupoParaAprobar> EventosPorFuncionarioParaAprobar;
    }

    static class GrupoParaAprobar {
        List<EventoParaAprobar> EventosParaAprobar;
    }

    static class EventoParaAprobar {
        int IdEvento;
        boolean AutorizarEvento;
    }

    static class Indicador {
        final String Nombre;
        final int Tipo, Cantidad;

        Indicador(int tipo, int cantidad) {
            Tipo = tipo;
            Nombre = tipo == TODOS ? "Todos" : NOMBRES[tipo];
            Cantidad = cantidad;
        }
    }

    static class Mensaje {
        final int Codigo;
        final String Texto;

        Mensaje(int codigo, String texto) {
            Codigo = codigo;
            Texto = texto;
        }
    }

    static class RespuestaHttp extends Exception {
        final int estado;

        RespuestaHttp(int estado, String mensaje) {
            super(mensaje);
            this.estado = estado;
        }
    }

    private ServidorEventos(int puerto) throws IOException {
        try (Reader lector = new InputStreamReader(ServidorEventos.class.getResourceAsStream("datos.json"), StandardCharsets.UTF_8)) {
            datos = gson.fromJson(lector, Datos.class);
        }
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        servidor.createContext("/api/Acceso/DatosUsuario", intercambio -> responder(intercambio, this::datosUsuario, false));
        servidor.createContext("/api/Eventos/ConteoDeLosEventos", intercambio -> responder(intercambio, this::conteo, true));
        servidor.createContext("/api/Eventos/TodasLasNovedades", intercambio -> responder(intercambio, this::novedades, true));
        servidor.createContext("/api/Eventos/AprobarEventos", intercambio -> responder(intercambio, this::aprobar, true));
        servidor.start();
    }

    /**
     * Starts a server on 127.0.0.1 with a fresh copy of the data file.
     */
    public static ServidorEventos iniciar(int puerto) throws IOException {
        return new ServidorEventos(puerto);
    }

    public void detener() {
        servidor.stop(0);
    }

    public static void main(String[] args) throws IOException {
        iniciar(PUERTO);
        System.out.println("Servidor de eventos en http://127.0.0.1:" + PUERTO);
    }

    private interface Operacion {
        Object atender(JsonElement cuerpo) throws Exception;
    }

    /**
     * One request at a time (the server has a single thread); errors go back as [{"Message": …}].
     */
    private void responder(HttpExchange intercambio, Operacion operacion, boolean conSesion) throws IOException {
        int estado = 200;
        Object respuesta;
        try (Reader lector = new InputStreamReader(intercambio.getRequestBody(), StandardCharsets.UTF_8)) {
            if (conSesion && validadorDeLaSesion(intercambio.getRequestHeaders().getFirst("Authorization")) == null) {
                throw new RespuestaHttp(401, "La sesión no es válida o ha expirado.");
            }
            respuesta = operacion.atender(gson.fromJson(lector, JsonElement.class));
        } catch (RespuestaHttp error) {
            estado = error.estado;
            respuesta = Collections.singletonList(Collections.singletonMap("Message", error.getMessage()));
        } catch (Exception error) {
            estado = 400;
            respuesta = Collections.singletonList(Collections.singletonMap("Message", "Solicitud inválida: " + error));
        }
        byte[] cuerpo = gson.toJson(respuesta).getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        intercambio.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(cuerpo);
        }
    }

    private Validador validadorDeLaSesion(String autorizacion) {
        return autorizacion == null ? null : sesiones.get(autorizacion.replaceFirst("^Bearer ", ""));
    }

    private Object datosUsuario(JsonElement cuerpo) throws Exception {
        JsonObject credenciales = gson.fromJson(descifrar(cuerpo.getAsJsonObject().get("Data").getAsString()), JsonObject.class);
        for (Validador validador : datos.Validadores) {
            if (validador.Usuario.equals(texto(credenciales, "Usuario")) && validador.Contrasenia.equals(texto(credenciales, "Contrasenia"))
                    && validador.Otp.equals(texto(credenciales, "Otp"))) {
                String token = UUID.randomUUID().toString();
                sesiones.put(token, validador);
                Map<String, Object> respuesta = new HashMap<>();
                respuesta.put("IdValidador", validador.IdValidador);
                respuesta.put("EquiposValidador", validador.EquiposValidador);
                respuesta.put("UsuarioEPM", Collections.singletonMap("TokenDeAutenticacion", token));
                return respuesta;
            }
        }
        throw new RespuestaHttp(401, "Usuario, contraseña u OTP incorrectos.");
    }

    private static String texto(JsonObject objeto, String clave) {
        return objeto.has(clave) && !objeto.get(clave).isJsonNull() ? objeto.get(clave).getAsString() : null;
    }

    /**
     * The app's cipher: AES/CBC/PKCS5, key SHA-256 of Llave, IV the first 16 bytes of SHA-256 of Iv.
     */
    private String descifrar(String base64) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha.digest(datos.Llave.getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(Arrays.copyOf(sha.digest(datos.Iv.getBytes(StandardCharsets.UTF_8)), 16)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private List<Grupo> gruposDeLosEquipos(List<Equipo> equipos) {
        Set<String> nombres = equipos.stream().map(equipo -> equipo.Valor).collect(Collectors.toSet());
        return datos.Grupos.stream().filter(grupo -> nombres.contains(grupo.Equipo)).collect(Collectors.toList());
    }

    private boolean esDelTipo(Grupo grupo, Evento evento, int tipo) {
        return tipo == TODOS || (tipo == PROXIMOS_A_VENCER ? evento.PeriodoPago == datos.PeriodoPagoActual : grupo.TipoEvento == tipo);
    }

    private int contar(List<Grupo> grupos, int tipo, boolean aprobados) {
        int cantidad = 0;
        for (Grupo grupo : grupos) {
            for (Evento evento : grupo.Eventos) {
                if (evento.AutorizarEvento == aprobados && esDelTipo(grupo, evento, tipo)) {
                    cantidad++;
                }
            }
        }
        return cantidad;
    }

    /**
     * Pending and approved events per type 1, 2, 3 and in all (-1), always the four entries, and
     * the ones about to expire (type 0).
     */
    private Object conteo(JsonElement cuerpo) {
        List<Grupo> grupos = gruposDeLosEquipos(gson.fromJson(cuerpo, Consulta.class).EquiposValidador);
        Map<String, Object> respuesta = new HashMap<>();
        for (boolean aprobados : new boolean[]{false, true}) {
            String estado = aprobados ? "Aprobados" : "PendientesPorAprobar";
            List<Indicador> porTipo = new ArrayList<>();
            for (int tipo : new int[]{1, 2, 3, TODOS}) {
                porTipo.add(new Indicador(tipo, contar(grupos, tipo, aprobados)));
            }
            respuesta.put("TotalTiposDeEventos" + estado, porTipo);
            respuesta.put("TotalEventosProximosAVencer" + estado,
                    Collections.singletonList(new Indicador(PROXIMOS_A_VENCER, contar(grupos, PROXIMOS_A_VENCER, aprobados))));
        }
        return respuesta;
    }

    /**
     * The groups of the given teams with only their events in the asked state and type; groups
     * left with none are left out.
     */
    private Object novedades(JsonElement cuerpo) {
        Consulta consulta = gson.fromJson(cuerpo, Consulta.class);
        int tipo = consulta.TipoEvento == null ? TODOS : consulta.TipoEvento;
        List<Grupo> respuesta = new ArrayList<>();
        for (Grupo grupo : gruposDeLosEquipos(consulta.EquiposValidador)) {
            List<Evento> eventos = grupo.Eventos.stream()
                    .filter(evento -> evento.AutorizarEvento != consulta.PendientesPorAprobar && esDelTipo(grupo, evento, tipo))
                    .collect(Collectors.toList());
            if (!eventos.isEmpty()) {
                Grupo copia = gson.fromJson(gson.toJson(grupo), Grupo.class);
                copia.Eventos = eventos;
                respuesta.add(copia);
            }
        }
        return respuesta;
    }

    /**
     * Each listed event takes the approval state it carries.
     */
    private Object aprobar(JsonElement cuerpo) {
        Map<Integer, Evento> eventos = datos.Grupos.stream().flatMap(grupo -> grupo.Eventos.stream())
                .collect(Collectors.toMap(evento -> evento.IdEvento, Function.identity()));
        int aprobados = 0, desautorizados = 0;
        for (GrupoParaAprobar grupo : gson.fromJson(cuerpo, Aprobacion.class).EventosPorFuncionarioParaAprobar) {
            for (EventoParaAprobar eventoParaAprobar : grupo.EventosParaAprobar) {
                Evento evento = eventos.get(eventoParaAprobar.IdEvento);
                if (evento != null) {
                    evento.AutorizarEvento = eventoParaAprobar.AutorizarEvento;
                    if (evento.AutorizarEvento) {
                        aprobados++;
                    } else {
                        desautorizados++;
                    }
                }
            }
        }
        String texto = aprobados + desautorizados == 0 ? "No se encontraron los eventos."
                : (aprobados > 0 ? "Eventos aprobados: " + aprobados + ". " : "")
                + (desautorizados > 0 ? "Eventos desautorizados: " + desautorizados + "." : "");
        return Collections.singletonList(new Mensaje(aprobados + desautorizados, texto.trim()));
    }
}
