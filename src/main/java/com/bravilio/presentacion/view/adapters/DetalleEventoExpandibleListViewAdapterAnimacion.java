/*
 * Binds a list of per-employee event groups to an animated expandable list: each group row shows
 * the employee name, concept, total time, a checked counter and an approve checkbox, and each
 * child row shows one event with its own checkbox. Expansion state is kept by the host view in a
 * map keyed by a string built from name, event type and concept id, and it is restored whenever a
 * group row is bound. Checkbox taps write the checked flag into the model, pass it between a group
 * and its events, tell the host to update its check-all control, and call notifyDataSetChanged so
 * rows rebind from the model.
 */
package com.bravilio.presentacion.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.bravilio.presentacion.view.controls.ListViewExpandible;

public class DetalleEventoExpandibleListViewAdapterAnimacion extends ListViewExpandible.AnimatedExpandableListAdapter {

    /**
     * Source of every row; groups and events are looked up by position on each bind, so its order
     * must match what the list shows.
     */
    ListaEventosPorFuncionarios listaEventosPorFuncionarios;
    Activity activity;
    LayoutInflater layoutInflater;
    /**
     * The list this adapter feeds, used from inside row listeners to read, expand and collapse
     * group state.
     */
    ListViewExpandible listViewExpandible;
    /**
     * Host callback that stores the expansion map, updates the check-all state and shows the
     * justification dialog.
     */
    DetalleEventoExpandibleAdapterView detalleEventoExpandibleAdapterView;


    public DetalleEventoExpandibleListViewAdapterAnimacion(Activity activity,
                                                           DetalleEventoExpandibleAdapterView detalleEventoExpandibleAdapterView,
                                                           ListaEventosPorFuncionarios listaEventosPorFuncionarios,
                                                           ListViewExpandible listViewExpandible) {

        this.listaEventosPorFuncionarios = listaEventosPorFuncionarios;
        this.activity = activity;
        this.listViewExpandible = listViewExpandible;
        this.detalleEventoExpandibleAdapterView = detalleEventoExpandibleAdapterView;
        // Created once from the activity and reused to inflate every group and child row.
        layoutInflater = LayoutInflater.from(activity);

    }

    public ListaEventosPorFuncionarios getListaEventosPorFuncionarios() {
        return listaEventosPorFuncionarios;
    }

    /**
     * Only swaps the reference; rows refresh only after the caller triggers notifyDataSetChanged.
     */
    public void setListaEventosPorFuncionarios(ListaEventosPorFuncionarios listaEventosPorFuncionarios) {
        this.listaEventosPorFuncionarios = listaEventosPorFuncionarios;
    }

    /**
     * Cached views of a group row, stored in the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    public static class HolderPapa{
        TextView detallePapa_tvNombre;
        TextView detallePapa_tvConcepto;
        TextView detallePapa_tvTiempo;
        TextView detallePapa_tvContadorChequeados;
        ImageView detallePapa_ivMasMenos;
        CheckBox detallePapa_checkAprobar;
    }

    /**
     * Cached views of a child row; the title strip inside it is shown only for the first child of
     * a group.
     */
    public static class HolderHijo{
        TextView detalleHijo_tvFechaNovedadOInicio;
        TextView detalleHijo_tvFechaFinOJustificacion;
        TextView detalleHijo_tvTiempo;
        TextView detalleHijo_tvTituloFechaFinOJustificacion;
        TextView detalleHijo_tvTituloFechaNovedadOInicio;
        TextView detalleHijo_tvTituloTiempo;
        LinearLayout detalleHijo_llTitulos;
        CheckBox detalleHijo_chkAprobar;
    }


    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Event count of the group at that position, read straight from the model.
        return listaEventosPorFuncionarios.get(groupPosition).getEventos().size();
    }

    @Override
    public int getGroupCount() {
        return listaEventosPorFuncionarios.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are a constant zero and hasStableIds reports false, so the list cannot match rows
        // across data changes by id.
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

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        HolderPapa holderPapa;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached.
        if(convertView == null){
            convertView = layoutInflater.inflate( R.layout.lista_detalles_papa,parent,false );
            holderPapa = new HolderPapa();
            holderPapa.detallePapa_tvNombre = (TextView)convertView.findViewById(R.id.detallePapa_tvNombre);
            holderPapa.detallePapa_tvConcepto = (TextView)convertView.findViewById(R.id.detallePapa_tvConcepto);
            holderPapa.detallePapa_tvTiempo = (TextView)convertView.findViewById(R.id.detallePapa_tvTiempo);
            holderPapa.detallePapa_tvContadorChequeados = (TextView)convertView.findViewById(R.id.detallePapa_tvContadorChequeados);
            holderPapa.detallePapa_ivMasMenos = (ImageView)convertView.findViewById(R.id.detallePapa_ivMasMenos);
            holderPapa.detallePapa_checkAprobar = (CheckBox)convertView.findViewById(R.id.detallePapa_checkAprobar);

            convertView.setTag(holderPapa);
        }else{
            holderPapa = (HolderPapa)convertView.getTag();
        }


        // Icon first follows the expansion state passed in by the list; the block below may
        // override it.
        if(isExpanded){
            holderPapa.detallePapa_ivMasMenos.setImageResource( R.mipmap.icon_menos );
        }else{
            holderPapa.detallePapa_ivMasMenos.setImageResource( R.mipmap.icon_mas );
        }


        EventosPorFuncionario eventosPorFuncionario = listaEventosPorFuncionarios.get(groupPosition);

        // Clave con la que se recuerda si el grupo quedó expandido
        String idUnico = eventosPorFuncionario.getNombreFuncionario()
                .concat(String.valueOf(eventosPorFuncionario.getTipoEvento()))
                .concat(String.valueOf(eventosPorFuncionario.getIdConcepto()));


        // If the stored map says this group is open but the list has it closed, it is expanded
        // again without animation; e.g. name "abc", type 1, concept 7 give the key "abc17".
        boolean estadoAcualExpandido = detalleEventoExpandibleAdapterView.estaExpandidoElEventoPorFuncionarioConId(idUnico);
        if (!isExpanded && estadoAcualExpandido){
            listViewExpandible.expandGroup(groupPosition);
            holderPapa.detallePapa_ivMasMenos.setImageResource( R.mipmap.icon_menos );
        }

        holderPapa.detallePapa_tvNombre.setText(eventosPorFuncionario.getNombreFuncionario());
        holderPapa.detallePapa_tvConcepto.setText( eventosPorFuncionario.getConcepto() );

        String valorTotalTiempo;

        // Non-NOVEDADES totals are cut to an int, so 2.5 shows as "2" plus the dimension text,
        // while NOVEDADES keep the decimal, "2.5".
        if(eventosPorFuncionario.getTipoEvento() != TipoEvento.NOVEDADES.getValor()){
            int cantidadTiempo = eventosPorFuncionario.getEventos().obtenerCantidadDeTiempo().intValue();
            valorTotalTiempo = String.valueOf(cantidadTiempo).concat(eventosPorFuncionario.getDimensionTiempo());
        }else{
            double cantidadTiempo = eventosPorFuncionario.getEventos().obtenerCantidadDeTiempo();
            valorTotalTiempo = String.valueOf(cantidadTiempo).concat(eventosPorFuncionario.getDimensionTiempo());
        }

        holderPapa.detallePapa_tvTiempo.setText( valorTotalTiempo );

        // Set before setChecked below so that a state change during binding also swaps the
        // drawable, and any listener from the row's earlier use is replaced.
        holderPapa.detallePapa_checkAprobar.setOnCheckedChangeListener((compoundButton, estaChequeado) -> {
            if(estaChequeado){
                holderPapa.detallePapa_checkAprobar.setButtonDrawable( R.mipmap.checkbox_on );
            }else{
                holderPapa.detallePapa_checkAprobar.setButtonDrawable( R.mipmap.checkbox_off );
            }

        });

        int cantidadEventosChequeados = eventosPorFuncionario.getEventos().obtenerCantidadDeEventosChequeados();
        int cantidadTotalDeEventos = eventosPorFuncionario.getEventos().size();

        // Derived from counts rather than the group flag: 3 of 3 checked shows checked, 2 of 3
        // unchecked, and a group with zero events gives 0 == 0, so it shows checked.
        holderPapa.detallePapa_checkAprobar.setChecked(cantidadEventosChequeados == cantidadTotalDeEventos);

        // INVISIBLE rather than GONE keeps the counter's space, so the row layout does not shift
        // as the count reaches zero.
        if(cantidadEventosChequeados > 0){
            holderPapa.detallePapa_tvContadorChequeados.setVisibility( View.VISIBLE );
            holderPapa.detallePapa_tvContadorChequeados.setText( String.valueOf(cantidadEventosChequeados) );
        }else{
            holderPapa.detallePapa_tvContadorChequeados.setVisibility(View.INVISIBLE);
        }

        // A click listener, unlike the checked-change listener, fires only on user taps, so the
        // setChecked call during binding never writes to the model. The group flag is set first,
        // then all its events, then the host is told.
        holderPapa.detallePapa_checkAprobar.setOnClickListener(view ->{
            boolean estaChequeado = holderPapa.detallePapa_checkAprobar.isChecked();

            listaEventosPorFuncionarios.get(groupPosition).setCheckeado(estaChequeado);
            cambiarEstadoDeListaDeEventos(estaChequeado, groupPosition);
            detalleEventoExpandibleAdapterView.cambiarEstadoDelCheckTodos(estaChequeado);

        });

        // Tapping the row toggles expansion with animation and stores the new state, the negation
        // of the old one, under the same key so later binds restore it.
        convertView.setOnClickListener( view -> {
            boolean estaExpandido = listViewExpandible.isGroupExpanded(groupPosition);

            if(estaExpandido){
                listViewExpandible.collapseGroupWithAnimation(groupPosition);
                holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_mas);
                detalleEventoExpandibleAdapterView.modificarEstadoDeExpandidoEnELMapConId(idUnico,
                        !estaExpandido);
            }else{
                listViewExpandible.expandGroupWithAnimation(groupPosition);
                holderPapa.detallePapa_ivMasMenos.setImageResource(R.mipmap.icon_menos);
                detalleEventoExpandibleAdapterView.modificarEstadoDeExpandidoEnELMapConId(idUnico,
                        !estaExpandido);
            }
        });
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderHijo holderHijo;

        // Same recycling pattern as group rows: inflate and tag a holder only when no view is
        // reused.
        if( convertView == null ){
            convertView = layoutInflater.inflate( R.layout.lista_detalle_hijo,parent,false );

            holderHijo = new HolderHijo();
            holderHijo.detalleHijo_tvFechaNovedadOInicio = (TextView)convertView.findViewById(R.id.detalleHijo_tvFechaNovedadOInicio);
            holderHijo.detalleHijo_tvFechaFinOJustificacion = (TextView)convertView.findViewById(R.id.detalleHijo_tvFechaFinOJustificacion);
            holderHijo.detalleHijo_tvTiempo = (TextView)convertView.findViewById(R.id.detalleHijo_tvTiempo);
            holderHijo.detalleHijo_tvTituloFechaFinOJustificacion = (TextView)convertView.findViewById(R.id.detalleHijo_tvTituloFechaFinOJustificacion);
            holderHijo.detalleHijo_tvTituloFechaNovedadOInicio = (TextView)convertView.findViewById(R.id.detalleHijo_tvTituloFechaNovedadOInicio);
            holderHijo.detalleHijo_tvTituloTiempo = (TextView)convertView.findViewById(R.id.detalleHijo_tvTituloTiempo);
            holderHijo.detalleHijo_llTitulos = (LinearLayout)convertView.findViewById(R.id.detalleHijo_llTitulos);
            holderHijo.detalleHijo_chkAprobar = (CheckBox)convertView.findViewById(R.id.detalleHijo_chkAprobar);
            convertView.setTag(holderHijo);
        }else{
            holderHijo = (HolderHijo)convertView.getTag();
        }

        Evento evento = listaEventosPorFuncionarios.get(groupPosition).getEventos().get(childPosition);


        // Hidden first because a recycled row may still show titles from when it was a first
        // child.
        holderHijo.detalleHijo_llTitulos.setVisibility(View.GONE);



        int tipoEvento = listaEventosPorFuncionarios.get(groupPosition).getTipoEvento();

        if(childPosition == 0){
            holderHijo.detalleHijo_llTitulos.setVisibility(View.VISIBLE);

            // Column headings depend on the group's event type: novelty date, justification and
            // hours, or start date, end date and days.
            if( tipoEvento == TipoEvento.NOVEDADES.getValor()){
                holderHijo.detalleHijo_tvTituloFechaNovedadOInicio.setText(R.string.titulo_fecha_novedad);
                holderHijo.detalleHijo_tvTituloFechaFinOJustificacion.setText(R.string.titulo_justificacion);
                holderHijo.detalleHijo_tvTituloTiempo.setText(R.string.titulo_no_horas);
            }else{
                holderHijo.detalleHijo_tvTituloFechaNovedadOInicio.setText(R.string.titulo_fecha_inicio);
                holderHijo.detalleHijo_tvTituloFechaFinOJustificacion.setText(R.string.titulo_fecha_fin);
                holderHijo.detalleHijo_tvTituloTiempo.setText(R.string.titulo_no_dias);
            }
        }

        holderHijo.detalleHijo_tvFechaNovedadOInicio.setText( Formatos.convertirDateAString( evento.getFechaInicio() ) );

        // For NOVEDADES the time is shown unrounded and the second column holds the justification,
        // which opens a dialog with the full text when tapped.
        if( tipoEvento == TipoEvento.NOVEDADES.getValor() ){
            holderHijo.detalleHijo_tvTiempo.setText( String.valueOf( evento.getValorTiempo() ) );
            holderHijo.detalleHijo_tvFechaFinOJustificacion.setText( evento.getJustificacion() );

            holderHijo.detalleHijo_tvFechaFinOJustificacion.setOnClickListener( view -> {

                detalleEventoExpandibleAdapterView
                        .mostrarAlertDialogConStringDeJustificacion( evento.getJustificacion() );

            });

        } else {
            // Other types show the time cut to an int, e.g. 3.0 as "3", and the end date in the
            // second column.
            Double valorTiempo = evento.getValorTiempo();
            holderHijo.detalleHijo_tvTiempo.setText( String.valueOf( valorTiempo.intValue() ) );
            holderHijo.detalleHijo_tvFechaFinOJustificacion.setText( Formatos.convertirDateAString( evento.getFechaFin() ) );

            // Cleared so a recycled row bound earlier to a NOVEDADES event no longer opens the
            // justification dialog.
            holderHijo.detalleHijo_tvFechaFinOJustificacion.setOnClickListener( null );
        }

        // Attached before setChecked for the same reason as in group rows, so the drawable tracks
        // the state set during binding.
        holderHijo.detalleHijo_chkAprobar.setOnCheckedChangeListener( (compoundButton, estaChequeado) -> {
            if(estaChequeado){
                holderHijo.detalleHijo_chkAprobar.setButtonDrawable( R.mipmap.checkbox_on );
            }else{
                holderHijo.detalleHijo_chkAprobar.setButtonDrawable( R.mipmap.checkbox_off );
            }

        });

        // Reflects the event's own stored flag, unlike the group checkbox, which is derived from
        // counts.
        holderHijo.detalleHijo_chkAprobar.setChecked(listaEventosPorFuncionarios.get(groupPosition)
                .getEventos().get(childPosition).isCheckeado());

        // Tap writes the event flag, then reconciles the parent flag, then informs the host, all
        // from the model position captured at bind time.
        holderHijo.detalleHijo_chkAprobar.setOnClickListener(view -> {

            boolean estaChequeado = holderHijo.detalleHijo_chkAprobar.isChecked();

            listaEventosPorFuncionarios.get(groupPosition).getEventos().get(childPosition).setCheckeado(estaChequeado);
            cambiarEstadoDelChekboxDelPadre( groupPosition, estaChequeado );
            detalleEventoExpandibleAdapterView.cambiarEstadoDelCheckTodos(estaChequeado);
        });





        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }



    /**
     * The model reference is replaced by whatever the list returns after marking every event at
     * that position, and notifyDataSetChanged rebinds rows so open children show it.
     */
    private void cambiarEstadoDeListaDeEventos(boolean estado, int posicion){
        listaEventosPorFuncionarios = listaEventosPorFuncionarios.cambiarEstadoDeListaDeEventosEnLaPosicion( posicion, estado );
        notifyDataSetChanged();
    }

    /**
     * Unchecking any child clears a checked parent; checking a child sets the parent only when
     * every event is now checked, e.g. 3 events with 2 checked, checking the third gives 3 == 3.
     * In any other case the flag is left as it was.
     */
    private void cambiarEstadoDelChekboxDelPadre(int groupPosition, boolean estaChequeadoElHijo){

        boolean estaChequeadoElPadre = listaEventosPorFuncionarios.get(groupPosition).isCheckeado();

        if(estaChequeadoElPadre && !estaChequeadoElHijo){
            listaEventosPorFuncionarios.get( groupPosition ).setCheckeado( estaChequeadoElHijo );
        } else if( estaChequeadoElHijo && listaEventosPorFuncionarios.get( groupPosition ).getEventos().obtenerListaDeEventosChequeados().size()
                == listaEventosPorFuncionarios.get( groupPosition ).getEventos().size() ){
            listaEventosPorFuncionarios.get( groupPosition ).setCheckeado( estaChequeadoElHijo );
        }
        // Rebinds rows so the group's counter and derived checkbox reflect the child change.
        notifyDataSetChanged();
    }

}
