/*
 * Binds the version TextView for InicioActivity, failing if R.id.inicio_tvVersion is absent; reset
 * clears it.
 */
package com.bravilio.presentacion.view.activities;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravilio.presentacion.R;

public class InicioActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, InicioActivity target, Object source)
  {
    target.inicio_tvVersion = ((TextView)finder.findRequiredView(source, R.id.inicio_tvVersion, "field 'inicio_tvVersion'"));
  }

  public static void reset(InicioActivity target)
  {
    target.inicio_tvVersion = null;
  }
}
