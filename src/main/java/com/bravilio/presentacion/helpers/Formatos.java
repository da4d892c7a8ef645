/*
 * Static helpers that convert between Date and text in the yyyy-MM-dd form and that normalise a
 * word's capitalisation. Both date methods share one formatter built with a Spanish locale.
 */
package com.bravilio.presentacion.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Formatos {

    private static Locale configuracionRegional = new Locale("es", "ES");
    private static SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd", configuracionRegional);

    /**
     * Returns null when the text does not match the pattern, because the ParseException is caught
     * and only printed; callers must check for null.
     */
    public static Date convertirStrinADate(String fecha){
        Date fechaConvertida = null;

        try {
            fechaConvertida = formatoFecha.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaConvertida;
    }

    public static String convertirDateAString(Date fecha){
        return formatoFecha.format(fecha);
    }
    /**
     * Capitalises the first character and lowercases the rest, so "hOLA mUNDO" becomes "Hola
     * mundo"; null or empty input returns null rather than an empty string.
     */
    public static String obtenerStringConPrimeraLetraMayuscula(String texto){
        if (texto == null || texto.isEmpty()) {
            return null;
        }

        String letraMayuscula = texto.substring(0, 1);
        // For a one-character input this substring is empty, so "a" becomes "A".
        String resto = texto.substring(1, texto.length());
        letraMayuscula = letraMayuscula.toUpperCase();

        return letraMayuscula.concat(resto.toLowerCase());
    }
}
