package com.bravilio.presentacion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its host would, under Robolectric: the App, then the launcher activity that
 * the manifest names, and whatever that one opens after its wait. Each screen shown is saved as a
 * PNG under target/pantallas. Not part of the suite: README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity inicio = mostrar(lanzador, "1-inicio");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        mostrar(shadowOf(inicio).getNextStartedActivity(), "2-siguiente");
    }

    private static Activity mostrar(Intent intencion, String nombre) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(intencion.getComponent().getClassName());
        Activity actividad = Robolectric.buildActivity(clase, intencion).setup().get();
        ShadowLooper.idleMainLooper();
        View pantalla = actividad.getWindow().getDecorView();
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        File archivo = new File("target/pantallas/" + nombre + "-" + clase.getSimpleName() + ".png");
        archivo.getParentFile().mkdirs();
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Pantalla: " + archivo);
        return actividad;
    }
}
