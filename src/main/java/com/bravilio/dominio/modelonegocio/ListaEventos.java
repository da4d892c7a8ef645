/*
 * An ArrayList of Evento with helpers that filter, count and sum its events. Filtering helpers
 * build a new ListaEventos that holds the same Evento objects, not copies. The three constructors
 * pass straight to ArrayList's.
 */
package com.bravilio.dominio.modelonegocio;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ListaEventos extends ArrayList<Evento> implements Serializable, Cloneable {

    public ListaEventos(int capacity) {
        super(capacity);
    }

    public ListaEventos(Collection<? extends Evento> collection){
        super(collection);
    }

    public ListaEventos(){

    }

    public ListaEventos obtenerListaDeEventosChequeados(){
        List<Evento> resultado = Lists.newArrayList(Iterables.filter(this,evento -> evento.isCheckeado()));
        return new ListaEventos(resultado);
    }

    /**
     * Lists.transform gives a lazy view whose function sets the flag; copying it into a new
     * ListaEventos runs that function once per event, so the events in this list change too and
     * the result holds those same objects.
     */
    public ListaEventos cambiarEstadoDeChequeoA(boolean estado){
        return new ListaEventos(Lists.transform(this,evento -> {
            evento.setCheckeado(estado);
            return evento;
        }));
    }

    /**
     * Adds valorTiempo over every event and boxes the total on return; an empty list gives 0.0.
     */
    public Double obtenerCantidadDeTiempo(){
        double valorTiempo = 0.0;
        for(Evento evento : this){
            valorTiempo += evento.getValorTiempo();
        }
        return valorTiempo;
    }

    /**
     * True only when every event is checked; an empty list gives true because both sizes are 0.
     */
    public boolean validarEstadoDeTodosLosItemsDeListaEventos(){
        List<Evento> listaEvento = Lists.newArrayList(Iterables.filter(this,evento -> evento.isCheckeado()));
        return listaEvento.size() == this.size();
    }

    /**
     * An event is kept when its start or its end lies in the range, with both bounds inclusive.
     * For a range from 10 to 20, an event running from 5 to 15 is kept by its end, while one from
     * 5 to 25 is left out because neither of its dates is inside.
     */
    public ListaEventos obtenerListaDeEventosConCoincidenciaDeFechaEnElIntervalo(Date fechaInicioParaEvaluar, final Date fechaFinParaEvaluar) {
        return new ListaEventos(Lists.newArrayList(
                Iterables.filter(this, evento -> (evento.getFechaInicio().compareTo(fechaInicioParaEvaluar) >= 0 &&
                                                    evento.getFechaInicio().compareTo(fechaFinParaEvaluar) <= 0)||
                        (evento.getFechaFin().compareTo(fechaInicioParaEvaluar) >= 0 &&
                                evento.getFechaFin().compareTo(fechaFinParaEvaluar) <= 0))));
    }


    public int obtenerCantidadDeEventosChequeados(){
        return Lists.newArrayList(Iterables.filter(this,evento -> evento.isCheckeado())).size();
    }
}
