package com.bravilio.presentacion;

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
}
