/*
 * Shows a list of texts, each paired with an enabled flag, as checkable rows. Enabled rows are
 * drawn in black and can be picked; disabled rows get the hint color and refuse selection. Row
 * count, row content and the enabled check all read the adapter's own StringConEstado list, not
 * the base ArrayAdapter's items, which stay empty.
 */
package com.bravilio.presentacion.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.bravilio.dominio.modelonegocio.StringConEstado;
import com.bravilio.presentacion.R;

import java.util.List;

public class ListaInactivarItemsAdapter extends ArrayAdapter<CharSequence> {

    Context context;
    LayoutInflater layoutInflater;
    List<StringConEstado> listaDeStringConEstados;
    int layout;

    public List<StringConEstado> getListaDeStringConEstados() {
        return listaDeStringConEstados;
    }

    /**
     * Swaps the list that getCount, getView and isEnabled read; it does not call
     * notifyDataSetChanged, so rows redraw only when the caller asks.
     */
    public void setListaDeStringConEstados(final List<StringConEstado> listaDeStringConEstados) {
        this.listaDeStringConEstados = listaDeStringConEstados;
    }

    public ListaInactivarItemsAdapter(Context context, int textViewResourceId, List<StringConEstado> listaDeStringConEstados) {
        super(context, textViewResourceId);
        this.context = context;
        this.listaDeStringConEstados = listaDeStringConEstados;
        this.layout = textViewResourceId;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public boolean isEnabled(int posicion) {
        // A false estado disables the row, so a ListView ignores taps on it.
        return listaDeStringConEstados.get(posicion).isEstado();
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {
        View vista = view;

        if (vista == null) {
            vista = layoutInflater.inflate(layout, parent, false);
        }

        StringConEstado stringConEstado = listaDeStringConEstados.get(posicion);

        // The root of the inflated layout must be a CheckedTextView, or this cast throws
        // ClassCastException.
        CheckedTextView checkedTextView = (CheckedTextView) vista;
        int colorResId = stringConEstado.isEstado() ? R.color.black : R.color.hint_color_profile;

        checkedTextView.setText(stringConEstado.getTexto());
        checkedTextView.setTextColor(context.getResources().getColor(colorResId));

        return vista;
    }

    @Override
    public int getCount() {
        return this.listaDeStringConEstados.size();
    }
}
