/*
 * Shared Spanish validation messages for empty fields, null fields, empty lists and null
 * parameters.
 */
package com.bravilio.dominio.util;

public interface Constantes
{

	public static final String CAMPOS_VACIOS = "No se permiten campos vacíos";
	public static final String CAMPOS_NULOS = "No se permiten campos nulos";
	public static final String LISTA_VACIA = "No se permiten listas vacias";
	public static final String PARAMETRO_NULO = "No se permiten parametros nulos";
}
