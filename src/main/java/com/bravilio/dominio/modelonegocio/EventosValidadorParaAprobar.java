/*
 * Argument for EventosBL.aprobarEventos, bundling a validator id, the ListaEventosPorFuncionarios
 * to act on and a user string; EventosBL rejects it when that list is empty.
 */
package com.bravilio.dominio.modelonegocio;

public class EventosValidadorParaAprobar {
    private int idValdiador;
    /**
     * Has package access, unlike the other two fields, so classes in this package can reach it
     * without the setter.
     */
    ListaEventosPorFuncionarios listaEventosPorFuncionarios;
    private String usuario;

    public int getIdValdiador() {
        return idValdiador;
    }

    public void setIdValdiador(int idValdiador) {
        this.idValdiador = idValdiador;
    }

    public ListaEventosPorFuncionarios getListaEventosPorFuncionarios() {
        return listaEventosPorFuncionarios;
    }

    public void setListaEventosPorFuncionarios(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        this.listaEventosPorFuncionarios = listaEventosPorFuncionarios;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
