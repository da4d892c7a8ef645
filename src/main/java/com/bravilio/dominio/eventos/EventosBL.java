/*
 * Domain entry point for event counts, listings and approvals. Each of its three methods rejects a
 * null argument with PARAMETRO_NULO and an empty list with LISTA_VACIA through
 * ErrorParametrosDominio. It then forwards the same argument, unchanged, to the
 * IEventosRepositorio given at construction and returns that result. No state beyond that
 * repository is kept, so the methods can be called in any order.
 */
package com.bravilio.dominio.eventos;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.ErrorParametrosDominio;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.Mensaje;
import com.bravilio.dominio.util.Constantes;

import java.util.List;

public class EventosBL {

    IEventosRepositorio iEventosRepositorio;

    public EventosBL(IEventosRepositorio iEventosRepositorio) {
        this.iEventosRepositorio = iEventosRepositorio;
    }

    public IndicadoresEvento consultarConteoDeLosEventos(List<EquipoValidador> equiposValidador)throws ErrorParametrosDominio,ErrorDeRepositorio {
        if(equiposValidador==null){
            throw new ErrorParametrosDominio(Constantes.PARAMETRO_NULO);
        }
        if(equiposValidador.size()==0){
            throw new ErrorParametrosDominio(Constantes.LISTA_VACIA);
        }
        return iEventosRepositorio.consultarConteoDeLosEventos(equiposValidador);
    }

    /**
     * Unlike the count query, the argument here is a wrapper, and the emptiness check looks at the
     * EquipoValidador list inside it rather than at the wrapper itself.
     */
    public ListaEventosPorFuncionarios consultarTodosLosEventos(EquiposValidadorPorEvento equiposValidador)throws ErrorParametrosDominio,ErrorDeRepositorio {
        if(equiposValidador==null){
            throw new ErrorParametrosDominio(Constantes.PARAMETRO_NULO);
        }
        if(equiposValidador.getEquiposValidador().size()==0){
            throw new ErrorParametrosDominio(Constantes.LISTA_VACIA);
        }
        return iEventosRepositorio.consultarTodosLosEventos(equiposValidador);
    }

    /**
     * The aprobados flag is not checked and goes straight to the repository with the wrapper; the
     * emptiness test is on the nested ListaEventosPorFuncionarios.
     */
    public Mensaje aprobarEventos(EventosValidadorParaAprobar eventosValidadorParaAprobar,boolean aprobados)throws ErrorParametrosDominio,ErrorDeRepositorio {
        if(eventosValidadorParaAprobar==null){
            throw new ErrorParametrosDominio(Constantes.PARAMETRO_NULO);
        }
        if(eventosValidadorParaAprobar.getListaEventosPorFuncionarios().size()==0){
            throw new ErrorParametrosDominio(Constantes.LISTA_VACIA);
        }
        return iEventosRepositorio.aprobarEventos(eventosValidadorParaAprobar,aprobados);
    }

}
