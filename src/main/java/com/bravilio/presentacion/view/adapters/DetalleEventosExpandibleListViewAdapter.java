/*
 * Binds a two-level approval list to an ExpandableListView. Each group is one
 * EventosPorFuncionario (an employee, a concept and an event type), and its children are the
 * Evento items it holds. Group rows show the total time, a count of checked events and an approve
 * checkbox; child rows show dates, time or justification, each with its own checkbox. Expansion
 * state lives in the DetalleEventoExpandibleAdapterView, keyed by a string built from each group,
 * so rebound rows can re-expand. Checkbox clicks write into the model, spread between group and
 * children, call notifyDataSetChanged and update the host's check-all box.
 */
package com.bravilio.presentacion.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilio.dominio.modelonegocio.Evento;
import com.bravilio.dominio.modelonegocio.EventosPorFuncionario;
import com.bravilio.dominio.modelonegocio.ListaEventosPorFuncionarios;
import com.bravilio.dominio.modelonegocio.TipoEvento;
import com.bravilio.presentacion.R;
import com.bravilio.presentacion.helpers.Formatos;
import com.bravilio.presentacion.view.DetalleEventoExpandibleAdapterView;

public class DetalleEventosExpandibleListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Model read on every bind; cambiarEstadoDeListaDeEventos replaces it with the list the model
     * returns, so the getter gives back the latest instance.
     */
    ListaEventosPorFuncionarios listaEventosPorFuncionarios;
    LayoutInflater layoutInflater;
    Activity activity;
    /**
     * The adapter expands and collapses groups on this view itself from the row click listener.
     */
    ExpandableListView listViewExpandible;
    /**
     * Host callback that owns the expansion map, the check-all checkbox and the justification
     * dialog.
     */
    DetalleEventoExpandibleAdapterView detalleEventoExpandibleAdapterView;

    public DetalleEventosExpandibleListViewAdapter(final Activity activity,
                                                   final DetalleEventoExpandibleAdapterView detalleEventoExpandibleAdapterView,
                                                   final ListaEventosPorFuncionarios listaEventosPorFuncionarios,
                                                   final ExpandableListView listViewExpandible) {

        this.listaEventosPorFuncionarios = listaEventosPorFuncionarios;
        this.activity = activity;
        this.listViewExpandible = listViewExpandible;
        this.detalleEventoExpandibleAdapterView = detalleEventoExpandibleAdapterView;
        // Inflater is built once from the activity and reused for every group and child row.
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public ListaEventosPorFuncionarios getListaEventosPorFuncionarios() {
        return listaEventosPorFuncionarios;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setListaEventosPorFuncionarios(final ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        this.listaEventosPorFuncionarios = listaEventosPorFuncionarios;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Captured by the listeners below; every bind installs fresh listeners, so a recycled row
        // always acts on its current position.
        final int groupPositionFinal = groupPosition;

        final HolderPapa holderPapa;

        //si no existe se crea una vista
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself; adding it directly
            // to an AdapterView throws.
            convertView = layoutInflater.inflate(R.layout.lista_detalles_papa, parent, false);

            //se crea el viewHolder
            holderPapa = new HolderPapa();
            holderPapa.detallePapa_tvNombre = (TextView) convertView.findViewById(R.id.detallePapa_tvNombre);
            holderPapa.detallePapa_tvConcepto = (TextView) convertView.findViewById(R.id.detallePapa_tvConcepto);
            holderPapa.detallePapa_tvTiempo = (TextView) convertView.findViewById(R.id.detallePapa_tvTiempo);
            holderPapa.detallePapa_tvContadorChequeados = (TextView) convertView.findViewById(R.id.detallePapa_tvContadorChequeados);
            holderPapa.detallePapa_ivMasMenos = (ImageView) convertView.findViewById(R.id.detallePapa_ivMasMenos);
            holderPapa.detallePapa_checkAprobar = (CheckBox) convertView.findViewById(R.id.detallePapa_checkAprobar);

            //se setea el tag
            convertView.setTag(holderPapa);
        } else {
            //se obtiene el viewholder
            holderPapa = (HolderPapa) convertView.getTag();
        }
        // Set on every bind so a recycled row never keeps the icon of the group it showed before.
        if (isExpanded) {
            holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_menos);
        } else {
            holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_mas);
        }

        //recuperando datos del padre
        final EventosPorFuncionario eventosPorFuncionario = listaEventosPorFuncionarios.get(groupPositionFinal);

        // Key for the expansion map, made of name, type and concept id; for example "Ana", type 2
        // and concept 15 give "Ana215".
        String idUnico = eventosPorFuncionario.getNombreFuncionario()
                .concat(String.valueOf(eventosPorFuncionario.getTipoEvento()))
                .concat(String.valueOf(eventosPorFuncionario.getIdConcepto()));

        final boolean estadoAcualExpandido = detalleEventoExpandibleAdapterView.estaExpandidoElEventoPorFuncionarioConId(idUnico);

        // The map says this group was open but the list reports it closed, so it is reopened and
        // the icon switched to match.
        if (!isExpanded && estadoAcualExpandido) {
            listViewExpandible.expandGroup(groupPositionFinal);
            holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_menos);
        }

        /********************************* CARGANDO DATOS A LA VIEW **********************************************************/
        holderPapa.detallePapa_tvNombre.setText(eventosPorFuncionario.getNombreFuncionario());
        holderPapa.detallePapa_tvConcepto.setText(eventosPorFuncionario.getConcepto());

        final String valorTotalTiempo;
        // Non-novedades totals are truncated to an int, so 2.7 with dimension "d" shows "2d";
        // novedades keep the decimal, so 1.5 with "h" shows "1.5h".
        if (eventosPorFuncionario.getTipoEvento() != TipoEvento.NOVEDADES.getValor()) {
            int cantidadTiempo = eventosPorFuncionario.getEventos().obtenerCantidadDeTiempo().intValue();
            valorTotalTiempo = String.valueOf(cantidadTiempo).concat(eventosPorFuncionario.getDimensionTiempo());
        } else {
            double cantidadTiempo = eventosPorFuncionario.getEventos().obtenerCantidadDeTiempo();
            valorTotalTiempo = String.valueOf(cantidadTiempo).concat(eventosPorFuncionario.getDimensionTiempo());
        }
        holderPapa.detallePapa_tvTiempo.setText(valorTotalTiempo);

        //cambiar estado de check
        holderPapa.detallePapa_checkAprobar.setOnCheckedChangeListener((buttonView, estaChequeado) -> {

            if (estaChequeado) {
                holderPapa.detallePapa_checkAprobar.setButtonDrawable(R.mipmap.checkbox_on);
            } else {
                holderPapa.detallePapa_checkAprobar.setButtonDrawable(R.mipmap.checkbox_off);
            }
        });

        final int cantidadEventosChequeados = eventosPorFuncionario.getEventos().obtenerCantidadDeEventosChequeados();
        final int cantidadTotalDeEventos = eventosPorFuncionario.getEventos().size();

        // Checked only when every event is checked, counted from the children rather than from the
        // group's own flag; a group with zero events gives 0 == 0 and shows checked.
        holderPapa.detallePapa_checkAprobar.setChecked(cantidadEventosChequeados == cantidadTotalDeEventos);

        // INVISIBLE rather than GONE keeps the counter's space, so the row layout does not shift
        // as the count reaches zero.
        if (cantidadEventosChequeados > 0) {
            holderPapa.detallePapa_tvContadorChequeados.setVisibility(View.VISIBLE);
            holderPapa.detallePapa_tvContadorChequeados.setText(String.valueOf(cantidadEventosChequeados));
        } else {
            holderPapa.detallePapa_tvContadorChequeados.setVisibility(View.INVISIBLE);
        }

        // A click listener rather than the checked-change one, so the setChecked calls made while
        // binding never write back into the model. By the time it runs, isChecked already holds
        // the toggled value.
        holderPapa.detallePapa_checkAprobar.setOnClickListener(view -> {

            boolean estaChequeado = holderPapa.detallePapa_checkAprobar.isChecked();

            // Group flag first, then every child event, then the host's check-all box.
            listaEventosPorFuncionarios.get(groupPositionFinal).setCheckeado(estaChequeado);

            /**se marca o desmarca la lista completa*/
            cambiarEstadoDeListaDeEventos(estaChequeado, groupPositionFinal);

            //actualizando el check todos con el nuevo estado
            detalleEventoExpandibleAdapterView.cambiarEstadoDelCheckTodos(estaChequeado);
        });

        // A click anywhere on the row toggles expansion by hand and records it. The expression
        // estaExpandido ? false : true is the negation, so the map stores true on expand and false
        // on collapse.
        convertView.setOnClickListener(view -> {

            final boolean estaExpandido = listViewExpandible.isGroupExpanded(groupPositionFinal);

            if (estaExpandido) {
                listViewExpandible.collapseGroup(groupPositionFinal);
                holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_mas);
                detalleEventoExpandibleAdapterView.modificarEstadoDeExpandidoEnELMapConId(idUnico, estaExpandido ? false : true);
            } else {
                listViewExpandible.expandGroup(groupPositionFinal);
                holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_menos);
                detalleEventoExpandibleAdapterView.modificarEstadoDeExpandidoEnELMapConId(idUnico, estaExpandido ? false : true);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Captured by the checkbox and justification listeners below.
        final int groupPositionFinal = groupPosition;
        final int childPositionFinal = childPosition;

        final HolderHijo holderHijo;

        //si no existe se crea
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.lista_detalle_hijo, parent, false);

            holderHijo = new HolderHijo();

            holderHijo.detalleHijo_tvFechaNovedadOInicio = (TextView) convertView.findViewById(R.id.detalleHijo_tvFechaNovedadOInicio);
            holderHijo.detalleHijo_tvFechaFinOJustificacion = (TextView) convertView.findViewById(R.id.detalleHijo_tvFechaFinOJustificacion);
            holderHijo.detalleHijo_tvTiempo = (TextView) convertView.findViewById(R.id.detalleHijo_tvTiempo);
            holderHijo.detalleHijo_tvTituloFechaFinOJustificacion = (TextView) convertView.findViewById(R.id.detalleHijo_tvTituloFechaFinOJustificacion);
            holderHijo.detalleHijo_tvTituloFechaNovedadOInicio = (TextView) convertView.findViewById(R.id.detalleHijo_tvTituloFechaNovedadOInicio);
            holderHijo.detalleHijo_tvTituloTiempo = (TextView) convertView.findViewById(R.id.detalleHijo_tvTituloTiempo);
            holderHijo.detalleHijo_llTitulos = (LinearLayout) convertView.findViewById(R.id.detalleHijo_llTitulos);
            holderHijo.detalleHijo_chkAprobar = (CheckBox) convertView.findViewById(R.id.detalleHijo_chkAprobar);

            convertView.setTag(holderHijo);
        } else {
            holderHijo = (HolderHijo) convertView.getTag();
        }
        //obtenemos el evento en la posicion actual
        final Evento evento = listaEventosPorFuncionarios.get(groupPositionFinal).getEventos().get(childPositionFinal);

        // Titles are hidden by default and shown only for the first child, so a recycled first row
        // does not carry its header into other positions.
        holderHijo.detalleHijo_llTitulos.setVisibility(View.GONE);

        final int tipoEvento = listaEventosPorFuncionarios.get(groupPositionFinal).getTipoEvento();

        if (childPositionFinal == 0) {
            holderHijo.detalleHijo_llTitulos.setVisibility(View.VISIBLE);

            // Header labels depend on the group type: novedades show novelty date, justification
            // and hours; other types show start date, end date and days.
            if (tipoEvento == TipoEvento.NOVEDADES.getValor()) {

                holderHijo.detalleHijo_tvTituloFechaNovedadOInicio.setText(R.string.titulo_fecha_novedad);
                holderHijo.detalleHijo_tvTituloFechaFinOJustificacion.setText(R.string.titulo_justificacion);
                holderHijo.detalleHijo_tvTituloTiempo.setText(R.string.titulo_no_horas);
            } else {
                holderHijo.detalleHijo_tvTituloFechaNovedadOInicio.setText(R.string.titulo_fecha_inicio);
                holderHijo.detalleHijo_tvTituloFechaFinOJustificacion.setText(R.string.titulo_fecha_fin);
                holderHijo.detalleHijo_tvTituloTiempo.setText(R.string.titulo_no_dias);
            }
        }

        /************************************* CARGANDO DATOS A LAS VIEWS **************************************************/
        holderHijo.detalleHijo_tvFechaNovedadOInicio.setText(Formatos.convertirDateAString(evento.getFechaInicio()));

        // Novedades show the raw double time, and the justification text opens the host's dialog
        // with the full text when clicked.
        if (tipoEvento == TipoEvento.NOVEDADES.getValor()) {
            holderHijo.detalleHijo_tvTiempo.setText(String.valueOf(evento.getValorTiempo()));
            holderHijo.detalleHijo_tvFechaFinOJustificacion.setText(evento.getJustificacion());

            //seteando listener para onclick
            holderHijo.detalleHijo_tvFechaFinOJustificacion.setOnClickListener(view -> {
                detalleEventoExpandibleAdapterView.mostrarAlertDialogConStringDeJustificacion(evento.getJustificacion());
            });
        } else {
            // Other types truncate the time, so 3.0 shows "3". The click listener is cleared so a
            // row recycled from a novedad no longer opens the dialog.
            final Double valorTiempo = evento.getValorTiempo();
            holderHijo.detalleHijo_tvTiempo.setText(String.valueOf(valorTiempo.intValue()));
            holderHijo.detalleHijo_tvFechaFinOJustificacion.setText(Formatos.convertirDateAString(evento.getFechaFin()));

            holderHijo.detalleHijo_tvFechaFinOJustificacion.setOnClickListener(null);
        }

        // Same drawable swap as the group box, registered before setChecked so the look matches
        // the bound value.
        holderHijo.detalleHijo_chkAprobar.setOnCheckedChangeListener((compoundButton, estaChequeado) -> {

            if (estaChequeado) {
                holderHijo.detalleHijo_chkAprobar.setButtonDrawable(R.mipmap.checkbox_on);
            } else {
                holderHijo.detalleHijo_chkAprobar.setButtonDrawable(R.mipmap.checkbox_off);
            }
        });

        holderHijo.detalleHijo_chkAprobar.setChecked(listaEventosPorFuncionarios.get(groupPositionFinal).getEventos().get(childPositionFinal).isCheckeado());

        // Writes the child flag, recomputes the parent flag, then passes the child's new state to
        // the host's check-all box.
        holderHijo.detalleHijo_chkAprobar.setOnClickListener(view -> {

            boolean estaChequeado = holderHijo.detalleHijo_chkAprobar.isChecked();

            listaEventosPorFuncionarios.get(groupPositionFinal).getEventos().get(childPositionFinal).setCheckeado(estaChequeado);

            cambiarEstadoDelChekboxDelPadre(groupPositionFinal, estaChequeado);

            /**se actualiza el check todos con el estado del hijo*/
            detalleEventoExpandibleAdapterView.cambiarEstadoDelCheckTodos(estaChequeado);
        });

        return convertView;
    }

    @Override
    public int getGroupCount() {
        // One group per EventosPorFuncionario in the current list.
        return listaEventosPorFuncionarios.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children of a group are its Evento items; the binding methods index into the same list.
        return listaEventosPorFuncionarios.get(groupPosition).getEventos().size();
    }

    /**
     * Returns null; getGroupView and getChildView read the model directly instead of going through
     * these.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every id is 0, and with hasStableIds false the list view does not rely on ids to track rows.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not selectable; interaction goes through the checkbox, row and justification
     * listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the child row's views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    public static class HolderHijo {
        TextView detalleHijo_tvFechaNovedadOInicio;
        TextView detalleHijo_tvFechaFinOJustificacion;
        TextView detalleHijo_tvTiempo;
        CheckBox detalleHijo_chkAprobar;
        TextView detalleHijo_tvTituloFechaFinOJustificacion;
        TextView detalleHijo_tvTituloFechaNovedadOInicio;
        TextView detalleHijo_tvTituloTiempo;

        LinearLayout detalleHijo_llTitulos;
    }

    /**
     * Caches the group row's views, stored as the tag of the inflated group view.
     */
    public static class HolderPapa {
        TextView detallePapa_tvNombre;
        TextView detallePapa_tvConcepto;
        TextView detallePapa_tvTiempo;
        TextView detallePapa_tvContadorChequeados;
        ImageView detallePapa_ivMasMenos;
        CheckBox detallePapa_checkAprobar;
    }

    /**
     * The model returns the updated list, which replaces the field; the redraw refreshes the
     * children's boxes and the checked counter.
     */
    private void cambiarEstadoDeListaDeEventos(final boolean estado, final int posicion) {
        this.listaEventosPorFuncionarios = this.listaEventosPorFuncionarios.cambiarEstadoDeListaDeEventosEnLaPosicion(posicion, estado);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the group flag in line with its children. With a checked group of 3 events, unchecking
     * one clears the group; checking the last of 3 so all 3 are checked sets it; checking one
     * while only 2 of 3 are checked leaves it as it was.
     */
    private void cambiarEstadoDelChekboxDelPadre(final int groupPosition, final boolean estaChequeadoElHijo) {
        //obtenemos el estado actual del chek del padre
        boolean estaChequeadoElPadre = listaEventosPorFuncionarios.get(groupPosition).isCheckeado();

        // si estaba chequeado y se desmarcó el hijo se desmarca el padre
        // si se marcó el hijo y todos los hijos estan marcados se marca el padre
        // de lo contrario el padre queda como estaba

        if (estaChequeadoElPadre && !estaChequeadoElHijo) {
            listaEventosPorFuncionarios.get(groupPosition).setCheckeado(estaChequeadoElHijo);
        } else if (estaChequeadoElHijo && listaEventosPorFuncionarios.get(groupPosition).getEventos().obtenerListaDeEventosChequeados().size() == listaEventosPorFuncionarios.get(groupPosition).getEventos().size()) {
            listaEventosPorFuncionarios.get(groupPosition).setCheckeado(estaChequeadoElHijo);
        }
        // Redraw so the group's counter and its checkbox, recomputed from counts in getGroupView,
        // match the new child state.
        this.notifyDataSetChanged();
    }
}
