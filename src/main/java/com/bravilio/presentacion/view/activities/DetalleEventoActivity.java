/*
 * Shows the events of several employees in an expandable list, lets the user check them and sends
 * the checked ones to the presenter for approval or withdrawal. The full list arrives from the
 * intent or saved state and is kept in an insertion-ordered map. The adapter shows either that
 * full list or the result of filtering it. Filters for employee name, team, date range and event
 * type are stored in filtrosMap, and each one is paired with a removable chip view in
 * vistasDeFiltrosAplicadosMap. After any filter change the presenter is asked to re-run the
 * filters. It reads the map through obtenerFiltrosMap and obtenerListaDeEventosParaFiltrar, then
 * pushes the result back through cargarListaFiltrada. Presenter callbacks that touch views are
 * posted with runOnUiThread, so they can be called from other threads.
 */
package com.bravilio.presentacion.view.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.Filtros;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.StringConEstado;
import com.bravilio.dominio.modelonegocio.TipoEvento;
import com.bravilio.dominio.util.Filtro;
import com.bravilio.dominio.util.PredicadosParaFiltros;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.Formatos;
import com.bravilio.presentacion.presenters.DetalleEventoPresentador;
import com.bravilio.presentacion.view.DetalleEventoExpandibleAdapterView;
import com.bravilio.presentacion.view.DetalleEventoView;
import com.bravilio.presentacion.view.adapters.DetalleEventoExpandibleListViewAdapterAnimacion;
import com.bravilio.presentacion.view.adapters.ListaInactivarItemsAdapter;
import com.bravilio.presentacion.view.controls.CustomTextViewNormal;
import com.bravilio.presentacion.view.controls.DatePickerDialogPropio;
import com.bravilio.presentacion.view.controls.ListViewExpandible;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DetalleEventoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, DetalleEventoView, DetalleEventoExpandibleAdapterView, SearchView.OnQueryTextListener {
    @InjectView(R.id.detalle_rlListaDesplegable)
    RelativeLayout detalle_rlListaDesplegable;

    @InjectView(R.id.detalle_btnAprobar)
    Button detalle_btnAprobar;

    @InjectView(R.id.template_toolbar)
    Toolbar template_toolbar;

    @InjectView(R.id.lista_detalles)
    ListViewExpandible listViewExpandible;

    @InjectView(R.id.chk_todos)
    CheckBox chkTodos;

    @InjectView(R.id.imgview_filtro_equipo)
    ImageView imgFiltroEquipo;

    @InjectView(R.id.imgview_filtro_fecha)
    ImageView imgFiltroFecha;

    @InjectView(R.id.imgview_filtro_evento)
    ImageView imgFiltroEvento;

    @InjectView(R.id.detalle_tvCancelarFiltros)
    TextView detalle_tvCancelarFiltros;

    @InjectView(R.id.detalle_tvFiltroEquipo)
    TextView detalle_tvFiltroEquipo;

    @InjectView(R.id.detalle_tvFiltroFecha)
    TextView detalle_tvFiltroFecha;

    @InjectView(R.id.detalle_tvFiltroEvento)
    TextView detalle_tvFiltroEvento;

    @InjectView(R.id.detalle_srlContenedor)
    SwipeRefreshLayout detalle_srlContenedor;

    @InjectView(R.id.detalle_llContenedorDeFiltrosAplicados)
    LinearLayout detalle_llContenedorDeFiltrosAplicados;

    @InjectView(R.id.linear_layout_filtro_evento)
    LinearLayout linearLayoutFiltroEvento;

    /**
     * Filled by the dependency container in onCreate, after the views are bound and before
     * agregarVista registers this activity as its view.
     */
    @Inject
    DetalleEventoPresentador detalleEventoPresentador;

    /**
     * Replaced with a new instance whenever the presenter delivers a fresh list in
     * cargarAdapterDeListaDesplegable. Its current list is the filtered one whenever filters are
     * active.
     */
    DetalleEventoExpandibleListViewAdapterAnimacion detalleEventosExpandibleListViewAdapter;

    EquiposValidadorPorEvento equiposValidador;
    List<StringConEstado> listaStringConEstadoParaEquipos;
    List<StringConEstado> listaStringConEstadoParaTipoEvento;
    String usuario, tituloDelToolbar;
    int idValidador, colorEventoSeleccionado, cantidadDeEventosPorAprobar, eventoSeleccionado;
    boolean aprobados;
    /**
     * Holds the full, unfiltered data. Filtering, saved state and expansion tracking all read from
     * this map, never from the adapter's list.
     */
    Map<String, EventosPorFuncionario> eventosPorFuncionarioMap;
    AlertDialog.Builder builderDeFiltros;
    Date fechaInicioParaFiltrar;
    /**
     * True when the next onDateSet call carries the start date of the range, false when it carries
     * the end date.
     */
    boolean fechaInicioParaFiltrarSeleccionada = true;

    /**
     * Keyed by Filtros values, with at most one filter per kind. The presenter combines these
     * entries when realizarFiltros runs.
     */
    Map<Integer, Filtro<EventosPorFuncionario>> filtrosMap;
    /**
     * Chips shown in detalle_llContenedorDeFiltrosAplicados, keyed like filtrosMap. It also holds
     * the fixed ESTADO chip and, for a single-event screen, a fixed EVENTO chip, and neither of
     * these has a filtrosMap entry.
     */
    Map<Integer, View> vistasDeFiltrosAplicadosMap;

    SearchView searchView;
    EditText searchEditText;

    ListaInactivarItemsAdapter listaInactivarItemsAdapterEquipo;
    ListaInactivarItemsAdapter listaInactivarItemsAdapterEvento;
    List<Integer> listaEventosParaFiltros = new ArrayList<>();

   /**
    * Set when the user pulls to refresh and cleared in desactivarSwipeRefresh. The presenter reads
    * it through isSwipeRefreshActivo.
    */
   boolean swipeRefreshLayoutActivo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle);

        // Views must be bound before anything below uses them, and the presenter must be injected
        // before agregarVista.
        ButterKnife.inject(this);
        dependencia.getContenedor().build().inject(this);
        detalleEventoPresentador.agregarVista(this, validadorInternet);
        crearBarraProgreso();
        Intent datos = getIntent();

        filtrosMap = new HashMap<>();
        vistasDeFiltrosAplicadosMap = new HashMap<>();
        ListaEventosPorFuncionarios listaEventosPorFuncionarios;
        // After recreation the list comes from saved state, which is built from the map's values.
        // Every other value still comes from the intent.
        if (savedInstanceState != null) {
            listaEventosPorFuncionarios = new ListaEventosPorFuncionarios((Collection<EventosPorFuncionario>) savedInstanceState.getSerializable("listaDeConceptos"));
        } else {
            listaEventosPorFuncionarios = new ListaEventosPorFuncionarios((Collection<EventosPorFuncionario>) datos.getSerializableExtra("listaDeConceptos"));
        }

        // The map must exist before the adapter and filters use it.
        cargarMapDeEventosPorFuncionario(listaEventosPorFuncionarios);

        equiposValidador = (EquiposValidadorPorEvento) datos.getSerializableExtra("equiposValidador");
        usuario = datos.getStringExtra("nombreUsuario");
        // These extras fall back to -1 when absent. colorEventoSeleccionado is later used as a
        // background resource id.
        idValidador = datos.getIntExtra("idValidador", -1);
        colorEventoSeleccionado = datos.getIntExtra("colorEventoSeleccionado", -1);
        eventoSeleccionado = datos.getIntExtra("eventoSeleccionado", -1);
        // The toolbar title is the capitalised name of the selected event type.
        // validarTipoDeEventoParaInactivarFiltroEvento also reuses it as chip text.
        tituloDelToolbar = Formatos.obtenerStringConPrimeraLetraMayuscula(TipoEvento.obtenerStringEnumTipoEvento(eventoSeleccionado));
        cantidadDeEventosPorAprobar = listaEventosPorFuncionarios.obtenerCantidadTotalDeEventos();
        aprobados = datos.getBooleanExtra("eventosAprobados", false);
        listaEventosParaFiltros = datos.getIntegerArrayListExtra("indicadoresEventos");

        detalleEventosExpandibleListViewAdapter = new DetalleEventoExpandibleListViewAdapterAnimacion(this, this, listaEventosPorFuncionarios, listViewExpandible);
        listViewExpandible.setAdapter(detalleEventosExpandibleListViewAdapter);

        creacionToolbar();
        cargarGlobalLayoutListenerDelRelativeLayoutDeLaListaDesplegableParaControlarElTamañoDeLaPantalla();
        builderDeFiltros = new AlertDialog.Builder(this);
        builderDeFiltros.setCancelable(true);

        // Builds the per-team and per-event-type entries used by the filter dialogs, computed from
        // the full list.
        listaStringConEstadoParaEquipos = listaEventosPorFuncionarios.obtenerListaDeEstadosDeLosEquiposParaControlarSuEstado(equiposValidador.getEquiposValidador());
        listaStringConEstadoParaTipoEvento = listaEventosPorFuncionarios.obtenerListaDeEventosParaControlarSuEstado(listaEventosParaFiltros);
        cargarAdapterInactivarItems(this, R.layout.template_textview_lista_filtro, listaStringConEstadoParaEquipos, listaStringConEstadoParaTipoEvento);
        // cargarFiltroDeEstado adds the state chip first, so it always sits at the start of the
        // chip row.
        cargarFiltroDeEstado();
        // Runs after ButterKnife has attached the click listener, so its setClickable(false) is
        // the last word and really disables the event filter.
        validarTipoDeEventoParaInactivarFiltroEvento(eventoSeleccionado);
        cargarListenerSwipeRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the full map contents rather than the adapter's possibly filtered list, so a
        // rotation never loses hidden entries.
        outState.putSerializable("listaDeConceptos", new ListaEventosPorFuncionarios(eventosPorFuncionarioMap.values()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detalle, menu);
        MenuItem menuItem = menu.findItem(R.id.accion_filtro);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.texto_buscar_funcionario));
        searchView.setOnQueryTextListener(this);
        // search_src_text is the id of the SearchView's inner text field, so the field can be
        // restyled here and cleared in cancelarFiltroDeNombreFuncionario.
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.green_edit_text_login));
        searchEditText.setHintTextColor(getResources().getColor(R.color.green_hint_edit_text_login));
        searchEditText.setBackgroundResource(R.drawable.line_edittext);
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.buscar, 0, 0, 0);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean estaSeleccionado;
        // Log-out hands RESULT_OK back to the caller before leaving, and the caller can use it to
        // end the session.
        if (item.getItemId() == R.id.accion_cerrar_sesion) {
            setResult(RESULT_OK);
            onBackPressed();
            estaSeleccionado = true;
        } else {
            estaSeleccionado = super.onOptionsItemSelected(item);
        }
        return estaSeleccionado;
    }

    @OnCheckedChanged(R.id.chk_todos)
    public void onChechekChangedChkTodos(CompoundButton compoundButton, boolean estaChequeado) {
        if (estaChequeado) {
            chkTodos.setButtonDrawable(R.mipmap.checkbox_on);
        } else {
            chkTodos.setButtonDrawable(R.mipmap.checkbox_off);
        }
    }

    @OnClick(R.id.chk_todos)
    public void onCheckedChangedChkTodos() {
        boolean estaChequeado = chkTodos.isChecked();
        cambiarEstadoDeChequeoDeLosEventosPor(estaChequeado);
    }

    @OnClick(R.id.detalle_btnAprobar)
    public void onClickBtnAprobar() {
        EventosValidadorParaAprobar eventosValidadorParaAprobar = new EventosValidadorParaAprobar();
        eventosValidadorParaAprobar.setUsuario(usuario);
        eventosValidadorParaAprobar.setIdValdiador(idValidador);
        eventosValidadorParaAprobar.setListaEventosPorFuncionarios(detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().obtenerEventosParaAprobar());
        detalleEventoPresentador.validarListaDeEventosChequeadosParaAprobar(eventosValidadorParaAprobar, aprobados);
    }

    @Override
    public void mostrarAlertDialogParaActualizarListaDeEventos(String descripcion) {
        // Posted to the UI thread because dialogs can only be built there.
        runOnUiThread(() -> crearYMostrarALertDialogParaActualizarListaDeEventosPorFuncionario(descripcion));
    }

    @Override
    public void mostrarAlertDialogParaConsultarListadoDeEventosNuevamente(int mensaje) {
        runOnUiThread(() -> crearYMostrarAlertDIalogParaConsultarListadoDeEventosNuevamente(getResources().getString(mensaje)));
    }

    @Override
    public void mostrarAlertDialogParaConsultarListadoDeEventosNuevamente(String mensaje) {
        runOnUiThread(() -> crearYMostrarAlertDIalogParaConsultarListadoDeEventosNuevamente(mensaje));
    }

    @Override
    public EquiposValidadorPorEvento obtenerEquiposValidador() {
        return equiposValidador;
    }

    @Override
    public void cargarAdapterDeListaDesplegable(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        // Order matters here. The map is rebuilt first, so cancelarFiltros re-filters the new
        // data. The count is reset before the title is redrawn from it.
        runOnUiThread(() -> {
            cargarMapDeEventosPorFuncionario(listaEventosPorFuncionarios);
            detalleEventosExpandibleListViewAdapter = new DetalleEventoExpandibleListViewAdapterAnimacion(this, this, listaEventosPorFuncionarios, listViewExpandible);
            listViewExpandible.setAdapter(detalleEventosExpandibleListViewAdapter);
            cantidadDeEventosPorAprobar = listaEventosPorFuncionarios.obtenerCantidadTotalDeEventos();
            // setChecked does not trigger the click handler, so this only resets the box without
            // changing each event.
            chkTodos.setChecked(false);
            cancelarFiltros();
            cargarTituloDelToolbar();
        });
    }

    @Override
    public void finalizarActividad() {
        runOnUiThread(() -> {
            finish();
        });
    }

    @Override
    public ListaEventosPorFuncionarios obtenerListaDeEventosParaFiltrar() {
        // A new list over the map's values, so every filter pass starts from the full data and not
        // from an earlier result.
        return new ListaEventosPorFuncionarios(eventosPorFuncionarioMap.values());
    }

    @Override
    public void cargarListaFiltrada(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        // Empties the list the adapter currently holds and refreshes it before the new list is
        // set. The map's entries are untouched because the map owns them separately.
        colapsarItemsDelListViewParaFiltrar();
        recargarAdapterParaInactivarItems(listaEventosPorFuncionarios);
        detalleEventosExpandibleListViewAdapter.setListaEventosPorFuncionarios(listaEventosPorFuncionarios);
        // The select-all box mirrors whether the entries of the filtered list are all selected.
        chkTodos.setChecked(listaEventosPorFuncionarios.validarEstadoSeleccionadoListaEventoPorFuncionario());
        detalleEventosExpandibleListViewAdapter.notifyDataSetInvalidated();
        // Runs last so the cancel-filters link reflects the filtrosMap state after this pass.
        validarCantidadDeFiltrosAplicadosParaMostrarUOcultarBotonDeCancelarFiltros();
    }

    /**
     * Recomputes the team and event-type entries from the filtered list, so the filter dialogs
     * reflect only what is currently shown.
     */
    private void recargarAdapterParaInactivarItems(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        listaStringConEstadoParaEquipos = listaEventosPorFuncionarios.obtenerListaDeEstadosDeLosEquiposParaControlarSuEstado(equiposValidador.getEquiposValidador());
        listaInactivarItemsAdapterEquipo.setListaDeStringConEstados(listaStringConEstadoParaEquipos);
        listaStringConEstadoParaTipoEvento = listaEventosPorFuncionarios.obtenerListaDeEventosParaControlarSuEstado(listaEventosParaFiltros);
        listaInactivarItemsAdapterEvento.setListaDeStringConEstados(listaStringConEstadoParaTipoEvento);
    }

    @Override
    public Map<Integer, Filtro<EventosPorFuncionario>> obtenerFiltrosMap() {
        return filtrosMap;
    }

    @Override
    public boolean isEventosAprobados() {
        return aprobados;
    }

    @Override
    public void mostrarAlertDialogParaFinalizarActividad(int mensaje) {
        runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(R.string.titulo_informacion);
            builder.setMessage(mensaje);
            // Uses finalizarActividad, so finishing is posted to the UI thread like the other
            // callbacks.
            builder.setPositiveButton(R.string.accion_aceptar, (dialog, which) -> finalizarActividad());
            builder.create().show();
        });
    }

    @Override
    public boolean isSwipeRefreshActivo() {
        return swipeRefreshLayoutActivo;
    }

    @Override
    public void desactivarSwipeRefresh() {
        runOnUiThread(() -> {
            detalle_srlContenedor.setRefreshing(false);
            swipeRefreshLayoutActivo = false;
        });
    }

    /**
     * An unchecked item always unchecks the select-all box. A checked item checks the box only
     * when every entry is checked. For example, with 5 entries and 4 checked the box stays off,
     * and checking the fifth gives 5 == 5 and turns it on.
     */
    @Override
    public void cambiarEstadoDelCheckTodos(boolean estaChequeado) {
       if(chkTodos.isChecked() && !estaChequeado){
           chkTodos.setChecked(estaChequeado);
       }else if(estaChequeado && detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().obtenerCantidadDeEventosPorFuncionarioChequeados() == detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().size()){
           chkTodos.setChecked(estaChequeado);
       }
    }

    @Override
    public void mostrarAlertDialogConStringDeJustificacion(String justificacion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.titulo_justificacion);
        builder.setMessage(justificacion);
        builder.setPositiveButton(R.string.accion_aceptar, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void modificarEstadoDeExpandidoEnELMapConId(String idUnico, boolean estaExpandido) {
        // idUnico must be a key built the same way as in cargarMapDeEventosPorFuncionario. The
        // expansion state is stored on the map's entry so it survives re-filtering.
        eventosPorFuncionarioMap.get(idUnico).setExpandido(estaExpandido);
    }

    @Override
    public boolean estaExpandidoElEventoPorFuncionarioConId(String idUnico) {
        return eventosPorFuncionarioMap.get(idUnico).isExpandido();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Each keystroke re-filters by name. Returning false leaves the default SearchView handling in
     * place.
     */
    @Override
    public boolean onQueryTextChange(String nombreFuncionario) {
        cargarDatosParaFiltrarPorFuncionario(nombreFuncionario);
        return false;
    }

    @OnClick(R.id.linear_layout_filtro_fecha)
    public void filtrarPorFecha(View view) {
        // The first picker opens on today's date and asks for the start of the range.
        Calendar calendar = Calendar.getInstance();
        int anioActual = calendar.get(Calendar.YEAR);
        int mesActual = calendar.get(Calendar.MONTH);
        int diaActual = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialogPropio datePickerDialog = new DatePickerDialogPropio(this, this, anioActual, mesActual, diaActual, R.string.titulo_fecha_inicio);
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // This runs as two steps. The first call stores the start and opens a second picker,
        // pre-set to that start date and titled for the end date. The second picker's dismiss
        // listener restores the flag whether the user picks or cancels, so the next range starts
        // again with a start date.
        if (fechaInicioParaFiltrarSeleccionada) {
            fechaInicioParaFiltrarSeleccionada = false;
            // Month is zero-based in the picker, so 1 is added. For example, year y, monthOfYear 0
            // and dayOfMonth 5 give the text "y-1-5" before it is parsed.
            String stringFechaInicioParaFiltrar = String.valueOf(year).concat("-").concat(String.valueOf(monthOfYear + 1).concat("-").concat(String.valueOf(dayOfMonth)));
            fechaInicioParaFiltrar = Formatos.convertirStrinADate(stringFechaInicioParaFiltrar);
            DatePickerDialogPropio datePickerDialog = new DatePickerDialogPropio(this, this, year, monthOfYear, dayOfMonth, R.string.titulo_fecha_fin);
        datePickerDialog.setOnDismissListener(dialog ->{
            fechaInicioParaFiltrarSeleccionada = true;
            dialog.dismiss();
        });
            datePickerDialog.show();
        } else {
            String stringFechaFinParaFiltrar = String.valueOf(year).concat("-").concat(String.valueOf(monthOfYear + 1).concat("-").concat(String.valueOf(dayOfMonth)));
            Date fechaFinParaFiltrar = Formatos.convertirStrinADate(stringFechaFinParaFiltrar);
            // A range is only applied when the end is not before the start. Otherwise no filter
            // changes and an information dialog is shown.
            if(detalleEventoPresentador.fechaFinEsMayorOIgualAFechaInicio(fechaInicioParaFiltrar, fechaFinParaFiltrar)) {
                prepararDatosParaFiltrarPorFecha(fechaInicioParaFiltrar, fechaFinParaFiltrar);
            }else{
                mostrarAlertDialogDeInformacionGeneral(R.string.titulo_informacion, R.string.mensaje_fechas_erroneas);
            }
        }
    }

    @OnClick(R.id.linear_layout_filtro_equipo)
    public void filtrarPorEquipo(View view) {
        // The tapped row position is used directly as an index into the validator's team list in
        // cargarDatosParaFiltrarPorEquipo.
        mostrarAlertDialogDeFiltros(R.string.titulo_filtro_equipo, listaInactivarItemsAdapterEquipo, (dialog, posicion) -> cargarDatosParaFiltrarPorEquipo(posicion));
    }

    @OnClick(R.id.linear_layout_filtro_evento)
    public void filtrarPorEvento(View view) {
        // Rows are zero-based and event type values are offset by one, so the first row filters by
        // type 1, the second by type 2, and so on.
        mostrarAlertDialogDeFiltros(R.string.titulo_filtro_tipo_evento, listaInactivarItemsAdapterEvento, (dialogInterface, posicion) -> cargardatosParaFiltrarPorTipoDeEvento(posicion + 1));
    }

    @OnClick(R.id.detalle_tvCancelarFiltros)
    public void onClickTvCancelarFiltros() {
        cancelarFiltros();
    }

    private void cargarTituloDelToolbar() {
        // Shows the title, two spaces, then the total event count from the last loaded list, not
        // the filtered count.
        template_toolbar.setTitle(tituloDelToolbar.concat("  ").concat(String.valueOf(cantidadDeEventosPorAprobar)));
    }

    private void cargarAdapterInactivarItems(DetalleEventoActivity detalleEventoActivity, int template_textview_lista_filtro, List<StringConEstado> listaStringConEstadoParaEquipos, List<StringConEstado> listaStringConEstadoParaTipoEvento) {
        listaInactivarItemsAdapterEquipo = new ListaInactivarItemsAdapter(detalleEventoActivity, template_textview_lista_filtro, listaStringConEstadoParaEquipos);
        listaInactivarItemsAdapterEvento = new ListaInactivarItemsAdapter(detalleEventoActivity, template_textview_lista_filtro, listaStringConEstadoParaTipoEvento);
    }

    /**
     * Adds a chip for approved or pending state with its close icon hidden. It is not put in
     * filtrosMap, so the chip cannot be removed and does not make the cancel-filters link appear.
     */
    private void cargarFiltroDeEstado() {
        int titulo;
        if (aprobados) {
            titulo = R.string.titulo_aprobados;
        } else {
            titulo = R.string.titulo_por_aprobar;
        }
        View view = obtenerViewParaAnadirALosItemsFiltrados(null, getResources().getString(titulo));
        view.findViewById(R.id.templateFiltros_ivCancelar).setVisibility(View.GONE);
        detalle_llContenedorDeFiltrosAplicados.addView(view);
        vistasDeFiltrosAplicadosMap.put(Filtros.ESTADO.getValue(), view);
        int tituloDelBoton;
        if (aprobados){
            tituloDelBoton = R.string.detalle_btn_desautorizar;
        }else{
            tituloDelBoton = R.string.detalle_btn_aprobar;
        }
        // The approve button becomes a withdraw button with its own background when this screen
        // lists already approved events.
        int background = aprobados ? R.drawable.color_boton_desautorizar : R.drawable.color_boton_login;
        detalle_btnAprobar.setText(tituloDelBoton);
        detalle_btnAprobar.setBackgroundResource(background);
    }

    private void validarTipoDeEventoParaInactivarFiltroEvento(Integer tipoEvento) {
        if(tipoEvento != TipoEvento.TODOS.getValor() && tipoEvento != TipoEvento.PROXIMOS_A_VENCER.getValor()){
            linearLayoutFiltroEvento.setClickable(false);
            imgFiltroEvento.setImageResource(R.mipmap.icon_filtro_evento_verde);
            detalle_tvFiltroEvento.setTextColor(getResources().getColor(R.color.color_texto_filtro_aplicado));
            View view = obtenerViewParaAnadirALosItemsFiltrados(null, tituloDelToolbar);
            view.findViewById(R.id.templateFiltros_ivCancelar).setVisibility(View.GONE);
            detalle_llContenedorDeFiltrosAplicados.addView(view);
            vistasDeFiltrosAplicadosMap.put(Filtros.EVENTO.getValue(), view);
        }
    }

    private void crearYMostrarALertDialogParaActualizarListaDeEventosPorFuncionario(String descripcion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.titulo_informacion);
        builder.setMessage(descripcion);
        // Accepting re-queries the event list through the presenter. The dialog cannot be
        // dismissed any other way.
        builder.setPositiveButton(R.string.accion_aceptar, (dialog, which) -> detalleEventoPresentador.crearHiloParaConsultarListadoDeEventos());
        builder.create().show();
    }

    private void cargarMapDeEventosPorFuncionario(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        // A LinkedHashMap keeps the list's order for the adapter and saved state.
        eventosPorFuncionarioMap = new LinkedHashMap<>();

        for (EventosPorFuncionario eventosPorFuncionario : listaEventosPorFuncionarios) {
            // The key joins the employee name, event type and concept id, so name N with type 2
            // and concept 15 gives "N215". The first entry for a key is kept and later duplicates
            // are dropped.
            String idUnico = eventosPorFuncionario.getNombreFuncionario().concat(String.valueOf(eventosPorFuncionario.getTipoEvento())).concat(String.valueOf(eventosPorFuncionario.getIdConcepto()));
            if (!eventosPorFuncionarioMap.containsKey(idUnico)) {
                eventosPorFuncionarioMap.put(idUnico, eventosPorFuncionario);
            }
        }
    }

    private void cambiarEstadoDeChequeoDeLosEventosPor(boolean isChecked) {
        // Checks or unchecks only the entries in the adapter's current list, so with filters on,
        // hidden entries keep their state.
        ListaEventosPorFuncionarios listaEventosPorFuncionarios = detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().cambiarEstadoDeChequeoA(isChecked);
        detalleEventosExpandibleListViewAdapter.setListaEventosPorFuncionarios(listaEventosPorFuncionarios);
        detalleEventosExpandibleListViewAdapter.notifyDataSetChanged();
    }

    //Metodos de la barra de título del toolbar
    private void creacionToolbar() {
        cargarTituloDelToolbar();
        template_toolbar.setBackgroundResource(colorEventoSeleccionado);
        template_toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        setSupportActionBar(template_toolbar);

        // The back arrow behaves like the system back button.
        template_toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void crearYMostrarAlertDIalogParaConsultarListadoDeEventosNuevamente(String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.titulo_informacion);
        builder.setMessage(mensaje);
        builder.setPositiveButton(R.string.accion_cargar_de_nuevo, (dialog, which) -> detalleEventoPresentador.crearHiloParaConsultarListadoDeEventos());
        // Cancelling closes the screen, since there is no list to show.
        builder.setNegativeButton(R.string.accion_cancelar, (dialog, which) -> finalizarActividad());
        builder.create().show();
    }

    private void cargarGlobalLayoutListenerDelRelativeLayoutDeLaListaDesplegableParaControlarElTamañoDeLaPantalla() {
        detalle_rlListaDesplegable.getViewTreeObserver().
                addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    detalle_rlListaDesplegable.getWindowVisibleDisplayFrame(r);

                    int screenHeight = detalle_rlListaDesplegable.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight >(screenHeight * 0.15)) {
                    // keyboard is opened
                    detalle_btnAprobar.setVisibility(View.GONE);
                }
                else {
                    // keyboard is closed
                    new Handler().postDelayed(() -> detalle_btnAprobar.setVisibility(View.VISIBLE), 40);
                }
            });
    }

    /**
     * The same builder is shared by both filter dialogs. Title, adapter and click listener are
     * overwritten each time, so the last caller's values are the ones shown.
     */
    private void mostrarAlertDialogDeFiltros(int titulo, ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        builderDeFiltros.setTitle(titulo);
        builderDeFiltros.setAdapter(listAdapter, onClickListener);
        builderDeFiltros.setNegativeButton(R.string.accion_cancelar, (dialogInterface, i) -> dialogInterface.dismiss());
        builderDeFiltros.create().show();
    }

    private void cargarDatosParaFiltrarPorFuncionario(String nombreFuncionario) {
        // Clearing the search text removes the name chip and its filter. Any other text replaces
        // the name filter and re-runs filtering.
        if (nombreFuncionario.isEmpty() && vistasDeFiltrosAplicadosMap.containsKey(Filtros.NOMBRE_FUNCIONARIO.getValue())) {
            detalle_llContenedorDeFiltrosAplicados.removeView(vistasDeFiltrosAplicadosMap.get(Filtros.NOMBRE_FUNCIONARIO.getValue()));
            eliminarFiltroDe(Filtros.NOMBRE_FUNCIONARIO.getValue());
        } else {
            filtrosMap.put(Filtros.NOMBRE_FUNCIONARIO.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeFuncionario(nombreFuncionario)));
            detalleEventoPresentador.realizarFiltros();
            if (vistasDeFiltrosAplicadosMap.containsKey(Filtros.NOMBRE_FUNCIONARIO.getValue())) {
                // An existing chip only gets its text updated, so typing does not add a new chip
                // per keystroke.
                CustomTextViewNormal textViewNormal = (CustomTextViewNormal) vistasDeFiltrosAplicadosMap.get(Filtros.NOMBRE_FUNCIONARIO.getValue()).findViewById(R.id.templateFiltros_tvFiltro);
                textViewNormal.setText(nombreFuncionario);
            } else {
                // Tapping the chip removes it, clears the search box and drops the name filter.
                View view = obtenerViewParaAnadirALosItemsFiltrados(componente -> {
                    detalle_llContenedorDeFiltrosAplicados.removeView(componente);
                    cancelarFiltroDeNombreFuncionario();
                    eliminarFiltroDe(Filtros.NOMBRE_FUNCIONARIO.getValue());
                }, nombreFuncionario);
                detalle_llContenedorDeFiltrosAplicados.addView(view);
                vistasDeFiltrosAplicadosMap.put(Filtros.NOMBRE_FUNCIONARIO.getValue(), view);
            }
        }
    }

    private void cancelarFiltroDeNombreFuncionario() {
        // Clears both the inner text field and the query, then collapses the search view back to
        // its icon.
        searchEditText.setText("");
        searchView.setQuery("", false);
        searchView.onActionViewCollapsed();
    }

    private void cargarDatosParaFiltrarPorEquipo(int posicion) {
        String equipo = equiposValidador.getEquiposValidador().get(posicion).getValor();
        // Replaces any earlier team filter, because filtrosMap keeps one entry per filter kind.
        filtrosMap.put(Filtros.EQUIPOS.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeEquipo(equipo)));
        detalleEventoPresentador.realizarFiltros();
        if (vistasDeFiltrosAplicadosMap.containsKey(Filtros.EQUIPOS.getValue())) {
            CustomTextViewNormal textViewNormal = (CustomTextViewNormal) vistasDeFiltrosAplicadosMap.get(Filtros.EQUIPOS.getValue()).findViewById(R.id.templateFiltros_tvFiltro);
            textViewNormal.setText(equipo);
        } else {
            // The first team filter creates a removable chip and turns the team icon and label
            // green. Removing the chip turns them grey again.
            View view = obtenerViewParaAnadirALosItemsFiltrados(componente -> {
                detalle_llContenedorDeFiltrosAplicados.removeView(componente);
                imgFiltroEquipo.setImageResource(R.mipmap.icon_filtro_equipo_gris);
                detalle_tvFiltroEquipo.setTextColor(getResources().getColor(R.color.color_texto_filtro_desactivado));
                eliminarFiltroDe(Filtros.EQUIPOS.getValue());
            }, equipo);
            detalle_llContenedorDeFiltrosAplicados.addView(view);
            vistasDeFiltrosAplicadosMap.put(Filtros.EQUIPOS.getValue(), view);
            imgFiltroEquipo.setImageResource(R.mipmap.icon_filtro_equipo_verde);
            detalle_tvFiltroEquipo.setTextColor(getResources().getColor(R.color.color_texto_filtro_aplicado));
        }
    }

    private void prepararDatosParaFiltrarPorFecha(Date fechaInicioParaFiltrar, Date fechaFinParaFiltrar) {
        filtrosMap.put(Filtros.FECHA.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadoParaFiltrarEnUnRangoDeFecha(fechaInicioParaFiltrar, fechaFinParaFiltrar)));
        // The chip text is the start and end dates joined by " / ".
        String filtroDeFecha = Formatos.convertirDateAString(fechaInicioParaFiltrar).concat(" / ").concat(Formatos.convertirDateAString(fechaFinParaFiltrar));
        detalleEventoPresentador.realizarFiltros();
        if (vistasDeFiltrosAplicadosMap.containsKey(Filtros.FECHA.getValue())) {
            CustomTextViewNormal textViewNormal = (CustomTextViewNormal) vistasDeFiltrosAplicadosMap.get(Filtros.FECHA.getValue()).findViewById(R.id.templateFiltros_tvFiltro);
            textViewNormal.setText(filtroDeFecha);
        } else {
            View view = obtenerViewParaAnadirALosItemsFiltrados(componente -> {
                detalle_llContenedorDeFiltrosAplicados.removeView(componente);
                imgFiltroFecha.setImageResource(R.mipmap.icon_filtro_fecha_gris);
                detalle_tvFiltroFecha.setTextColor(getResources().getColor(R.color.color_texto_filtro_desactivado));
                eliminarFiltroDe(Filtros.FECHA.getValue());
            }, filtroDeFecha);
            detalle_tvFiltroFecha.setTextColor(getResources().getColor(R.color.color_texto_filtro_aplicado));
            detalle_llContenedorDeFiltrosAplicados.addView(view);
            vistasDeFiltrosAplicadosMap.put(Filtros.FECHA.getValue(), view);
            imgFiltroFecha.setImageResource(R.mipmap.icon_filtro_fecha_verde);
        }
    }

    private void cargardatosParaFiltrarPorTipoDeEvento(int posicion) {
        String nombreEvento = Formatos.obtenerStringConPrimeraLetraMayuscula(TipoEvento.obtenerStringEnumTipoEvento(posicion));
        // The event filter uses the same value as the chip text, so both always describe the same
        // type.
        filtrosMap.put(Filtros.EVENTO.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadParaFiltrarPorTipoDeEvento(posicion)));
        detalleEventoPresentador.realizarFiltros();
        if (vistasDeFiltrosAplicadosMap.containsKey(Filtros.EVENTO.getValue())) {
            CustomTextViewNormal textViewNormal = (CustomTextViewNormal) vistasDeFiltrosAplicadosMap.get(Filtros.EVENTO.getValue()).findViewById(R.id.templateFiltros_tvFiltro);
            textViewNormal.setText(nombreEvento);
        } else {
            View view = obtenerViewParaAnadirALosItemsFiltrados(componente -> {
                detalle_llContenedorDeFiltrosAplicados.removeView(componente);
                imgFiltroEvento.setImageResource(R.mipmap.icon_filtro_evento_gris);
                detalle_tvFiltroEvento.setTextColor(getResources().getColor(R.color.color_texto_filtro_desactivado));
                eliminarFiltroDe(Filtros.EVENTO.getValue());
            }, nombreEvento);
            detalle_llContenedorDeFiltrosAplicados.addView(view);
            vistasDeFiltrosAplicadosMap.put(Filtros.EVENTO.getValue(), view);
            imgFiltroEvento.setImageResource(R.mipmap.icon_filtro_evento_verde);
            detalle_tvFiltroEvento.setTextColor(getResources().getColor(R.color.color_texto_filtro_aplicado));
        }
    }

    private View obtenerViewParaAnadirALosItemsFiltrados(View.OnClickListener onClickListener, String texto) {
        // Inflated without a parent so the caller decides where to add it. A null listener is used
        // for the fixed chips, which cannot be removed.
        View view = getLayoutInflater().inflate(R.layout.tempate_para_filtros, null);
        view.setOnClickListener(onClickListener);
        CustomTextViewNormal customTextViewNormal = (CustomTextViewNormal) view.findViewById(R.id.templateFiltros_tvFiltro);
        customTextViewNormal.setText(texto);
        return view;
    }

    /**
     * Removes both the filter and the chip entry, then re-filters. Removing the chip view from the
     * layout is left to the caller.
     */
    private void eliminarFiltroDe(int filtro) {
        filtrosMap.remove(filtro);
        vistasDeFiltrosAplicadosMap.remove(filtro);
        detalleEventoPresentador.realizarFiltros();
    }

    private void cancelarFiltros() {
        // The event filter is only cleared when the user could set it, meaning when the screen
        // shows all types or near-due events. The fixed single-type chip stays.
        if((eventoSeleccionado == TipoEvento.TODOS.getValor()) || (eventoSeleccionado == TipoEvento.PROXIMOS_A_VENCER.getValor())){
            if (filtrosMap.containsKey(Filtros.EVENTO.getValue())) {
                imgFiltroEvento.setImageResource(R.mipmap.icon_filtro_evento_gris);
                detalle_tvFiltroEvento.setTextColor(getResources().getColor(R.color.color_texto_filtro_desactivado));
                filtrosMap.remove(Filtros.EVENTO.getValue());
                View view = vistasDeFiltrosAplicadosMap.remove(Filtros.EVENTO.getValue());
                detalle_llContenedorDeFiltrosAplicados.removeView(view);
            }
        }

        if (filtrosMap.containsKey(Filtros.EQUIPOS.getValue())) {
            imgFiltroEquipo.setImageResource(R.mipmap.icon_filtro_equipo_gris);
            detalle_tvFiltroEquipo.setTextColor(getResources().getColor(R.color.color_texto_filtro_desactivado));
            filtrosMap.remove(Filtros.EQUIPOS.getValue());
            View view = vistasDeFiltrosAplicadosMap.remove(Filtros.EQUIPOS.getValue());
            detalle_llContenedorDeFiltrosAplicados.removeView(view);
        }
        if (filtrosMap.containsKey(Filtros.FECHA.getValue())) {
            imgFiltroFecha.setImageResource(R.mipmap.icon_filtro_fecha_gris);
            detalle_tvFiltroFecha.setTextColor(getResources().getColor(R.color.color_texto_filtro_desactivado));
            filtrosMap.remove(Filtros.FECHA.getValue());
            View view = vistasDeFiltrosAplicadosMap.remove(Filtros.FECHA.getValue());
            detalle_llContenedorDeFiltrosAplicados.removeView(view);
        }
        // The name filter is reset by clearing the search box rather than by removing its map
        // entries here.
        if(filtrosMap.containsKey(Filtros.NOMBRE_FUNCIONARIO.getValue())){
            cancelarFiltroDeNombreFuncionario();
        }
        // Always re-runs filtering, even when nothing was removed, so the list is refreshed from
        // the full map.
        detalleEventoPresentador.realizarFiltros();
    }

    private void colapsarItemsDelListViewParaFiltrar() {
        // Empties the adapter's current list and redraws, so no stale rows remain before the
        // filtered list replaces it.
        detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().clear();
        detalleEventosExpandibleListViewAdapter.notifyDataSetChanged();
    }

    private void validarCantidadDeFiltrosAplicadosParaMostrarUOcultarBotonDeCancelarFiltros() {
        // Only real filters count, so the fixed state and event chips never show the link.
        // INVISIBLE keeps the link's space in the layout.
        if (filtrosMap.size() == 0) {
            detalle_tvCancelarFiltros.setVisibility(View.INVISIBLE);
        } else {
            detalle_tvCancelarFiltros.setVisibility(View.VISIBLE);
        }
    }

    private void cargarListenerSwipeRefresh(){
        detalle_srlContenedor.setOnRefreshListener(() ->{
            // The flag is set before the query starts, so the presenter can tell the request came
            // from a pull and end the spinner through desactivarSwipeRefresh.
            swipeRefreshLayoutActivo = true;
            detalleEventoPresentador.crearHiloParaConsultarListadoDeEventos();});
    }
}
