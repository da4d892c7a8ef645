/*
 * Date picker dialog that shows a fixed title, read from a string resource, in place of the
 * selected date.
 */
package com.bravilio.presentacion.view.controls;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Clase que crea componente personalizado DatePickerDialog
 */
public class DatePickerDialogPropio extends DatePickerDialog {
    private String titulo;

    public DatePickerDialogPropio(Context contexto, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, int resIdTitulo) {
        super(contexto, callBack, year, monthOfYear, dayOfMonth);
        titulo = contexto.getResources().
                getString(resIdTitulo);
        setTitle(titulo);
    }

    /**
     * Sets the fixed title again after the base handler runs, so any title the base class writes
     * for the new date is replaced.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        setTitle(titulo);
    }
}
