package com.bravilio.presentacion.view.controls;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Clase para mostrar el Dialog de progreso
 */
public class CustomProgressDialog extends AsyncTask<String, Void, String> {

    private ProgressDialog mProgressDialog;

    public CustomProgressDialog(Context mContext) {
        this.mProgressDialog = new ProgressDialog(mContext);
    }

    /**
     * Metodo inicial de ejecucion. Se dibuja el Dialog
     */
    @Override
    protected void onPreExecute() {
        mProgressDialog.setTitle("Whatever title");
        mProgressDialog.setMessage("Whatever message");
        this.mProgressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // No background work is done, so onPostExecute runs straight after and closes the dialog.
        return "";
    }

    /**
     * Metodo para cerrar el Dialog de progreso
     */
    @Override
    protected void onPostExecute(final String result) {
        this.mProgressDialog.dismiss();
        // AsyncTask runs only once, so the dialog is not reused after being dismissed.
        this.mProgressDialog = null;
    }

}
