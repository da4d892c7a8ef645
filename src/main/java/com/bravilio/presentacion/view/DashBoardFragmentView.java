package com.bravilio.presentacion.view;

import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;

/**
 * The dashboard tab; its dialogs and progress bar belong to the activity that holds it.
 */
public interface DashBoardFragmentView {
    boolean isEventosAprobados();

    void iniciarActividadDetalleEventoActivity(ListaEventosPorFuncionarios listaEventosPorFuncionarios);

    void esconderBarraDeProgreso();

    void mostrarAlertDialogDeInformacionGeneral(int tituloId, int mensajeId);

    void mostrarAlertDialogDeInformacionGeneral(int tituloId, String mensaje);

    void metodoParaObtenerLosIndicadoresEvento(IndicadoresEvento indicadoresEvento);

    void mostrarAlertDialogNoAutorizado();
}
