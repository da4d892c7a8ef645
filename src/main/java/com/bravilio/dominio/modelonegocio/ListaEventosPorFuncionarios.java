/*
 * Adds bulk operations to a list of per-employee event groups: cloning, picking checked events for
 * approval, toggling check states, chaining configured filters, and reporting which teams or event
 * types appear. The narrowing methods start from clonarListaDeEventosPorFuncionario because their
 * predicates replace each element's event list. The check-state methods change the elements held
 * by this list instead.
 */
package com.bravilio.dominio.modelonegocio;

import com.bravilio.dominio.util.Filtro;
import com.bravilio.dominio.util.PredicadosParaFiltros;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ListaEventosPorFuncionarios extends ArrayList<EventosPorFuncionario> implements Serializable
{
  /**
   * Filters run by realizarFiltro, which uses only the values, in the map's iteration order, and
   * ignores the keys.
   */
  private Map<Integer,Filtro<EventosPorFuncionario>> filtroMap;

  public ListaEventosPorFuncionarios(int capacity)
  {
    super(capacity);
  }

  public void setFiltroMap(Map<Integer,Filtro<EventosPorFuncionario>> filtroMap)
  {
    this.filtroMap = filtroMap;
  }

  public ListaEventosPorFuncionarios(Collection<? extends EventosPorFuncionario> collection)
  {
    super(collection);
  }

  public ListaEventosPorFuncionarios()
  {
  }

  public ListaEventosPorFuncionarios obtenerEventosParaAprobar()
  {
    // Guava's filter is lazy, so Lists.newArrayList runs validarEncabezado once per cloned
    // element, and each run trims that element's event list.
    return new ListaEventosPorFuncionarios(Lists.newArrayList(Iterables.filter(
        clonarListaDeEventosPorFuncionario(),
        eventoPorFuncionario -> validarEncabezado(eventoPorFuncionario))));
  }

  public ListaEventosPorFuncionarios clonarListaDeEventosPorFuncionario()
  {
    ListaEventosPorFuncionarios listaEventosPorFuncionarios = new ListaEventosPorFuncionarios();
    for (EventosPorFuncionario eventosPorFuncionario:this) {
      listaEventosPorFuncionarios.add(eventosPorFuncionario.clonar());
    }
    return listaEventosPorFuncionarios;
  }

  // Deja en el funcionario solo los eventos chequeados y lo acepta si queda alguno
  private boolean validarEncabezado(EventosPorFuncionario eventoPorFuncionario)
  {
    eventoPorFuncionario.setEventos(eventoPorFuncionario.getEventos().obtenerListaDeEventosChequeados());
    return eventoPorFuncionario.getEventos().size()>0;
  }

  public ListaEventosPorFuncionarios cambiarEstadoDeChequeoA(boolean estado)
  {
    // Lists.transform is a lazy view, so copying it into the new list runs the function once per
    // element. The function updates the elements of this list in place and returns the same
    // objects.
    return new ListaEventosPorFuncionarios(Lists.transform(this, eventoPorFuncionario -> {
      eventoPorFuncionario.setCheckeado(estado);
      eventoPorFuncionario.setEventos(eventoPorFuncionario.getEventos().cambiarEstadoDeChequeoA(estado));
      return eventoPorFuncionario;}));
  }

  public ListaEventosPorFuncionarios cambiarEstadoDeListaDeEventosEnLaPosicion(int posicion, boolean estado)
  {
    // Only the event list at posicion changes, not that employee's own check flag. An index
    // outside the list throws IndexOutOfBoundsException.
    this.get(posicion).setEventos(this.get(posicion).getEventos().cambiarEstadoDeChequeoA(estado));
    return this;
  }

  public int obtenerCantidadDeEventosPorFuncionarioChequeados()
  {
    return new ListaEventosPorFuncionarios(Lists.newArrayList(Iterables.filter(
        this,
        eventoPorFuncionario -> eventoPorFuncionario.isCheckeado()))).size();
  }

  public boolean validarEstadoSeleccionadoListaEventoPorFuncionario()
  {
    List<EventosPorFuncionario> resultado = new ListaEventosPorFuncionarios(Lists.newArrayList(Iterables.filter(this,
        eventoPorFuncionario -> validarEstadoDeTodosLosItemsDeListaEventosParaNotificarAlEncabezado(eventoPorFuncionario))));
    // True only when the list is non-empty and every element passes. With 3 elements of which 2
    // pass, 3 != 2 gives false.
    return this.size()==resultado.size()&&this.size()>0;
  }

  public boolean validarEstadoDeTodosLosItemsDeListaEventosParaNotificarAlEncabezado(EventosPorFuncionario eventosPorFuncionario)
  {
    return eventosPorFuncionario.getEventos().validarEstadoDeTodosLosItemsDeListaEventos();
  }

  public ListaEventosPorFuncionarios realizarFiltro()
  {
    ListaEventosPorFuncionarios listaEventosPorFuncionarios = clonarListaDeEventosPorFuncionario();
    // A null filtroMap throws NullPointerException here, and with no filters the clone comes back
    // unchanged. Each pass filters the previous result, so an element must pass every filter to
    // remain.
    for(Filtro<EventosPorFuncionario> filtro:filtroMap.values()){
      listaEventosPorFuncionarios = new ListaEventosPorFuncionarios(filtro.aplicarFiltro(listaEventosPorFuncionarios));
    }
    return listaEventosPorFuncionarios;
  }

  public List<StringConEstado> obtenerListaDeEstadosDeLosEquiposParaControlarSuEstado(List<EquipoValidador> listEquipoValidador)
  {
    List<StringConEstado> listaDeStringConEstados = new ArrayList<>(listEquipoValidador.size());
    for(EquipoValidador equiposValidador : listEquipoValidador){
      // estado is true when any element's team name contains the validator value, ignoring case.
      // The output keeps input order, with one entry per validator.
      EventosPorFuncionario eventoResultado = Iterables.getFirst(Iterables.filter(this, PredicadosParaFiltros.obtenerPredicadoParaFiltrarPorNombreDeEquipo(equiposValidador.getValor())), null);
      listaDeStringConEstados = obtenerListaStringConEstado(listaDeStringConEstados, equiposValidador.getValor(), eventoResultado);
    }
    return listaDeStringConEstados;
  }

  public List<StringConEstado> obtenerListaDeEventosParaControlarSuEstado(List<Integer> listaEventos)
  {
    List<StringConEstado> listaDeStringConEstados = new ArrayList<>(listaEventos.size());
    for(Integer eventos : listaEventos){
      EventosPorFuncionario eventoResultado = Iterables.getFirst(Iterables.filter(this, PredicadosParaFiltros.obtenerPredicadParaFiltrarPorTipoDeEvento(eventos)), null);
      // An unknown code makes obtenerStringEnumTipoEvento throw. With codes [1, 3] and only type-1
      // elements, the result is (Novedades, true) then (Ausentismos, false).
      listaDeStringConEstados = obtenerListaStringConEstado(listaDeStringConEstados, TipoEvento.obtenerStringEnumTipoEvento(eventos), eventoResultado);
    }
    return listaDeStringConEstados;
  }

  /**
   * Appends to the given list and returns that same list, so the callers' reassignment still keeps
   * a single list.
   */
  private List<StringConEstado> obtenerListaStringConEstado(List<StringConEstado> lista, String texto, EventosPorFuncionario eventosPorFuncionario)
  {
    StringConEstado stringConEstado = new StringConEstado();
    stringConEstado.setEstado(eventosPorFuncionario != null);
    stringConEstado.setTexto(texto);
    lista.add(stringConEstado);
    return lista;
  }

  public int obtenerCantidadTotalDeEventos()
  {
    int cantidad=0;
    for(EventosPorFuncionario eventosPorFuncionario : this) {
      cantidad+=eventosPorFuncionario.getEventos().size();
    }
    return cantidad;
  }
}
