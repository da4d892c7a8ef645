/*
 * Binds the dashboard fragment to its inflated layout. inject looks up five TextViews and stores
 * them in the fragment's fields, then finds five clickable layouts and attaches listeners that
 * call the matching fragment click method. Each lookup goes through ButterKnife's Finder against
 * the source object, so the same code works for whatever root the fragment passes. reset undoes
 * only the field assignments and leaves the listeners on the views.
 */
package com.bravilio.presentacion.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DashBoardFragment$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final com.bravilio.presentacion.view.fragments.DashBoardFragment target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field or method in that error. A layout missing any of these ten ids therefore fails at
        // bind time rather than later.
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_tvProximasAVencer, "field 'dashBoardFragmento_tvProximasAVencer'");
        // The cast assumes the layout declares this id as a TextView; any other type fails here
        // with ClassCastException.
        target.dashBoardFragmento_tvProximasAVencer = (TextView) view;
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_tvNovedades, "field 'dashBoardFragmento_tvNovedades'");
        target.dashBoardFragmento_tvNovedades = (TextView) view;
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_tvAusentismos, "field 'dashBoardFragmento_tvAusentismos'");
        target.dashBoardFragmento_tvAusentismos = (TextView) view;
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_tvVacaciones, "field 'dashBoardFragmento_tvVacaciones'");
        target.dashBoardFragmento_tvVacaciones = (TextView) view;
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_tvTodos, "field 'dashBoardFragmento_tvTodos'");
        target.dashBoardFragmento_tvTodos = (TextView) view;
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_llProximasAVencer, "method 'onClickdashBoardFragmentoLlProximasAVencer'");
        // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
        // quick double tap triggers one query rather than two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // The clicked view p0 is not forwarded, because the fragment's click methods
                    // take no arguments.
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickdashBoardFragmentoLlProximasAVencer(
                        );
                    }
                }
        );
        // The other four layouts follow the same pattern, each routed to its own handler.
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_llNovedades, "method 'onClickdashBoardFragmentoLlNovedades'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickdashBoardFragmentoLlNovedades(
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_llAusentismos, "method 'onClickdashBoardFragmentoLlAusentismos'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickdashBoardFragmentoLlAusentismos(
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_llVacaciones, "method 'onClickdashBoardFragmentoLlVacaciones'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickdashBoardFragmentoLlVacaciones(
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, com.bravilio.presentacion.R.id.dashBoardFragmento_llTodos, "method 'onClickdashBoardFragmentoLlTodos'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickdashBoardFragmentoLlTodos(
                        );
                    }
                }
        );
    }

    /**
     * Clears the five TextView references so the fragment no longer holds those views; the
     * listeners set in inject stay attached to the layouts.
     */
    public static void reset(com.bravilio.presentacion.view.fragments.DashBoardFragment target) {
        target.dashBoardFragmento_tvProximasAVencer = null;
        target.dashBoardFragmento_tvNovedades = null;
        target.dashBoardFragmento_tvAusentismos = null;
        target.dashBoardFragmento_tvVacaciones = null;
        target.dashBoardFragmento_tvTodos = null;
    }
}
