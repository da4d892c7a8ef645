/*
 * Dashboard screen as its presenter sees it: the base View calls plus retry dialogs, swipe-refresh
 * state and showing the event indicators.
 */
package com.bravilio.presentacion.view;

import com.bravilio.dominio.modelonegocio.IndicadoresEvento;

public interface DashBoardView extends View {
    void mostrarAlertDialogParaConsultarDeNuevo(String mensaje);

    void mostrarAlertDialogParaConsultarDeNuevo(int mensaje);

    boolean isSwipeRefreshActivo();

    void desactivarSwipeRefresh();

    void mostrarIndicadores(IndicadoresEvento indicadoresEvento);
}
