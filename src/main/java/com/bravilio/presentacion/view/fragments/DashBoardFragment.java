/*
 * Dashboard screen that shows counts per event type and lets the user open the details of one
 * type. onCreate reads the launch arguments, gets the presenter through dependency injection and
 * registers itself as the presenter's view. onCreateView inflates the layout and binds the five
 * count TextViews and the five clickable layouts. A tap records the chosen type and color, builds
 * an EquiposValidadorPorEvento request and passes it to the presenter. The DashBoardFragmentView
 * methods then receive the results: they fill the counts, store filter ids or open
 * DetalleEventoActivity with the gathered state. Progress and alert dialogs are delegated to the
 * host DashBoardActivity.
 */
package com.bravilio.presentacion.view.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.IndicadorEvento;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.TipoEvento;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.ValidadorInternet;
import com.bravilio.presentacion.presenters.DashBoardFragmentoPresentador;
import com.bravilio.presentacion.uti.Dependencia;
import com.bravilio.presentacion.view.DashBoardFragmentView;
import com.bravilio.presentacion.view.activities.DashBoardActivity;
import com.bravilio.presentacion.view.activities.DetalleEventoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment que cargar el Dashboard
 * <p/>
 */
public class DashBoardFragment extends Fragment implements
         DashBoardFragmentView {

    /**
     * Null until onCreate injects it, so no view callback or click may reach the presenter before
     * then.
     */
    @Inject
    DashBoardFragmentoPresentador dashBoardFragmentoPresentador;

    AlertDialog.Builder builder;
    ProgressDialog dialogoBarraProgreso;


    private List<EquipoValidador> equiposValidador;

    private boolean eventosAprobados;
    private EquiposValidadorPorEvento equiposValidadorPorEvento;
    /**
     * Together with colorDelEventoSeleccionado, holds the event type and color resource id from
     * the latest tap. Both stay 0 until a layout is tapped and are copied into the detail intent.
     */
    private int eventoSeleccionado;
    /**
     * Starts as an empty ArrayList and is replaced by the presenter's result. The detail intent
     * casts it to ArrayList, so the replacement must be an ArrayList too.
     */
    private List<Integer> listaEventosParaFiltro = new ArrayList<>();
    private String usuario;
    private int idValidador;
    private int colorDelEventoSeleccionado;


    @InjectView(R.id.dashBoardFragmento_tvProximasAVencer)
    TextView dashBoardFragmento_tvProximasAVencer;

    @InjectView(R.id.dashBoardFragmento_tvNovedades)
    TextView dashBoardFragmento_tvNovedades;



    @InjectView(R.id.dashBoardFragmento_tvAusentismos)
    TextView dashBoardFragmento_tvAusentismos;


    @InjectView(R.id.dashBoardFragmento_tvVacaciones)
    TextView dashBoardFragmento_tvVacaciones;


    @InjectView(R.id.dashBoardFragmento_tvTodos)
    TextView dashBoardFragmento_tvTodos;


    /**
     * Packs the launch values into the fragment's arguments so they survive re-creation, and these
     * keys must match the ones read in onCreate. The list is cast to Serializable, so its runtime
     * class must implement it or the call throws ClassCastException.
     */
    public static DashBoardFragment nuevaInstancia(boolean eventosAprobados, List<EquipoValidador> equiposValidador, String usuario, int idValidador) {
        DashBoardFragment dashBoardFragment = new DashBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("eventosAprobados", eventosAprobados);
        bundle.putSerializable("equiposValidador", (Serializable) equiposValidador);
        bundle.putString("nombreUsuario", usuario);
        bundle.putInt("idValidador", idValidador);
        dashBoardFragment.setArguments(bundle);
        return dashBoardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argumentos = getArguments();
        // Without arguments the fields keep their defaults: false, null, null and 0.
        if (argumentos != null) {
            eventosAprobados = argumentos.getBoolean("eventosAprobados");
            equiposValidador = (List<EquipoValidador>) argumentos.getSerializable("equiposValidador");
            usuario = argumentos.getString("nombreUsuario");
            idValidador = argumentos.getInt("idValidador");
        }
        // Injection must come before agregarVista, which uses the presenter field filled here.
        Dependencia dependencia = new Dependencia(getActivity().getApplication());
        dependencia.getContenedor().build().inject(this);
        dashBoardFragmentoPresentador.agregarVista(this, new ValidadorInternet(getActivity()));
        crearBarraProgreso();
        builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.accion_aceptar, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmento = inflater.inflate(R.layout.fragment_dash_board, container, false);
        // Binds the @InjectView fields and @OnClick handlers. Until this runs the TextViews are
        // null, so mostrarIndicadoresEnLosTextViews must not be called earlier.
        ButterKnife.inject(this, fragmento);
        return fragmento;
    }

    @Override
    public boolean isEventosAprobados() {
        return eventosAprobados;
    }


    /**
     * Reads the state left by the latest tap and the latest indicator callback;
     * equiposValidadorPorEvento is null if no layout has been tapped yet. The request goes through
     * the host activity with request code 1, so the result arrives in the activity's
     * onActivityResult, not in this fragment's.
     */
    @Override
        public void iniciarActividadDetalleEventoActivity(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {

        Intent intencion = new Intent(getActivity(), DetalleEventoActivity.class);
        intencion.putExtra("listaDeConceptos", listaEventosPorFuncionarios);
        intencion.putExtra("equiposValidador", equiposValidadorPorEvento);
        intencion.putExtra("nombreUsuario", usuario);
        intencion.putExtra("idValidador", idValidador);
        intencion.putExtra("eventoSeleccionado", eventoSeleccionado);
        intencion.putExtra("colorEventoSeleccionado", colorDelEventoSeleccionado);
        intencion.putExtra("eventosAprobados", eventosAprobados);
        intencion.putIntegerArrayListExtra("indicadoresEventos", (ArrayList<Integer>) listaEventosParaFiltro);
        getActivity().startActivityForResult(intencion, 1);

    }

    /**
     * These delegates cast the host to DashBoardActivity, so the fragment works only when attached
     * to that activity.
     */
    @Override
    public void esconderBarraDeProgreso() {
        ((DashBoardActivity) getActivity()).esconderBarraDeProgreso();
    }

    @Override
    public void mostrarAlertDialogDeInformacionGeneral(int tituloId, int mensajeId) {
        ((DashBoardActivity) getActivity()).mostrarAlertDialogDeInformacionGeneral(tituloId, mensajeId);
    }

    @Override
    public void mostrarAlertDialogDeInformacionGeneral(int tituloId, String mensaje) {
        ((DashBoardActivity) getActivity()).mostrarAlertDialogDeInformacionGeneral(tituloId, mensaje);
    }

    @Override
    public void metodoParaObtenerLosIndicadoresEvento(IndicadoresEvento indicadoresEvento) {
        // Replaces the filter ids later sent to the detail screen; the presenter builds them from
        // the indicators.
        listaEventosParaFiltro = dashBoardFragmentoPresentador.llenarListaEventosParaFiltros(indicadoresEvento);
    }


    // Este método lanza el AlertDialog que esta en la clase Activity
    @Override
    public void mostrarAlertDialogNoAutorizado() {
        ((DashBoardActivity) getActivity()).mostrarAlertDialogNoAutorizado();
    }

    /*
     * onClick de los layouts. Cada uno coloca el identificador del TipoEvento
     * y el color correspondientes y consulta los eventos.
     */
    @OnClick(R.id.dashBoardFragmento_llProximasAVencer)
    public void onClickdashBoardFragmentoLlProximasAVencer() {
        // For example, a tap here stores TipoEvento.PROXIMOS_A_VENCER's value and the
        // naranja_proximas_a_vencer color id, then runs the query. The same id and color reach the
        // detail screen if that screen is opened.
        eventoSeleccionado = TipoEvento.PROXIMOS_A_VENCER.getValor();

        colorDelEventoSeleccionado = R.color.naranja_proximas_a_vencer;
        metodoParaConsultarTiposEventos(eventoSeleccionado);
 }

    @OnClick(R.id.dashBoardFragmento_llNovedades)
    public void onClickdashBoardFragmentoLlNovedades() {
        eventoSeleccionado = TipoEvento.NOVEDADES.getValor();

        colorDelEventoSeleccionado = R.color.verde_novedades;
        metodoParaConsultarTiposEventos(eventoSeleccionado);
    }
    @OnClick(R.id.dashBoardFragmento_llAusentismos)
    public void onClickdashBoardFragmentoLlAusentismos() {
        eventoSeleccionado = TipoEvento.AUSENTISMOS.getValor();

        colorDelEventoSeleccionado = R.color.verde_ausentismos;
        metodoParaConsultarTiposEventos(eventoSeleccionado);
    }

    @OnClick(R.id.dashBoardFragmento_llVacaciones)
    public void onClickdashBoardFragmentoLlVacaciones() {
        eventoSeleccionado = TipoEvento.VACACIONES.getValor();

        colorDelEventoSeleccionado = R.color.verde_vacaciones;
        metodoParaConsultarTiposEventos(eventoSeleccionado);
    }

    @OnClick(R.id.dashBoardFragmento_llTodos)
    public void onClickdashBoardFragmentoLlTodos() {
        eventoSeleccionado = TipoEvento.TODOS.getValor();

        colorDelEventoSeleccionado = R.color.verde_todos;

        metodoParaConsultarTiposEventos(eventoSeleccionado);
    }


    private void crearBarraProgreso() {

        dialogoBarraProgreso = new ProgressDialog(getActivity());
        // Not cancelable, so the back button cannot dismiss it.
        dialogoBarraProgreso.setCancelable(false);
        dialogoBarraProgreso.setMessage(getResources().getString(R.string.mensaje_por_favor_espera));
    }


    /**
     * Método para mostrar los cantidades de indicadores en cada TextView
     */
     public void mostrarIndicadoresEnLosTextViews (List<IndicadorEvento> totalDeIndicadoresPorCadaEvento,
                                                   List<IndicadorEvento> proximosAvVencer){
        // Próximos a vencer reads its own list. The other four counts come from the shared totals
        // list, each picked out by its TipoEvento value.
        dashBoardFragmento_tvProximasAVencer
                .setText(
                        dashBoardFragmentoPresentador
                        .obtenerTextoDelListadoDeIndicadores(proximosAvVencer,
                                TipoEvento.PROXIMOS_A_VENCER.getValor()));

        dashBoardFragmento_tvNovedades
                .setText(dashBoardFragmentoPresentador
                        .obtenerTextoDelListadoDeIndicadores(
                                totalDeIndicadoresPorCadaEvento,
                                TipoEvento.NOVEDADES.getValor()));

        dashBoardFragmento_tvAusentismos
                .setText(dashBoardFragmentoPresentador
                        .obtenerTextoDelListadoDeIndicadores(
                                totalDeIndicadoresPorCadaEvento,
                                TipoEvento.AUSENTISMOS.getValor()));

        dashBoardFragmento_tvVacaciones
                .setText(dashBoardFragmentoPresentador
                        .obtenerTextoDelListadoDeIndicadores(
                                totalDeIndicadoresPorCadaEvento,
                                TipoEvento.VACACIONES.getValor()));

        dashBoardFragmento_tvTodos
                .setText(dashBoardFragmentoPresentador
                        .obtenerTextoDelListadoDeIndicadores(
                                totalDeIndicadoresPorCadaEvento,
                                TipoEvento.TODOS.getValor()));
    }




    /**
     * Shows the activity's progress bar before the query starts. The request is kept in a field so
     * iniciarActividadDetalleEventoActivity can pass the same object on.
     */
    private void metodoParaConsultarTiposEventos(int tipoEvento){
        ((DashBoardActivity) getActivity()).mostrarBarraProgreso();
        equiposValidadorPorEvento = new EquiposValidadorPorEvento();
        // Type, validator teams and approval flag are all set before the presenter call, so the
        // presenter receives a complete request.
        equiposValidadorPorEvento.setTipoEvento(tipoEvento);
        equiposValidadorPorEvento.setEquiposValidador(equiposValidador);
        equiposValidadorPorEvento.setEventosArobados(eventosAprobados);
        dashBoardFragmentoPresentador.crearHiloParaIniciarProcesoDeConsultarEventos(equiposValidadorPorEvento);

    }


 }
