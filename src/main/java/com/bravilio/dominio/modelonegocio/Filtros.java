package com.bravilio.dominio.modelonegocio;

/**
 * Keys of the detail screen's filter maps.
 */
public enum Filtros {
  NOMBRE_FUNCIONARIO(1),
  EQUIPOS(2),
  FECHA(3),
  EVENTO(4),
  ESTADO(5);

  private final int valor;

  private Filtros(int valor) {
    this.valor = valor;
  }

  public int getValue() {
    return this.valor;
  }
}
