/*
 * Builds Guava predicates over per-employee event groups for use with Filtro and Iterables.filter.
 * Three of them only test a field. The date-range predicate also rewrites the element's event
 * list, so applying it changes the elements it tests.
 */
package com.bravilio.dominio.util;

import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.google.common.base.Predicate;

import java.util.Date;

public class PredicadosParaFiltros {

  public static Predicate<EventosPorFuncionario> obtenerPredicadoParaFiltrarPorNombreDeFuncionario(String textoAComparar) {
    return eventosPorFuncionario -> {
      // Case-insensitive substring match, so the text "ana" matches the name "Mariana".
      return eventosPorFuncionario.getNombreFuncionario().toLowerCase().contains(textoAComparar.toLowerCase());
    };
  }

  public static Predicate<EventosPorFuncionario> obtenerPredicadoParaFiltrarPorNombreDeEquipo(String nombreEquipo) {
    return eventosPorFuncinario -> {
      // Applies the same case-insensitive substring rule as the name filter, but to the team name.
      return eventosPorFuncinario.getEquipo().toLowerCase().contains(nombreEquipo.toLowerCase());
    };
  }

  public static Predicate<EventosPorFuncionario> obtenerPredicadoParaFiltrarEnUnRangoDeFecha(Date fechaInicioParaEvaluar, Date fechaFinParaEvaluar) {
    return eventosPorFuncionario -> {return validarDatosParaFiltrarEnUnRangoDeFecha(eventosPorFuncionario,
        fechaInicioParaEvaluar, fechaFinParaEvaluar);};
  }

  // Deja en el funcionario solo los eventos del intervalo y lo acepta si queda alguno
  private static boolean validarDatosParaFiltrarEnUnRangoDeFecha(EventosPorFuncionario eventosPorFuncionario, Date fechaInicioParaEvaluar, Date fechaFinParaEvaluar) {
    eventosPorFuncionario.setEventos(eventosPorFuncionario.getEventos().obtenerListaDeEventosConCoincidenciaDeFechaEnElIntervalo(fechaInicioParaEvaluar, fechaFinParaEvaluar));
    return eventosPorFuncionario.getEventos().size() > 0;
  }

  public static Predicate<EventosPorFuncionario> obtenerPredicadParaFiltrarPorTipoDeEvento(int tipoEvento) {
    return eventosPorFuncionario -> {
      return eventosPorFuncionario.getTipoEvento() == tipoEvento;
    };
  }
}
