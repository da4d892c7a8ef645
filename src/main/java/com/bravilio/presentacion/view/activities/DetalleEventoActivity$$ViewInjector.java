/*
 * Looks up each view that DetalleEventoActivity needs from a source object, stores it in the
 * activity's fields and attaches the activity's handlers to the clickable views. inject is called
 * once the layout is set, because every lookup is required and fails if its id is not in the
 * hierarchy. reset undoes only the field assignments by nulling them; the listeners stay attached
 * to the views. The two filter layouts for date and team get a handler but no field, so reset has
 * nothing to clear for them.
 */
package com.bravilio.presentacion.view.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravilio.presentacion.R;
import com.bravilio.presentacion.view.controls.ListViewExpandible;

// Generated code from Butter Knife. Do not modify!
public class DetalleEventoActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field and method it serves, which ButterKnife uses
   * in its error message when the view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final DetalleEventoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detalle_rlListaDesplegable, "field 'detalle_rlListaDesplegable'");
    target.detalle_rlListaDesplegable = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.detalle_btnAprobar, "field 'detalle_btnAprobar' and method 'onClickBtnAprobar'");
    target.detalle_btnAprobar = (Button) view;
    // ButterKnife's debouncing listener drops further taps that arrive before the current click
    // has been dispatched, so a double tap on approve calls onClickBtnAprobar only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBtnAprobar();
        }
      });
    target.template_toolbar = (Toolbar) finder.findRequiredView(source, R.id.template_toolbar, "field 'template_toolbar'");
    view = finder.findRequiredView(source, R.id.lista_detalles, "field 'listViewExpandible'");
    target.listViewExpandible = (ListViewExpandible) view;
    // The select-all checkbox gets two separate listeners: one for every change of checked state
    // and one for user clicks.
    view = finder.findRequiredView(source, R.id.chk_todos, "field 'chkTodos', method 'onChechekChangedChkTodos', and method 'onCheckedChangedChkTodos'");
    target.chkTodos = (CheckBox) view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          // Fires on every state change, including setChecked calls made from code, so the
          // checkbox image always follows its state.
          target.onChechekChangedChkTodos(p0, p1);
        }
      });
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Fires only on a user tap, so code that calls setChecked to sync the checkbox does not
          // check or uncheck every event in the list.
          target.onCheckedChangedChkTodos();
        }
      });
    target.imgFiltroEquipo = (ImageView) finder.findRequiredView(source, R.id.imgview_filtro_equipo, "field 'imgFiltroEquipo'");
    view = finder.findRequiredView(source, R.id.imgview_filtro_fecha, "field 'imgFiltroFecha'");
    target.imgFiltroFecha = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgview_filtro_evento, "field 'imgFiltroEvento'");
    target.imgFiltroEvento = (ImageView) view;
    view = finder.findRequiredView(source, R.id.detalle_tvCancelarFiltros, "field 'detalle_tvCancelarFiltros' and method 'onClickTvCancelarFiltros'");
    target.detalle_tvCancelarFiltros = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickTvCancelarFiltros();
        }
      });
    target.detalle_tvFiltroEquipo = (TextView) finder.findRequiredView(source, R.id.detalle_tvFiltroEquipo, "field 'detalle_tvFiltroEquipo'");
    view = finder.findRequiredView(source, R.id.detalle_tvFiltroFecha, "field 'detalle_tvFiltroFecha'");
    target.detalle_tvFiltroFecha = (TextView) view;
    view = finder.findRequiredView(source, R.id.detalle_tvFiltroEvento, "field 'detalle_tvFiltroEvento'");
    target.detalle_tvFiltroEvento = (TextView) view;
    view = finder.findRequiredView(source, R.id.detalle_srlContenedor, "field 'detalle_srlContenedor'");
    target.detalle_srlContenedor = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.detalle_llContenedorDeFiltrosAplicados, "field 'detalle_llContenedorDeFiltrosAplicados'");
    target.detalle_llContenedorDeFiltrosAplicados = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_layout_filtro_evento, "field 'linearLayoutFiltroEvento' and method 'filtrarPorEvento'");
    target.linearLayoutFiltroEvento = (LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filtrarPorEvento(p0);
        }
      });
    // The date and team filter layouts are only clickable targets; no field receives them.
    view = finder.findRequiredView(source, R.id.linear_layout_filtro_fecha, "method 'filtrarPorFecha'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filtrarPorFecha(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_layout_filtro_equipo, "method 'filtrarPorEquipo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filtrarPorEquipo(p0);
        }
      });
  }

  /**
   * Nulls all fifteen bound fields so the activity drops its view references. The listeners set in
   * inject are not removed.
   */
  public static void reset(DetalleEventoActivity target) {
    target.detalle_rlListaDesplegable = null;
    target.detalle_btnAprobar = null;
    target.template_toolbar = null;
    target.listViewExpandible = null;
    target.chkTodos = null;
    target.imgFiltroEquipo = null;
    target.imgFiltroFecha = null;
    target.imgFiltroEvento = null;
    target.detalle_tvCancelarFiltros = null;
    target.detalle_tvFiltroEquipo = null;
    target.detalle_tvFiltroFecha = null;
    target.detalle_tvFiltroEvento = null;
    target.detalle_srlContenedor = null;
    target.detalle_llContenedorDeFiltrosAplicados = null;
    target.linearLayoutFiltroEvento = null;
  }
}
