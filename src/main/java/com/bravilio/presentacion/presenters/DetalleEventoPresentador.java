/*
 * Runs the event detail screen: it loads a team's events for display, filters them locally, and
 * approves or rejects a checked set. Both remote actions follow the same chain: a crearHilo method
 * shows a progress bar when needed and starts a new thread, a validarInternet method checks
 * connectivity, and the worker method calls EventosBL and reports to the view. Loading reads its
 * team data from the view itself, while approval receives its data from the caller. An empty
 * checked set is rejected with a toast before any thread starts. agregarVista must run first,
 * since every path reads the stored view and connectivity checker.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.eventos.EventosBL;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.Mensaje;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.IValidadorInternet;
import com.bravilio.presentacion.view.DetalleEventoView;

import java.util.Date;

import javax.inject.Inject;

public class DetalleEventoPresentador extends Presenter {

    EventosBL eventosBL;
    DetalleEventoView detalleEventoView;

    @Inject
    public DetalleEventoPresentador(EventosBL eventosBL) {
        this.eventosBL = eventosBL;
    }

    /**
     * Stores the view and the connectivity checker. The checker goes into validadorInternet on the
     * Presenter base class.
     */
    public void agregarVista(DetalleEventoView detalleEventoView, IValidadorInternet validadorInternet){
        this.detalleEventoView = detalleEventoView;
        this.validadorInternet = validadorInternet;
    }

    @Override
    public void iniciar() {

    }

    @Override
    public void detener() {

    }

    /**
     * The aprobados flag is passed through unchanged to EventosBL.aprobarEventos. Offline, the
     * progress bar shown by crearHiloParaValidarInternet is hidden here, since aprobarEventos
     * never runs.
     */
    public void validarInternetParaAbrobarEventos(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados){
        if(validadorInternet.estaConectado()) {
            aprobarEventos(eventosValidadorParaAprobar, aprobados);
        } else {
            detalleEventoView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, R.string.mensaje_sin_conexion_a_internet);
            detalleEventoView.esconderBarraDeProgreso();
        }
    }

    /**
     * There is no finally block: every path hides the progress bar. Parameter errors and non-401
     * errors show their message, 401 the not-authorized dialog.
     */
    public void aprobarEventos(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados){
        try {
            Mensaje mensaje = eventosBL.aprobarEventos(eventosValidadorParaAprobar, aprobados);
            // On success only, the returned Mensaje's description is shown through
            // mostrarAlertDialogParaActualizarListaDeEventos, after the bar is hidden.
            detalleEventoView.esconderBarraDeProgreso();
            detalleEventoView.mostrarAlertDialogParaActualizarListaDeEventos(mensaje.getDescripcion());

        } catch (ErrorParametrosDominio errorParametrosDominio) {
            errorParametrosDominio.printStackTrace();
            detalleEventoView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorParametrosDominio.getMessage());
            detalleEventoView.esconderBarraDeProgreso();

        } catch (ErrorDeRepositorio errorDeRepositorio) {
            if(errorDeRepositorio.getId() == 401) {
                detalleEventoView.mostrarAlertDialogNoAutorizado();
                detalleEventoView.esconderBarraDeProgreso();
            } else {
                detalleEventoView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorDeRepositorio.getMessage());
                detalleEventoView.esconderBarraDeProgreso();
            }
        }
    }

    /**
     * Guards the approval. With no checked events a toast is shown, and neither a thread nor the
     * progress bar is started. Otherwise the approval chain begins.
     */
    public void validarListaDeEventosChequeadosParaAprobar(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados){
        if(eventosValidadorParaAprobar.getListaEventosPorFuncionarios().size() == 0){
            detalleEventoView.mostrarMensajeEnToast(R.string.mensaje_lista_vacia_para_aprobar);
        } else {
            crearHiloParaValidarInternet(eventosValidadorParaAprobar, aprobados);
        }
    }

    /**
     * The progress bar is shown on the caller's thread before the worker starts, so it is already
     * visible before any path that hides it can run.
     */
    public void crearHiloParaValidarInternet(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados){
        detalleEventoView.mostrarBarraProgreso();
        Thread thread = new Thread(() -> validarInternetParaAbrobarEventos(eventosValidadorParaAprobar, aprobados));
        thread.start();
    }

    /**
     * The team data comes from the view's obtenerEquiposValidador rather than from a parameter.
     * Offline during a swipe, the refresh is stopped and a toast is shown. Offline otherwise, the
     * progress bar is hidden and a retry dialog appears.
     */
    public void validarInternetParaConsultarListadoDeEventos(){
        if(validadorInternet.estaConectado()) {
            consultarListaDeEventos(detalleEventoView.obtenerEquiposValidador());
        } else {
            if (detalleEventoView.isSwipeRefreshActivo()) {
                detalleEventoView.desactivarSwipeRefresh();
                detalleEventoView.mostrarMensajeEnToast(R.string.mensaje_sin_conexion_a_internet);
            } else {
                detalleEventoView.esconderBarraDeProgreso();
                detalleEventoView.mostrarAlertDialogParaConsultarListadoDeEventosNuevamente(R.string.mensaje_sin_conexion_a_internet);
            }
        }
    }

    /**
     * On a non-401 error during swipe refresh, the catch block deactivates the refresh and the
     * finally block then re-reads it. If the view now reports it inactive, the progress bar is
     * hidden instead. Parameter errors show their message.
     */
    public void consultarListaDeEventos(EquiposValidadorPorEvento equiposValidador){
        try {
            ListaEventosPorFuncionarios listaEventosPorFuncionarios = eventosBL.consultarTodosLosEventos(equiposValidador);
            validarCantidadDeEventosPorAprobar(listaEventosPorFuncionarios);

        } catch (ErrorParametrosDominio errorParametrosDominio) {
            errorParametrosDominio.printStackTrace();
            detalleEventoView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorParametrosDominio.getMessage());

        } catch (ErrorDeRepositorio errorDeRepositorio) {
            if(errorDeRepositorio.getId() == 401) {
                detalleEventoView.mostrarAlertDialogNoAutorizado();
            } else if (detalleEventoView.isSwipeRefreshActivo()){
                detalleEventoView.desactivarSwipeRefresh();
                detalleEventoView.mostrarMensajeEnToast(errorDeRepositorio.getMessage());
            } else {
                detalleEventoView.mostrarAlertDialogParaConsultarListadoDeEventosNuevamente(errorDeRepositorio.getMessage());
            }

        } finally {
            if(detalleEventoView.isSwipeRefreshActivo()){
                detalleEventoView.desactivarSwipeRefresh();
            } else {
                detalleEventoView.esconderBarraDeProgreso();
            }
        }
    }

    /**
     * With events, the list is loaded into the view's adapter. With none, the dialog that finishes
     * the activity is shown, worded for approved or pending events according to the view.
     */
    public void validarCantidadDeEventosPorAprobar(ListaEventosPorFuncionarios listaEventosPorFuncionarios){
        if (listaEventosPorFuncionarios.size()> 0){
            detalleEventoView.cargarAdapterDeListaDesplegable(listaEventosPorFuncionarios);
        } else {
            int mensajeId = (detalleEventoView.isEventosAprobados())? R.string.mensaje_no_hay_eventos_aprobados : R.string.mensaje_no_hay_eventos_pendientes_por_aprobar;
            detalleEventoView.mostrarAlertDialogParaFinalizarActividad(mensajeId);
        }
    }

    /**
     * The progress bar is shown only when no swipe refresh is under way. This matches the finally
     * block in consultarListaDeEventos, which hides the bar only in that same case.
     */
    public void crearHiloParaConsultarListadoDeEventos(){
        if(!detalleEventoView.isSwipeRefreshActivo()) {
            detalleEventoView.mostrarBarraProgreso();
        }
        Thread thread = new Thread(() -> validarInternetParaConsultarListadoDeEventos());
        thread.start();
    }

    /**
     * Runs on the caller's thread with no network call. It takes the list held by the view, sets
     * the view's current filter map on it, and loads the result of realizarFiltro back into the
     * view.
     */
    public void realizarFiltros(){
        ListaEventosPorFuncionarios listaEventosPorFuncionarios = detalleEventoView.obtenerListaDeEventosParaFiltrar();
        listaEventosPorFuncionarios.setFiltroMap(detalleEventoView.obtenerFiltrosMap());
        detalleEventoView.cargarListaFiltrada(listaEventosPorFuncionarios.realizarFiltro());
    }

    /**
     * True when fechaFin is the same instant as fechaInicio or later, using Date.compareTo. For
     * example, equal dates give 0 and so true, while an end one millisecond earlier gives a
     * negative result and false.
     */
    public boolean fechaFinEsMayorOIgualAFechaInicio(Date fechaInicio, Date fechaFin){
        return fechaFin.compareTo(fechaInicio) >= 0;
    }
}
