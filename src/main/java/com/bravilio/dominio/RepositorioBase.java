package com.bravilio.dominio;

/**
 * Repositorio Base
 * Interfaz generica pensada como base para repositorios.
 * Es generica por que puede usarse para objetos del tipo de representación diferente.
 * Es de tipo marcador por que ninguno de sus sub-tipos se verá obligado a implementar un método puntual.
 */
public interface RepositorioBase<T> {

}
