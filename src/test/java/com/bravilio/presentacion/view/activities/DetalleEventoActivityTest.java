/*
 * Robolectric tests for the event detail screen. Each test opens it with abrir, which builds the
 * activity from Sesion.intencionDelDetalle and then runs the main looper for half a second. The
 * test then clicks group rows, checkboxes, the approve button, the search view, the filter dialogs
 * and the chips. It checks the adapter's groups through mostrados, along with the toolbar title,
 * the chips, toasts and dialog texts. The helpers hold no state. Each works only on the activity
 * it is given or on the latest dialog.
 */
package com.bravilio.presentacion.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.bravilio.presentacion.Espera;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.ServidorDePrueba;
import com.bravilio.presentacion.Sesion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetalleEventoActivityTest {

    /**
     * JUnit applies this rule around each test method, and each test gets its own instance.
     */
    @Rule
    public final ServidorDePrueba servidor = new ServidorDePrueba();

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. The second
     * argument is a dashboard view id, passed through as contador.
     */
    private static DetalleEventoActivity abrir(boolean aprobados, int contador) throws Exception {
        DetalleEventoActivity detalle = Robolectric.buildActivity(DetalleEventoActivity.class,
                Sesion.intencionDelDetalle(aprobados, contador)).setup().get();
        dibujar();
        return detalle;
    }

    private static void dibujar() {
        // Advances the paused main looper by 500 ms and runs every task posted for that window,
        // including delayed ones, so loaded data reaches the list before any check.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * The names of the groups shown, each with its number of events.
     */
    private static List<String> mostrados(DetalleEventoActivity detalle) {
        List<String> grupos = new ArrayList<>();
        // Each group becomes its name and event count, for example "Ana Gómez 2". The list's
        // toString then gives "[Ana Gómez 2, Diego Mejía 2]", the form every test compares
        // against.
        for (EventosPorFuncionario grupo : detalle.detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios()) {
            grupos.add(grupo.getNombreFuncionario() + " " + grupo.getEventos().size());
        }
        return grupos;
    }

    private static View fila(DetalleEventoActivity detalle, int posicion) {
        dibujar();
        // The position counts flat rows, with group headers and the children of expanded groups
        // together. getChildAt only indexes on-screen children, so the first visible position is
        // subtracted. A row off screen gives null. The looper runs first so the layout reflects
        // the last click.
        return detalle.listViewExpandible.getChildAt(posicion - detalle.listViewExpandible.getFirstVisiblePosition());
    }

    /**
     * ButterKnife's debouncing lets one tap through per frame: the looper runs after each tap.
     */
    private static void tocar(View vista) {
        vista.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String titulo(DetalleEventoActivity detalle) {
        // The title holds two spaces before the count, as in "Novedades  4".
        return detalle.template_toolbar.getTitle().toString();
    }

    private static void aceptar(AlertDialog dialogo) {
        // The looper runs after the click so that work the button's listener posts has taken place
        // before the next check.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void apruebaElEventoMarcadoMuestraElMensajeYRecargaSinEl() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llNovedades);
        assertEquals("[Ana Gómez 2, Diego Mejía 2]", mostrados(detalle).toString());
        assertEquals("Novedades  4", titulo(detalle));

        // Clicking row 0 expands Ana's group, so row 1 becomes her first event. Checking that
        // event sets the header counter to "1".
        fila(detalle, 0).performClick();
        fila(detalle, 1).findViewById(R.id.detalleHijo_chkAprobar).performClick();
        assertEquals("1", ((TextView) fila(detalle, 0).findViewById(R.id.detallePapa_tvContadorChequeados)).getText().toString());
        tocar(detalle.detalle_btnAprobar);

        AlertDialog mensaje = Espera.dialogo();
        assertEquals("Eventos aprobados: 1.", Espera.mensajeDelDialogo());
        aceptar(mensaje);
        // One approved event leaves 3 pending, so the title drops from 4 to 3 after the reload,
        // and Ana keeps 1 of her 2 events.
        Espera.hasta(() -> titulo(detalle).equals("Novedades  3"));
        assertEquals("[Ana Gómez 1, Diego Mejía 2]", mostrados(detalle).toString());
    }

    @Test
    public void cerrarSesionDesdeElMenuVuelveAlTableroConResultadoOk() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llNovedades);

        shadowOf(detalle).clickMenuItem(R.id.accion_cerrar_sesion);

        assertEquals(Activity.RESULT_OK, shadowOf(detalle).getResultCode());
        assertTrue(detalle.isFinishing());
    }

    @Test
    public void sinEventosMarcadosSoloAvisa() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llNovedades);

        tocar(detalle.detalle_btnAprobar);

        assertEquals("Selecciona al menos un evento.", ShadowToast.getTextOfLatestToast());
        // A null latest dialog also fails instanceof, so this passes whether no dialog was shown
        // or only a non-alert one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void enLosAprobadosElBotonDesautorizaLosMarcados() throws Exception {
        DetalleEventoActivity detalle = abrir(true, R.id.dashBoardFragmento_llTodos);
        assertEquals("Desautorizar", detalle.detalle_btnAprobar.getText().toString());

        // chkTodos marks every approved event. The reply counts 2, and after the list reloads a
        // second, different AlertDialog reports that none remain.
        tocar(detalle.chkTodos);
        tocar(detalle.detalle_btnAprobar);

        AlertDialog mensaje = Espera.dialogo();
        assertEquals("Eventos desautorizados: 2.", Espera.mensajeDelDialogo());
        aceptar(mensaje);
        Espera.hasta(() -> ShadowDialog.getLatestDialog() != mensaje && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("No hay eventos aprobados.", Espera.mensajeDelDialogo());
    }

    @Test
    public void marcarUnGrupoOTodosMarcaSusEventosYUnToqueAbreYCierraElGrupo() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llNovedades);

        // With every group collapsed, row 0 is Ana's header and row 1 is Diego's. Checking one
        // header marks only that group's 2 events, and chkTodos turns on only once both groups are
        // checked.
        fila(detalle, 0).findViewById(R.id.detallePapa_checkAprobar).performClick();
        assertEquals(2, detalle.detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().get(0).getEventos().obtenerCantidadDeEventosChequeados());
        assertEquals(0, detalle.detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().get(1).getEventos().obtenerCantidadDeEventosChequeados());
        assertFalse(detalle.chkTodos.isChecked());

        fila(detalle, 1).findViewById(R.id.detallePapa_checkAprobar).performClick();
        assertTrue(detalle.chkTodos.isChecked());

        // Unchecking chkTodos leaves 0 events to approve, and checking it again selects all 4
        // across both groups.
        tocar(detalle.chkTodos);
        assertEquals(0, detalle.detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().obtenerEventosParaAprobar().size());
        tocar(detalle.chkTodos);
        assertEquals(4, detalle.detalleEventosExpandibleListViewAdapter.getListaEventosPorFuncionarios().obtenerEventosParaAprobar().obtenerCantidadTotalDeEventos());

        fila(detalle, 0).performClick();
        assertTrue(detalle.listViewExpandible.isGroupExpanded(0));
        assertTrue(((CheckBox) fila(detalle, 1).findViewById(R.id.detalleHijo_chkAprobar)).isChecked());
        // Tapping the child's end-date or justification field opens a dialog with the
        // justification text.
        fila(detalle, 1).findViewById(R.id.detalleHijo_tvFechaFinOJustificacion).performClick();
        assertEquals("Cierre del mantenimiento preventivo", Espera.mensajeDelDialogo());
        fila(detalle, 0).performClick();
        dibujar();
        assertFalse(detalle.listViewExpandible.isGroupExpanded(0));
    }

    private static View chip(DetalleEventoActivity detalle, String texto) {
        // Scans the filter chips in order and matches on their text. It returns null when no chip
        // matches, which the tests use to show that a chip was removed.
        for (int i = 0; i < detalle.detalle_llContenedorDeFiltrosAplicados.getChildCount(); i++) {
            View chip = detalle.detalle_llContenedorDeFiltrosAplicados.getChildAt(i);
            if (((TextView) chip.findViewById(R.id.templateFiltros_tvFiltro)).getText().toString().equals(texto)) {
                return chip;
            }
        }
        return null;
    }

    private static void elegirEnElDialogo(int fila) {
        AlertDialog dialogo = Espera.dialogo();
        // Clicks list row fila of the dialog by position, with a null view and id 0.
        dialogo.getListView().performItemClick(null, fila, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void filtraPorNombreYEquipoConUnChipQueLoQuitaYCancelaTodo() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llNovedades);
        assertTrue(chip(detalle, "Por aprobar") != null && chip(detalle, "Novedades") != null);
        assertEquals(View.INVISIBLE, detalle.detalle_tvCancelarFiltros.getVisibility());

        // Row 1 is Diego's header, so this expands group 1. After the name filter Diego is group 0
        // and stays expanded.
        fila(detalle, 1).performClick();
        // The query is not submitted, so the list filters on the text change alone. "DIEGO" and
        // "diego" both match "Diego Mejía".
        detalle.searchView.setQuery("DIEGO", false);
        assertEquals("[Diego Mejía 2]", mostrados(detalle).toString());
        dibujar();
        assertTrue(detalle.listViewExpandible.isGroupExpanded(0));
        assertEquals(View.VISIBLE, detalle.detalle_tvCancelarFiltros.getVisibility());
        chip(detalle, "DIEGO").performClick();
        assertEquals("[Ana Gómez 2, Diego Mejía 2]", mostrados(detalle).toString());
        assertEquals(null, chip(detalle, "DIEGO"));

        tocar(detalle.findViewById(R.id.linear_layout_filtro_equipo));
        elegirEnElDialogo(0);
        // Team row 0 leaves only Ana. Adding the name "diego" then gives an empty list, because
        // both filters apply together.
        assertEquals("[Ana Gómez 2]", mostrados(detalle).toString());
        detalle.searchView.setQuery("diego", false);
        assertEquals("[]", mostrados(detalle).toString());

        tocar(detalle.detalle_tvCancelarFiltros);
        assertEquals("[Ana Gómez 2, Diego Mejía 2]", mostrados(detalle).toString());
        // Cancelling removes every chip, including the team chip "Mantenimiento" chosen at row 0.
        assertEquals(null, chip(detalle, "Mantenimiento"));
        assertEquals(null, chip(detalle, "diego"));
        assertEquals(View.INVISIBLE, detalle.detalle_tvCancelarFiltros.getVisibility());
    }

    private static void elegirFecha(int anio, int mes, int dia) {
        DatePickerDialog selector = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 10 is November and the chip reads "2026-11-10 /
        // 2026-11-20".
        selector.updateDate(anio, mes, dia);
        selector.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void filtraPorUnRangoDeFechasYRechazaUnFinAnteriorAlInicio() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llNovedades);

        tocar(detalle.findViewById(R.id.linear_layout_filtro_fecha));
        // The first picker sets the start date and the second the end date. The range 10 to 20
        // November keeps one event in each group.
        elegirFecha(2026, 10, 10);
        elegirFecha(2026, 10, 20);
        assertEquals("[Ana Gómez 1, Diego Mejía 1]", mostrados(detalle).toString());
        assertTrue(chip(detalle, "2026-11-10 / 2026-11-20") != null);

        tocar(detalle.findViewById(R.id.linear_layout_filtro_fecha));
        elegirFecha(2026, 10, 15);
        // An end date of the 1st before a start of the 15th brings up the error, and the earlier
        // range and its results stay in place.
        elegirFecha(2026, 10, 1);
        assertEquals("La fecha fin no puede ser anterior a la fecha inicio.", Espera.mensajeDelDialogo());
        assertEquals("[Ana Gómez 1, Diego Mejía 1]", mostrados(detalle).toString());

        chip(detalle, "2026-11-10 / 2026-11-20").performClick();
        assertEquals("[Ana Gómez 2, Diego Mejía 2]", mostrados(detalle).toString());
    }

    @Test
    public void enTodosFiltraPorTipoDeEvento() throws Exception {
        DetalleEventoActivity detalle = abrir(false, R.id.dashBoardFragmento_llTodos);
        assertEquals("[Ana Gómez 2, Bruno Díaz 1, Carla Ruiz 1, Diego Mejía 2]", mostrados(detalle).toString());

        tocar(detalle.findViewById(R.id.linear_layout_filtro_evento));
        // Event-type row 1 is "Vacaciones", which leaves only Bruno's group. Removing its chip
        // restores all 4 groups.
        elegirEnElDialogo(1);
        assertEquals("[Bruno Díaz 1]", mostrados(detalle).toString());

        chip(detalle, "Vacaciones").performClick();
        assertEquals(4, mostrados(detalle).size());
    }
}
