/*
 * Enumerates event types, each pairing an integer code with a Spanish description that the state
 * reports use as display text.
 */
package com.bravilio.dominio.modelonegocio;

public enum TipoEvento {
  NOVEDADES(1, "Novedades"),
  VACACIONES(2, "Vacaciones"),
  AUSENTISMOS(3, "Ausentismos"),
  PROXIMOS_A_VENCER(0, "Próximos a vencer"),
  TODOS(-1, "Todos");

  private final int tipo;
  private final String descripcion;

  private TipoEvento(int tipo, String descripcion) {
    this.tipo = tipo;
    this.descripcion = descripcion;
  }

  public int getValor() {
    return this.tipo;
  }

  public static String obtenerStringEnumTipoEvento(int valor) {
    // Linear search by code. 0 and -1 are valid codes, and any other unmatched code throws
    // IllegalArgumentException.
    for (TipoEvento tipoEvento : TipoEvento.values()) {
      if (tipoEvento.getValor() == valor) return tipoEvento.descripcion;
    }
    throw new IllegalArgumentException("the given number doesn't match any Status.");
  }
}
