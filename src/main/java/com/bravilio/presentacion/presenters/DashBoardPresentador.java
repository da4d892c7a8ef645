/*
 * Loads the event count indicators for the dashboard screen.
 * iniciarHiloParaConsultarConteoDeLosEventos starts a new thread that checks connectivity and then
 * calls consultarConteoDeLosEventos, which asks EventosBL for the counts and shows them or reports
 * the failure. Feedback depends on how the load was started: while swipe refresh is active,
 * outcomes go to toasts and the refresh spinner is cleared; otherwise dialogs are used and the
 * progress bar is hidden. agregarVista must be called before the thread starts.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.eventos.EventosBL;
import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.IValidadorInternet;
import com.bravilio.presentacion.view.DashBoardView;

import java.util.List;

import javax.inject.Inject;

public class DashBoardPresentador extends Presenter {

    DashBoardView dashBoardView;
    EventosBL eventosBL;

    /**
     * Stores the view and the connectivity checker that every later step reads. The checker lands
     * in the validadorInternet field of the Presenter base class.
     */
    public void agregarVista(DashBoardView dashBoardView, IValidadorInternet validadorInternet){
        this.dashBoardView = dashBoardView;
        this.validadorInternet = validadorInternet;
    }

    @Inject
    public DashBoardPresentador(EventosBL eventosBL) {
        this.eventosBL = eventosBL;
    }

    @Override
    public void iniciar() {

    }

    @Override
    public void detener() {

    }

    /**
     * Each call starts its own thread, so overlapping calls run their queries concurrently and
     * update the view from those threads.
     */
    public void iniciarHiloParaConsultarConteoDeLosEventos(final List<EquipoValidador> equiposValidador){
        Thread thread = new Thread(() -> validarInternetParaConsultarConteoDeLosEventos(equiposValidador));
        thread.start();
    }

    /**
     * Offline during a swipe refresh, the spinner is stopped and a toast is shown. Offline
     * otherwise, the progress bar is hidden and a dialog offers to query again. The online branch
     * leaves clearing the indicators to the finally block of consultarConteoDeLosEventos.
     */
    public void validarInternetParaConsultarConteoDeLosEventos(List<EquipoValidador> equiposValidador){
        if(validadorInternet.estaConectado()) {
            consultarConteoDeLosEventos(equiposValidador);
        } else {
            if (dashBoardView.isSwipeRefreshActivo()) {
                dashBoardView.desactivarSwipeRefresh();
                dashBoardView.mostrarMensajeEnToast(R.string.mensaje_sin_conexion_a_internet);
            } else {
                dashBoardView.esconderBarraDeProgreso();
                dashBoardView.mostrarAlertDialogParaConsultarDeNuevo(R.string.mensaje_sin_conexion_a_internet);
            }
        }
    }

    /**
     * A null result shows a toast instead of indicators. Id 401 always gets the not-authorized
     * dialog. Other errors use a toast during swipe refresh, or else a retry dialog. Parameter
     * errors show their message.
     */
    public void consultarConteoDeLosEventos(List<EquipoValidador> equiposValidador){
        try {
            IndicadoresEvento indicadoresEvento = eventosBL.consultarConteoDeLosEventos(equiposValidador);
            if(indicadoresEvento != null) {
                dashBoardView.mostrarIndicadores(indicadoresEvento);
            } else {
                dashBoardView.mostrarMensajeEnToast(R.string.mensaje_sin_indicadores);
            }

        } catch (ErrorParametrosDominio errorParametrosDominio) {
            // The finally block still clears whichever loading indicator is active.
            errorParametrosDominio.printStackTrace();
            dashBoardView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorParametrosDominio.getMessage());

        } catch (ErrorDeRepositorio errorDeRepositorio) {

            if(errorDeRepositorio.getId() == 401) {
                dashBoardView.mostrarAlertDialogNoAutorizado();

            } else if (dashBoardView.isSwipeRefreshActivo()){
                dashBoardView.mostrarMensajeEnToast(errorDeRepositorio.getMessage());

            } else {
                dashBoardView.mostrarAlertDialogParaConsultarDeNuevo(errorDeRepositorio.getMessage());
            }

        } finally {

            // The swipe state is read again here, so exactly one of the two indicators is cleared:
            // the refresh spinner if it is active, else the progress bar.
            if(dashBoardView.isSwipeRefreshActivo()){
                dashBoardView.desactivarSwipeRefresh();
            } else {
                dashBoardView.esconderBarraDeProgreso();
            }
        }
    }
}
