package com.bravilio.dominio.modelonegocio;

/**
 * Esta excepcion será lanzada y controlada por la capa dominio
 * Se lanzará cuando El usuario o cualquier interfaz este mal usando el dominio
 * Es decir:
 * Cuando el usuario o la interfaz esten pasando parametros que no tendrian que pasar
 * Como datos nulos cuando se necesitan los datos no nulos, campos vacíos, etc.
 */
public class ErrorParametrosDominio extends IllegalArgumentException {
    /**
     * This is an IllegalArgumentException and therefore unchecked. Methods need not declare it,
     * and a catch of IllegalArgumentException also catches it.
     */
    public ErrorParametrosDominio(String detailMessage) {
        super(detailMessage);
    }
}
