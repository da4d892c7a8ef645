/*
 * Drives the dashboard fragment: it turns event indicators into display text, collects the event
 * types offered as filters, and runs the query for a team's events. The query starts in
 * crearHiloParaIniciarProcesoDeConsultarEventos, which checks connectivity on a new thread and
 * then calls consultarEventos. That method asks EventosBL for the list and hands it to
 * validarCantidadDeListaEventosPorFuncionario, which either opens the detail screen or shows a
 * no-events dialog. agregarVista must run before any of these, since every path reads the view and
 * the connectivity checker it stores.
 */
package com.bravilio.presentacion.presenters;

import com.bravilio.dominio.eventos.EventosBL;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.IndicadorEvento;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.TipoEvento;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.IValidadorInternet;
import com.bravilio.presentacion.view.DashBoardFragmentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DashBoardFragmentoPresentador extends Presenter {

    EventosBL eventosBL;
    DashBoardFragmentView dashBoardFragmentView;
    List<Integer> listaEventosParaFiltros = new ArrayList<>();

    @Inject
    public DashBoardFragmentoPresentador(EventosBL eventosBL) {
        this.eventosBL = eventosBL;
    }

    /**
     * Stores the view and the connectivity checker. The checker goes into the validadorInternet
     * field of the Presenter base class, which the internet checks below read.
     */
    public void agregarVista(DashBoardFragmentView dashBoardFragmentView, IValidadorInternet validadorInternet){
        this.dashBoardFragmentView = dashBoardFragmentView;
        this.validadorInternet = validadorInternet;
    }

    @Override
    public void iniciar() {

    }

    @Override
    public void detener() {

    }

    /**
     * Returns, as text, the cantidad of the indicator whose tipo equals valor. The loop does not
     * stop at a match, so when several share the tipo the last one wins. With no match, or an
     * empty list, the result is "0". Example: (tipo 1, 5), (tipo 2, 7), (tipo 1, 9) with valor 1
     * give "9".
     */
    public String obtenerTextoDelListadoDeIndicadores(List<IndicadorEvento> totalDeIndicadoresPorCadaEvento, int valor){
        int cantidad = 0;
        for (IndicadorEvento totalIndicadorEvento: totalDeIndicadoresPorCadaEvento) {
            if(totalIndicadorEvento.getTipo() == valor){
                cantidad = totalIndicadorEvento.getCantidad();
            }
        }
        return Integer.toString(cantidad);
    }

    /**
     * Without a connection the progress bar is hidden here, because consultarEventos and its
     * finally block are never reached. With a connection, hiding is left to that finally block.
     */
    public void validarInternetParaConsultarEventos(EquiposValidadorPorEvento equiposValidadorPorEvento){
        if (validadorInternet.estaConectado()){
            consultarEventos(equiposValidadorPorEvento);
        } else {
            dashBoardFragmentView.esconderBarraDeProgreso();
            dashBoardFragmentView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, R.string.mensaje_sin_conexion_a_internet);
        }
    }

    /**
     * The finally block hides the progress bar on success and on both error kinds. Only id 401
     * gets the not-authorized dialog. ErrorParametrosDominio shows its message.
     */
    public void consultarEventos(EquiposValidadorPorEvento equiposValidadorPorEvento){
        try {
            ListaEventosPorFuncionarios listaEventosPorFuncionarios = eventosBL.consultarTodosLosEventos(equiposValidadorPorEvento);
            validarCantidadDeListaEventosPorFuncionario(listaEventosPorFuncionarios);

        } catch (ErrorDeRepositorio errorDeRepositorio) {
            errorDeRepositorio.printStackTrace();
            if(errorDeRepositorio.getId() == 401) {
                dashBoardFragmentView.mostrarAlertDialogNoAutorizado();
            } else {
                dashBoardFragmentView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorDeRepositorio.getMessage());
            }
        } catch (ErrorParametrosDominio errorParametrosDominio) {
            errorParametrosDominio.printStackTrace();
            dashBoardFragmentView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, errorParametrosDominio.getMessage());
        } finally {
            dashBoardFragmentView.esconderBarraDeProgreso();
        }
    }

    /**
     * A non-empty list opens the detail activity with that list. An empty one shows an information
     * dialog whose text depends on whether the view reports approved events or events pending
     * approval.
     */
    public void validarCantidadDeListaEventosPorFuncionario(ListaEventosPorFuncionarios listaEventosPorFuncionarios){
        if(listaEventosPorFuncionarios.size() > 0){
            dashBoardFragmentView.iniciarActividadDetalleEventoActivity(listaEventosPorFuncionarios);
        } else {
            int mensajeId = (dashBoardFragmentView.isEventosAprobados())? R.string.mensaje_no_hay_eventos_aprobados : R.string.mensaje_no_hay_eventos_pendientes_por_aprobar;
            dashBoardFragmentView.mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, mensajeId);
        }
    }

    /**
     * Runs the connectivity check and the query on a new thread, one per call, so the view methods
     * along this path are called from that thread rather than the caller's. No progress bar is
     * shown here; the paths below only hide it.
     */
    public void crearHiloParaIniciarProcesoDeConsultarEventos(final EquiposValidadorPorEvento equiposValidadorPorEvento){
        Thread thread = new Thread(){
            @Override
            public void run() {
                validarInternetParaConsultarEventos(equiposValidadorPorEvento);
            }
        };
        thread.start();
    }

    /**
     * Adds to the field across calls and never removes entries, so tipos from earlier calls stay.
     * Duplicates and TODOS (-1) are skipped, then the list is sorted ascending. Returns the field
     * itself, not a copy. Example: tipos 3, -1, 1, 3 give [1, 3].
     */
    public List<Integer> llenarListaEventosParaFiltros(IndicadoresEvento indicadoresEvento){
        for (IndicadorEvento indicadorEvento: indicadoresEvento.getTotalTiposDeEventosAprobados()) {
            if (!listaEventosParaFiltros.contains(indicadorEvento.getTipo()) && indicadorEvento.getTipo() != TipoEvento.TODOS.getValor()){
                listaEventosParaFiltros.add(indicadorEvento.getTipo());
            }
        }
        Collections.sort(listaEventosParaFiltros);
        return listaEventosParaFiltros;
    }
}
