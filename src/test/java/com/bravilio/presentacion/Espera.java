package com.bravilio.presentacion;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The presenters work on their own threads and reach the screens through the main looper: this
 * runs the looper until what a test waits for has happened.
 */
public final class Espera {

    private Espera() {
    }

    public static void hasta(BooleanSupplier condicion) {
        long limite = System.currentTimeMillis() + 10000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("No ocurrió lo esperado a tiempo");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for an alert (not the progress dialog) to show and gives it.
     */
    public static AlertDialog dialogo() {
        hasta(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String mensajeDelDialogo() {
        Dialog dialogo = dialogo();
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }
}
