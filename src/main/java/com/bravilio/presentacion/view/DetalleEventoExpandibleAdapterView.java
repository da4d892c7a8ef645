package com.bravilio.presentacion.view;

/**
 * What the detail list's adapter asks of the screen that holds it.
 */
public interface DetalleEventoExpandibleAdapterView {
    void cambiarEstadoDelCheckTodos(boolean estaChequeado);

    void mostrarAlertDialogConStringDeJustificacion(String justificacion);

    void modificarEstadoDeExpandidoEnELMapConId(String idUnico, boolean estaExpandido);

    boolean estaExpandidoElEventoPorFuncionarioConId(String idUnico);
}
