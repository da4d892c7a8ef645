package com.bravilio.dominio.modelonegocio;

/**
 * Error de Repositorio:
 * Excepcion que será lanzada por la capa de datos o repositorios
 */
public class ErrorDeRepositorio extends Exception {
    /**
     * Stays 0 unless setId is called, because the constructor sets only the message.
     */
    private int id;
    public ErrorDeRepositorio(String detailMessage) {
        super(detailMessage);
    }

    public void setId (int id){
        this.id=id;
    }

    public int getId (){
        return this.id;
    }
}
