/*
 * Binds four dashboard views from the layout into DashBoardActivity's fields during
 * ButterKnife.inject, and reset nulls the same four fields again.
 */
package com.bravilio.presentacion.view.activities;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.bravilio.presentacion.R;
import com.bravilio.presentacion.view.controls.SlidingTabLayout;

public class DashBoardActivity$$ViewInjector
{
  /**
   * Every lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent from source. The layout must therefore contain all four ids.
   */
  public static void inject(ButterKnife.Finder finder, DashBoardActivity target, Object source)
  {
    target.template_toolbar = ((Toolbar)finder.findRequiredView(source, R.id.template_toolbar, "field 'template_toolbar'"));
    target.dashBoard_stlTabs = ((SlidingTabLayout)finder.findRequiredView(source, R.id.dashBoard_stlTabs, "field 'dashBoard_stlTabs'"));
    target.dashBoardFragmento_srlContenedor = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.dashBoardFragmento_srlContenedor, "field 'dashBoardFragmento_srlContenedor'"));
    target.dashBoard_viewPager = ((ViewPager)finder.findRequiredView(source, R.id.dashBoard_viewPager, "field 'dashBoard_viewPager'"));
  }

  /**
   * Drops the activity's references to the views that inject filled.
   */
  public static void reset(DashBoardActivity target)
  {
    target.template_toolbar = null;
    target.dashBoard_stlTabs = null;
    target.dashBoardFragmento_srlContenedor = null;
    target.dashBoard_viewPager = null;
  }
}
