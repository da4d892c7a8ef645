/*
 * Gives every activity the shared View behaviour. onCreate builds the dependency holder, app,
 * analytics tracker, connectivity checker and a reusable dialog builder. Toasts and general alerts
 * go through runOnUiThread, so they may be called from background threads. A 401 result from a
 * child started with request code 1 is passed up, and the unauthorized dialog opens the login
 * screen and also returns 401, so a chain of activities unwinds. crearBarraProgreso must run
 * before the progress methods, since the dialog field starts null.
 */
package com.bravilio.presentacion.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.bravilio.presentacion.App;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.GoogleAnalytics;
import com.bravilio.presentacion.helpers.IValidadorInternet;
import com.bravilio.presentacion.helpers.ValidadorInternet;
import com.bravilio.presentacion.uti.Dependencia;
import com.bravilio.presentacion.view.View;
import com.google.android.gms.analytics.Tracker;

public class BaseActivity extends AppCompatActivity implements View {
    protected App app;
    /**
     * Shared by both general alert methods. Each call overwrites its title and message, and show
     * builds a fresh dialog from it.
     */
    protected AlertDialog.Builder builder;
    protected Dependencia dependencia;
    protected IValidadorInternet validadorInternet;
    protected ProgressDialog dialogoBarraProgreso;
    private Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dependencia = new Dependencia(getApplication());
        app = dependencia.getApp();
        tracker = app.getDefaultTracker();
        validadorInternet = new ValidadorInternet(this);
        builder = new AlertDialog.Builder(this);
        // Every dialog built from this shared builder gets this accept button, which only closes
        // the dialog.
        builder.setPositiveButton(R.string.accion_aceptar, (DialogInterface dialog, int which) -> {
                dialog.dismiss();
        });
    }

    /**
     * Not cancelable, so the back key cannot close it. It must be created before
     * mostrarBarraProgreso or esconderBarraDeProgreso is used.
     */
    protected void crearBarraProgreso() {
        dialogoBarraProgreso = new ProgressDialog(this);
        dialogoBarraProgreso.setCancelable(false);
    }

    protected void mostrarBarraProgreso(int mensaje) {
        // mensaje is a string resource id, resolved to text here.
        dialogoBarraProgreso.setMessage(getResources().getString(mensaje));
        dialogoBarraProgreso.show();
    }

    @Override
    public Context obtenerContexto() {
        return this;
    }

    @Override
    public void mostrarMensajeEnToast(String mensaje) {
        // runOnUiThread runs the toast at once on the UI thread and otherwise posts it there.
        runOnUiThread(() -> Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void mostrarMensajeEnToast(int mensaje) {
        runOnUiThread(() -> Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void esconderBarraDeProgreso() {
        dialogoBarraProgreso.dismiss();
    }

    @Override
    public void mostrarBarraProgreso() {
        mostrarBarraProgreso(R.string.mensaje_por_favor_espera);
    }

    @Override
    public void mostrarAlertDialogDeInformacionGeneral(int tituloInformacion, int mensaje) {
        runOnUiThread(() -> {
            builder.setTitle(tituloInformacion);
            builder.setMessage(mensaje);
            builder.show();
        });
    }

    @Override
    public void mostrarAlertDialogDeInformacionGeneral(int tituloInformacion,String mensaje) {
        runOnUiThread(() -> {
            builder.setTitle(tituloInformacion);
            builder.setMessage(mensaje);
            builder.show();
        });
    }

    @Override
    public void mostrarAlertDialogNoAutorizado() {
        runOnUiThread(this::createAlertDialogUnauthorized);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // an unauthorized (401) result from a child activity is passed on to the caller
        if(requestCode == 1 && resultCode == 401){
            // data is passed through unchanged, so the caller gets the child's extras.
            setResult(401,data);
            finish();
        }
        else{
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Builds its own builder, not the shared one, so the non-cancelable setting and login button
     * do not leak into general alerts.
     */
    final void createAlertDialogUnauthorized() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.titulo_informacion);
        builder.setMessage(R.string.text_no_autorizado);

        // Accept starts LoginActivity, then sets 401 as this activity's result before finishing. A
        // parent that started it with request code 1 then finishes as well.
        builder.setPositiveButton(R.string.accion_aceptar, (dialogInterface, i) -> {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            setResult(401);
            finish();
        });

        builder.show();
    }

    /**
     * Uses the tracker taken from App in onCreate, so it only works after onCreate has run.
     */
    public void sendReportToGoogleAnalytics (String reporte){
        GoogleAnalytics.sendReportString(tracker, reporte);
    }

}
