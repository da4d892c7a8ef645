/*
 * Shows event counts in two tabs, one for events pending approval and one for approved events,
 * with DashBoardPresentador doing the querying. onCreate reads the validator's teams, user name
 * and id from the launching intent, starts the count query and builds a ViewPager whose adapter
 * holds the two DashBoardFragment pages. The presenter answers through the DashBoardView methods,
 * which switch to the UI thread to fill both pages, show a retry dialog or stop the
 * pull-to-refresh spinner. The swipeRefreshActivo flag decides whether a query shows the progress
 * dialog. Logging out always returns to LoginActivity.
 */
package com.bravilio.presentacion.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.presenters.DashBoardPresentador;
import com.bravilio.presentacion.view.DashBoardView;
import com.bravilio.presentacion.view.adapters.DashBoardConteoEventosAdapter;
import com.bravilio.presentacion.view.controls.SlidingTabLayout;
import com.bravilio.presentacion.view.fragments.DashBoardFragment;

import java.util.List;

import javax.inject.Inject;

public class DashBoardActivity extends BaseActivity
                               implements DashBoardView {

    @InjectView(R.id.template_toolbar)
    Toolbar template_toolbar;

    @Inject
    DashBoardPresentador dashBoardPresentador;

    @InjectView(R.id.dashBoard_stlTabs)
    SlidingTabLayout dashBoard_stlTabs;

    @InjectView(R.id.dashBoardFragmento_srlContenedor)
    SwipeRefreshLayout dashBoardFragmento_srlContenedor;

    @InjectView(R.id.dashBoard_viewPager)
    ViewPager dashBoard_viewPager;

    DashBoardConteoEventosAdapter dashBoardConteoEventosAdapter;

    AlertDialog.Builder builder;

    List<EquipoValidador> equiposValidador;

    int idValidador;

    String usuario;

    /**
     * True from a pull-to-refresh gesture until desactivarSwipeRefresh clears it. The presenter
     * can read it through isSwipeRefreshActivo.
     */
    boolean swipeRefreshActivo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // Fills the @InjectView fields from the layout just set; every later view access depends
        // on this.
        ButterKnife.inject(this);
        // Injection must come before agregarVista below, which needs dashBoardPresentador already
        // set.
        dependencia.getContenedor().build().inject(this);
        dashBoardPresentador.agregarVista(this, validadorInternet);
        sendReportToGoogleAnalytics("Se inicia sesión");
        cargarToolbar();
        Intent datos = getIntent();
        equiposValidador = (List<EquipoValidador>) datos.getSerializableExtra("equiposValidador");
        usuario = datos.getStringExtra("nombreUsuario");
        // Falls back to -1 when the intent carries no validator id.
        idValidador = datos.getIntExtra("idValidador", -1);
        builder = new AlertDialog.Builder(this);
        // Not cancelable, so a shown retry dialog can only be left through its reload or exit
        // button.
        builder.setCancelable(false);
        iniciarProcesoParaConsultarConteoDeLosEventos();
        cargarListenerDeSwipeRefreshLayout();
        dashBoardConteoEventosAdapter = new DashBoardConteoEventosAdapter(getSupportFragmentManager(),
                                                                          equiposValidador,
                                                                          usuario,
                                                                          idValidador);
        dashBoard_viewPager.setAdapter(dashBoardConteoEventosAdapter);
        // The pager already has its adapter before the tab strip is attached to it, with evenly
        // sized custom text tabs.
        dashBoard_stlTabs.setCustomTabView(R.layout.template_text_view_tab, R.id.templateTextView_Tab);
        dashBoard_stlTabs.setSelectedIndicatorColors(getResources().getColor(R.color.linea_verde_tabs));
        dashBoard_stlTabs.setDistributeEvenly(true);
        dashBoard_stlTabs.setViewPager(dashBoard_viewPager);
        // After recreation the FragmentManager brings back the old page fragments, but the adapter
        // is new. Fetching them under the keys written in onSaveInstanceState and putting them at
        // positions 0 and 1 lets later indicator updates reach the fragments actually shown. For
        // example, page 0's key is DashBoardFragment's full class name followed by "0".
        if (savedInstanceState != null) {
            DashBoardFragment dashBoardFragmentPorAprobar = (DashBoardFragment) getSupportFragmentManager().
                                                              getFragment(savedInstanceState, DashBoardFragment.class.
                                                              getName().concat("0"));
            DashBoardFragment dashBoardFragmentAprobados = (DashBoardFragment) getSupportFragmentManager().
                                                             getFragment(savedInstanceState, DashBoardFragment.class.
                                                             getName().concat("1"));
            dashBoardConteoEventosAdapter.putFragment(dashBoardFragmentPorAprobar, 0);
            dashBoardConteoEventosAdapter.putFragment(dashBoardFragmentAprobados, 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores each page fragment under its class name plus its page index, the same keys
        // onCreate reads back. FragmentManager.putFragment expects both fragments to be currently
        // added.
        getSupportFragmentManager().putFragment(outState, DashBoardFragment.class.getName().concat("0"),
                                                dashBoardConteoEventosAdapter.getDashBoardFragments()[0]);
        getSupportFragmentManager().putFragment(outState, DashBoardFragment.class.getName().concat("1"),
                                                dashBoardConteoEventosAdapter.getDashBoardFragments()[1]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dash_board, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumido;
        if (item.getItemId() == R.id.accion_cerrar_sesion) {
            cerrarSesion();
            consumido = true;
        } else {
            consumido = super.onOptionsItemSelected(item);
        }
        return consumido;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK logs the user out; the base class still receives
        // every result.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            cerrarSesion();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Counts are queried again each time the activity comes back from being stopped.
        iniciarProcesoParaConsultarConteoDeLosEventos();
    }

    @Override
    public void mostrarAlertDialogParaConsultarDeNuevo(String mensaje) {
        runOnUiThread(() -> {
            cargarYMostrarAlertDialogParaVolverAConsultarConteoDeLosEventos(mensaje);
        });
    }

    @Override
    public void mostrarAlertDialogParaConsultarDeNuevo(int mensaje) {
        runOnUiThread(() -> {
            cargarYMostrarAlertDialogParaVolverAConsultarConteoDeLosEventos(getResources().getString(mensaje));
        });
    }

    @Override
    public boolean isSwipeRefreshActivo() {
        return swipeRefreshActivo;
    }

    @Override
    public void desactivarSwipeRefresh() {
        // Stopping the spinner and clearing the flag together means the next query shows the
        // progress dialog again.
        runOnUiThread(() -> {
            dashBoardFragmento_srlContenedor.setRefreshing(false);
            swipeRefreshActivo = false;
        });
    }

    @Override
    public void mostrarIndicadores(IndicadoresEvento indicadoresEvento) {
        // Both pages first receive the whole IndicadoresEvento and then have their count text
        // views set.
        runOnUiThread(() -> {
            metodoParaEnviarLosIndicadoresPorEvento(indicadoresEvento);
            mostrarIndicadoresEnLosTextViewsEnLosFragmentos(indicadoresEvento);
        });
    }

    private void metodoParaEnviarLosIndicadoresPorEvento(IndicadoresEvento indicadoresEvento) {
        dashBoardConteoEventosAdapter.getDashBoardFragments()[0].
                metodoParaObtenerLosIndicadoresEvento(indicadoresEvento);
        dashBoardConteoEventosAdapter.getDashBoardFragments()[1].
                metodoParaObtenerLosIndicadoresEvento(indicadoresEvento);
    }

    private void iniciarProcesoParaConsultarConteoDeLosEventos() {
        // During pull-to-refresh the layout already shows its spinner, so no progress bar is
        // added. One dialog serves every query, so each query's dismiss reaches the one shown.
        if (!swipeRefreshActivo) {
            if (dialogoBarraProgreso == null) {
                crearBarraProgreso();
            }
            mostrarBarraProgreso(R.string.mensaje_por_favor_espera);
        }
        // The same team list from the intent is sent on every query, including retries and
        // refreshes.
        dashBoardPresentador.iniciarHiloParaConsultarConteoDeLosEventos(equiposValidador);
    }

    /**
     * Page 0 gets the pending-approval totals and page 1 the approved totals. Each page shows the
     * number of event types and the number of events close to expiring.
     */
    private void mostrarIndicadoresEnLosTextViewsEnLosFragmentos(IndicadoresEvento indicadoresEvento) {
        dashBoardConteoEventosAdapter.getDashBoardFragments()[0].
          mostrarIndicadoresEnLosTextViews(indicadoresEvento.getTotalTiposDeEventosPendientesPorAprobar(),
                                           indicadoresEvento.getTotalEventosProximosAVencerPendientesPorAprobar());
        dashBoardConteoEventosAdapter.getDashBoardFragments()[1].
          mostrarIndicadoresEnLosTextViews(indicadoresEvento.getTotalTiposDeEventosAprobados(),
                                           indicadoresEvento.getTotalEventosProximosAVencerAprobados());
    }

    private void cargarToolbar() {
        template_toolbar.setTitle(R.string.sin_texto);
        setSupportActionBar(template_toolbar);
    }

    /**
     * Reuses the single builder, so each call overwrites the previous title, message and both
     * buttons. Reload runs the query again, which shows the progress dialog unless a refresh is
     * active; exit logs out.
     */
    private void cargarYMostrarAlertDialogParaVolverAConsultarConteoDeLosEventos(String mensaje) {
        builder.setTitle(R.string.titulo_informacion);
        builder.setMessage(mensaje);
        builder.setPositiveButton(R.string.accion_cargar_de_nuevo,
                                  (DialogInterface dialog, int which) -> {
                                      iniciarProcesoParaConsultarConteoDeLosEventos();
                                  });
        builder.setNegativeButton(R.string.accion_salir,
                                  (DialogInterface dialog, int which) -> {
                                      cerrarSesion();
                                  });
        builder.create().show();
    }

    private void cerrarSesion() {
        // Finishes the dashboard and opens LoginActivity, so back from the login screen does not
        // return here.
        Intent intent = new Intent(this, LoginActivity.class);
        finish();
        startActivity(intent);
    }

    private void cargarListenerDeSwipeRefreshLayout() {
        // Setting the flag first makes the query below skip the progress dialog.
        // desactivarSwipeRefresh clears it when the presenter calls it.
        dashBoardFragmento_srlContenedor.setOnRefreshListener(() -> {
            swipeRefreshActivo = true;
            iniciarProcesoParaConsultarConteoDeLosEventos();
        });
    }

}
