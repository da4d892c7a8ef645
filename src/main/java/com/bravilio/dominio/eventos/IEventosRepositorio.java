/*
 * Data-side contract behind EventosBL. It offers a count of events for a list of EquipoValidador,
 * the full listing for a wrapped list, and approval of a batch with a flag, and each of them can
 * fail with ErrorDeRepositorio. EventosBL calls these only after its null and empty checks pass.
 */
package com.bravilio.dominio.eventos;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.dominio.modelonegocio.EquiposValidadorPorEvento;
import com.bravilio.dominio.modelonegocio.ErrorDeRepositorio;
import com.bravilio.dominio.modelonegocio.EventosValidadorParaAprobar;
import com.bravilio.dominio.modelonegocio.IndicadoresEvento;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.Mensaje;

import java.util.List;

public interface IEventosRepositorio {

        IndicadoresEvento consultarConteoDeLosEventos(List<EquipoValidador> equiposValidador)throws ErrorDeRepositorio;
        ListaEventosPorFuncionarios consultarTodosLosEventos(EquiposValidadorPorEvento equiposValidadorPorEvento)throws ErrorDeRepositorio;
        Mensaje aprobarEventos(EventosValidadorParaAprobar eventosValidadorParaAprobar, boolean aprobados) throws ErrorDeRepositorio;

}
