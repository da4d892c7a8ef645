/*
 * Declares what an event detail screen must offer on top of View. A caller can read from it the
 * event list to filter, the filter map and the approval and swipe-refresh state. It can push back
 * a full or filtered list, show retry, refresh or finish dialogs, and end the activity.
 */
package com.bravilio.presentacion.view;

import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.util.Filtro;

import java.util.Map;

public interface DetalleEventoView extends View{
    ListaEventosPorFuncionarios obtenerListaDeEventosParaFiltrar();

    void cargarAdapterDeListaDesplegable(ListaEventosPorFuncionarios eventosPorFuncionarioList);

    void cargarListaFiltrada(ListaEventosPorFuncionarios listaEventosPorFuncionario);

    void finalizarActividad();

    EquiposValidadorPorEvento obtenerEquiposValidador();

    boolean isEventosAprobados();

    /**
     * Each filter is looked up by an Integer key and applies to single EventosPorFuncionario
     * items.
     */
    Map<Integer, Filtro<EventosPorFuncionario>> obtenerFiltrosMap();

    boolean isSwipeRefreshActivo();

    void desactivarSwipeRefresh();

    /**
     * Overloaded so the message can be given as literal text or as an int.
     */
    void mostrarAlertDialogParaConsultarListadoDeEventosNuevamente(String message);

    void mostrarAlertDialogParaConsultarListadoDeEventosNuevamente(int message);

    void mostrarAlertDialogParaActualizarListaDeEventos(String message);

    void mostrarAlertDialogParaFinalizarActividad(int message);
}
