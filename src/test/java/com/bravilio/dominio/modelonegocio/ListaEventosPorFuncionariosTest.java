/*
 * Exercises ListaEventosPorFuncionarios on three groups that hold four events, two of them
 * checked. It covers picking the events to approve, chaining the filters kept in a map, reporting
 * which teams and types have events, and marking everything. Results are compared as short strings
 * from resumen and estados, so one assertion shows names and counts together. JUnit builds a new
 * instance per test method, so the marking done in the last test doesn't reach the others.
 */
package com.bravilio.dominio.modelonegocio;

import static com.bravilio.dominio.modelonegocio.Eventos.evento;
import static com.bravilio.dominio.modelonegocio.Eventos.grupo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravilio.dominio.util.Filtro;
import com.bravilio.dominio.util.PredicadosParaFiltros;
import com.bravilio.presentacion.helpers.Formatos;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListaEventosPorFuncionariosTest {

    /**
     * The first group has two type-1 events, one checked. The second has one unchecked type-2
     * event spanning five days. Both are in Mantenimiento. The third is in Operaciones with one
     * checked type-1 event.
     */
    private final ListaEventosPorFuncionarios lista = new ListaEventosPorFuncionarios(Arrays.asList(
            grupo("Ana Gómez", "Mantenimiento", 1,
                    evento("2026-11-03", "2026-11-03", 2.5, true), evento("2026-11-10", "2026-11-10", 3, false)),
            grupo("Bruno Díaz", "Mantenimiento", 2, evento("2026-12-01", "2026-12-05", 5, false)),
            grupo("Diego Mejía", "Operaciones", 1, evento("2026-11-20", "2026-11-20", 4, true))));

    /**
     * Gives "name count" per group in list order, for example "… 2" for a group with two events.
     */
    private static List<String> resumen(List<EventosPorFuncionario> grupos) {
        List<String> resumen = new ArrayList<>();
        for (EventosPorFuncionario grupo : grupos) {
            resumen.add(grupo.getNombreFuncionario() + " " + grupo.getEventos().size());
        }
        return resumen;
    }

    private static EquipoValidador equipo(String nombre) {
        EquipoValidador equipo = new EquipoValidador();
        equipo.setValor(nombre);
        return equipo;
    }

    /**
     * Gives "text=state" per entry, keeping the order the list method returns.
     */
    private static List<String> estados(List<StringConEstado> estados) {
        List<String> texto = new ArrayList<>();
        for (StringConEstado estado : estados) {
            texto.add(estado.getTexto() + "=" + estado.isEstado());
        }
        return texto;
    }

    @Test
    public void losEventosParaAprobarSonSoloLosChequeadosYLaListaMostradaNoCambia() {
        // Only checked events are kept, and a group left with none is dropped. The first group
        // keeps one of its two events, the second group disappears and the third keeps its one.
        assertEquals(Arrays.asList("Ana Gómez 1", "Diego Mejía 1"), resumen(lista.obtenerEventosParaAprobar()));
        // The source list still shows every group with all its events, so the selection above did
        // not trim it in place.
        assertEquals(Arrays.asList("Ana Gómez 2", "Bruno Díaz 1", "Diego Mejía 1"), resumen(lista));
        // The total counts every event, checked or not: 2 + 1 + 1 = 4.
        assertEquals(4, lista.obtenerCantidadTotalDeEventos());
    }

    @Test
    public void losFiltrosSeEncadenanSobreCopiasYSinFiltrosQuedaTodo() {
        Map<Integer, Filtro<EventosPorFuncionario>> filtros = new HashMap<>();
        lista.setFiltroMap(filtros);
        // With an empty filter map, realizarFiltro returns the same groups and counts as the list
        // itself.
        assertEquals(resumen(lista), resumen(lista.realizarFiltro()));

        // "manten" matches "Mantenimiento" regardless of case, leaving the first two groups. The
        // range 2026-11-05 to 2026-12-01 drops the first group's 11-03 event but keeps its 11-10
        // one. It keeps the second group's event, which starts on the upper bound. The third
        // group's 11-20 event is in range, but the team filter already removed that group.
        filtros.put(Filtros.EQUIPOS.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeEquipo("manten")));
        filtros.put(Filtros.FECHA.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadoParaFiltrarEnUnRangoDeFecha(
                Formatos.convertirStrinADate("2026-11-05"), Formatos.convertirStrinADate("2026-12-01"))));
        assertEquals(Arrays.asList("Ana Gómez 1", "Bruno Díaz 1"), resumen(lista.realizarFiltro()));

        // Adding type 2 and the name text "BRU" on top of the earlier two filters leaves only the
        // second group, so every filter in the map applies together.
        filtros.put(Filtros.EVENTO.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadParaFiltrarPorTipoDeEvento(2)));
        filtros.put(Filtros.NOMBRE_FUNCIONARIO.getValue(), new Filtro<>(PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeFuncionario("BRU")));
        assertEquals(Arrays.asList("Bruno Díaz 1"), resumen(lista.realizarFiltro()));
        // After three rounds of filtering, the source list is unchanged.
        assertEquals(Arrays.asList("Ana Gómez 2", "Bruno Díaz 1", "Diego Mejía 1"), resumen(lista));
    }

    @Test
    public void losEstadosDeEquiposYTiposDicenCualesTienenEventos() {
        // The states follow the order of the teams passed, not the list's order, and a team no
        // group belongs to, like Sistemas, is false.
        assertEquals(Arrays.asList("Operaciones=true", "Sistemas=false", "Mantenimiento=true"),
                estados(lista.obtenerListaDeEstadosDeLosEquiposParaControlarSuEstado(
                        Arrays.asList(equipo("Operaciones"), equipo("Sistemas"), equipo("Mantenimiento")))));
        // Types 1, 2 and 3 come back as Novedades, Vacaciones and Ausentismos. Only the first two
        // are true, since no group has type 3.
        assertEquals(Arrays.asList("Novedades=true", "Vacaciones=true", "Ausentismos=false"),
                estados(lista.obtenerListaDeEventosParaControlarSuEstado(Arrays.asList(1, 2, 3))));
    }

    @Test
    public void marcarTodoMarcaGruposYEventosYLaListaVaciaNoCuentaComoMarcada() {
        // At the start no group is marked, so the whole list doesn't count as marked.
        assertFalse(lista.validarEstadoSeleccionadoListaEventoPorFuncionario());
        // Marking changes lista itself, as the later checks on lista show, and the returned list
        // reports all three groups marked.
        ListaEventosPorFuncionarios marcada = lista.cambiarEstadoDeChequeoA(true);

        assertEquals(3, marcada.obtenerCantidadDeEventosPorFuncionarioChequeados());
        assertTrue(lista.validarEstadoSeleccionadoListaEventoPorFuncionario());
        // Once every event is checked, all four go to approval.
        assertEquals(4, lista.obtenerEventosParaAprobar().obtenerCantidadTotalDeEventos());

        // Unmarking the events at position 0 clears both of that group's events but leaves the
        // group's own flag set.
        lista.cambiarEstadoDeListaDeEventosEnLaPosicion(0, false);
        assertEquals(0, lista.get(0).getEventos().obtenerCantidadDeEventosChequeados());
        assertTrue(lista.get(0).isCheckeado());
        // An empty list never counts as marked.
        assertFalse(new ListaEventosPorFuncionarios().validarEstadoSeleccionadoListaEventoPorFuncionario());
    }
}
