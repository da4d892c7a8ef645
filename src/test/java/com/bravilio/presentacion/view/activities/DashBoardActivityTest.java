/*
 * Drives DashBoardActivity under Robolectric against the test server, with a session opened by
 * Sesion. It covers the counts in each tab, tab switching, the progress dialog after a load that
 * never answers, opening the detail, the alert for an empty counter, the retry offered with no
 * network, and the paths that send the user back to LoginActivity. The presenters answer on other
 * threads, so each check of server-driven UI first waits through Espera. The expected numbers come
 * from the test server's data.
 */
package com.bravilio.presentacion.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.presentacion.Espera;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.ServidorDePrueba;
import com.bravilio.presentacion.Sesion;
import com.bravilio.presentacion.helpers.PreferenciasDeSeguridad;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import rest.ServidorEventos;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * The order here sets the order of the strings the assertions compare: about to expire,
     * Novedades, Vacaciones, Ausentismos and total.
     */
    private static final int[] CONTADORES = {R.id.dashBoardFragmento_tvProximasAVencer, R.id.dashBoardFragmento_tvNovedades,
            R.id.dashBoardFragmento_tvVacaciones, R.id.dashBoardFragmento_tvAusentismos, R.id.dashBoardFragmento_tvTodos};

    @Rule
    public final ServidorDePrueba servidor = new ServidorDePrueba();

    /**
     * Joins the five counter texts with spaces and trims the last space, giving for example "3 4 1
     * 1 6".
     */
    private static String contadores(View pestania) {
        StringBuilder texto = new StringBuilder();
        for (int contador : CONTADORES) {
            texto.append(((TextView) pestania.findViewById(contador)).getText()).append(' ');
        }
        return texto.toString().trim();
    }

    @Test
    public void muestraEnCadaPestaniaLosConteosDelServidor() throws Exception {
        DashBoardActivity tablero = Robolectric.buildActivity(DashBoardActivity.class, Sesion.intencionDelTablero()).setup().get();
        // The wait watches the approved tab until its counts differ from all zeros. After that,
        // both tabs are read.
        Espera.hasta(() -> !contadores(Sesion.vistaDeLaPestania(tablero, true)).equals("0 0 0 0 0"));

        // The pending tab shows 3 about to expire, 4 Novedades, 1 Vacaciones, 1 Ausentismos and 6
        // in total.
        assertEquals("3 4 1 1 6", contadores(Sesion.vistaDeLaPestania(tablero, false)));
        assertEquals("1 1 1 0 2", contadores(Sesion.vistaDeLaPestania(tablero, true)));
        // The tab strip's first child holds the tab views. Index 0 is "Por aprobar", which is
        // selected on start.
        ViewGroup pestanias = (ViewGroup) tablero.dashBoard_stlTabs.getChildAt(0);
        assertEquals("Por aprobar", ((TextView) pestanias.getChildAt(0)).getText().toString());
        assertTrue(pestanias.getChildAt(0).isSelected());
        // Clicking the second tab moves the view pager to item 1 and moves the selection with it.
        pestanias.getChildAt(1).performClick();
        assertEquals(1, tablero.dashBoard_viewPager.getCurrentItem());
        assertTrue(pestanias.getChildAt(1).isSelected());
        assertFalse(pestanias.getChildAt(0).isSelected());
    }

    @Test
    public void volverAlTableroMientrasCargaNoDejaLaBarraDeProgresoAbierta() throws Exception {
        Intent intencion = Sesion.intencionDelTablero();
        // The real server is stopped so its port is free for the socket below.
        servidor.detener();
        // A server that takes the connections and never answers keeps the first query loading.
        try (ServerSocket sinRespuesta = new ServerSocket(ServidorEventos.PUERTO, 50, InetAddress.getLoopbackAddress())) {
            // The whole pause, stop, restart, start and resume cycle runs while the first query is
            // still waiting for an answer. When the try block ends, the silent socket closes.
            Robolectric.buildActivity(DashBoardActivity.class, intencion).setup().pause().stop().restart().start().resume();
        }

        // Passes once no shown ProgressDialog is still visible. A dialog left open makes Espera
        // give up after its ten-second limit.
        Espera.hasta(() -> {
            for (Dialog dialogo : ShadowDialog.getShownDialogs()) {
                if (dialogo instanceof ProgressDialog && dialogo.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void unContadorConEventosAbreElDetalleConSusDatos() throws Exception {
        // Taps the Novedades counter of the pending tab, which shows 4.
        Intent detalle = Sesion.intencionDelDetalle(false, R.id.dashBoardFragmento_llNovedades);

        assertEquals(DetalleEventoActivity.class.getName(), detalle.getComponent().getClassName());
        ListaEventosPorFuncionarios lista = (ListaEventosPorFuncionarios) detalle.getSerializableExtra("listaDeConceptos");
        // The four events arrive as two type-1 groups of two events each.
        assertEquals(2, lista.size());
        for (EventosPorFuncionario grupo : lista) {
            assertEquals(1, grupo.getTipoEvento());
            assertEquals(2, grupo.getEventos().size());
        }
        EquiposValidadorPorEvento equipos = (EquiposValidadorPorEvento) detalle.getSerializableExtra("equiposValidador");
        // The teams extra carries the selected type, 1, and the validator's two teams.
        assertEquals(Integer.valueOf(1), equipos.getTipoEvento());
        assertEquals(2, equipos.getEquiposValidador().size());
        // The remaining extras carry the selected type, its Novedades color, the pending tab and
        // the types 1, 2 and 3 for the detail's filters.
        assertEquals(1, detalle.getIntExtra("eventoSeleccionado", -1));
        assertEquals(R.color.verde_novedades, detalle.getIntExtra("colorEventoSeleccionado", -1));
        assertEquals(false, detalle.getBooleanExtra("eventosAprobados", true));
        assertEquals(Arrays.asList(1, 2, 3), detalle.getIntegerArrayListExtra("indicadoresEventos"));
    }

    @Test
    public void unContadorSinEventosMuestraElAviso() throws Exception {
        DashBoardActivity tablero = Robolectric.buildActivity(DashBoardActivity.class, Sesion.intencionDelTablero()).setup().get();
        Espera.hasta(() -> !contadores(Sesion.vistaDeLaPestania(tablero, true)).equals("0 0 0 0 0"));

        // The approved tab's Ausentismos counter reads 0, so tapping it shows the notice instead
        // of opening the detail.
        Sesion.vistaDeLaPestania(tablero, true).findViewById(R.id.dashBoardFragmento_llAusentismos).performClick();

        assertEquals("No hay eventos aprobados.", Espera.mensajeDelDialogo());
        // Nothing was started for a result.
        assertEquals(null, shadowOf(tablero).peekNextStartedActivityForResult());
    }

    @Test
    public void sinConexionOfreceConsultarDeNuevo() throws Exception {
        Intent intencion = Sesion.intencionDelTablero();
        ConnectivityManager conectividad = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network is removed only after the session is opened, so the dashboard alone finds no
        // active network and shows a retry alert.
        shadowOf(conectividad).setActiveNetworkInfo(null);

        Robolectric.buildActivity(DashBoardActivity.class, intencion).setup();

        AlertDialog dialogo = Espera.dialogo();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mensaje_sin_conexion_a_internet), Espera.mensajeDelDialogo());
        assertEquals("Cargar de nuevo", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void conUnTokenDesconocidoVuelveAlInicioDeSesionYCierraLaCadena() throws Exception {
        Intent intencion = Sesion.intencionDelTablero();
        // Replaces the saved token with one the server doesn't know, so the dashboard's first
        // query is refused as not authorized.
        new PreferenciasDeSeguridad(RuntimeEnvironment.getApplication()).aniadirString("Token", "desconocido");
        DashBoardActivity tablero = Robolectric.buildActivity(DashBoardActivity.class, intencion).setup().get();

        AlertDialog dialogo = Espera.dialogo();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_no_autorizado), Espera.mensajeDelDialogo());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button's click posted before the outcome is checked.
        ShadowLooper.idleMainLooper();

        // The alert's button starts LoginActivity, sets result 401 and finishes the dashboard.
        assertEquals(LoginActivity.class.getName(), shadowOf(tablero).getNextStartedActivity().getComponent().getClassName());
        assertEquals(401, shadowOf(tablero).getResultCode());
        assertTrue(tablero.isFinishing());
    }

    @Test
    public void unResultado401DelDetalleTambienCierraElTablero() throws Exception {
        DashBoardActivity tablero = Robolectric.buildActivity(DashBoardActivity.class, Sesion.intencionDelTablero()).setup().get();
        // Starting the detail for request 1 lets receiveResult deliver a result to it. The detail
        // itself never runs here.
        Intent detalle = new Intent(tablero, DetalleEventoActivity.class);
        tablero.startActivityForResult(detalle, 1);

        shadowOf(tablero).receiveResult(detalle, 401, null);

        // A 401 from the detail is passed on as the dashboard's own result, and the dashboard
        // finishes.
        assertEquals(401, shadowOf(tablero).getResultCode());
        assertTrue(tablero.isFinishing());
    }

    @Test
    public void cerrarSesionDesdeElMenuOElDetalleVuelveAlInicioDeSesion() throws Exception {
        DashBoardActivity tablero = Robolectric.buildActivity(DashBoardActivity.class, Sesion.intencionDelTablero()).setup().get();
        // The menu's close-session item starts LoginActivity and finishes the dashboard.
        shadowOf(tablero).clickMenuItem(R.id.accion_cerrar_sesion);
        assertEquals(LoginActivity.class.getName(), shadowOf(tablero).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tablero.isFinishing());

        DashBoardActivity otro = Robolectric.buildActivity(DashBoardActivity.class, Sesion.intencionDelTablero()).setup().get();
        Intent detalle = new Intent(otro, DetalleEventoActivity.class);
        otro.startActivityForResult(detalle, 1);
        // A RESULT_OK from the detail also leads back to LoginActivity and finishes this second
        // dashboard.
        shadowOf(otro).receiveResult(detalle, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(otro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(otro.isFinishing());
    }
}
