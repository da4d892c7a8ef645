/*
 * Checks the splash screen. Right after setup it shows "V 1.0.0" and has started nothing. Once the
 * main looper advances three seconds, it has started LoginActivity and is finishing.
 */
package com.bravilio.presentacion.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bravilio.presentacion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {

    @Test
    public void muestraLaVersionYTrasLaEsperaAbreElInicioDeSesion() {
        InicioActivity actividad = Robolectric.buildActivity(InicioActivity.class).setup().get();

        assertEquals("V 1.0.0", ((TextView) actividad.findViewById(R.id.inicio_tvVersion)).getText().toString());
        assertEquals(null, shadowOf(actividad).peekNextStartedActivity());

        // Runs every task posted with a delay of up to three seconds. The navigation is delayed,
        // since nothing had started before this call.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(actividad.isFinishing());
    }
}
