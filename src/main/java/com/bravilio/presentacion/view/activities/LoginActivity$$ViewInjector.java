/*
 * Binds the login screen's widgets to LoginActivity's fields and connects their listeners. The
 * inject method finds each view by id through the finder, casts it to the field's type and stores
 * it in the activity. For the button and the two check boxes it also attaches a listener that
 * forwards the event to an activity method. The reset method clears the same six fields.
 */
package com.bravilio.presentacion.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravilio.presentacion.R;

public class LoginActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    // The description string names the field, plus the method where there is one, so a failure
    // message for a missing view says what needed it.
    view = finder.findRequiredView(source, R.id.login_edt_user, "field 'login_edt_user'");
    target.login_edt_user = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_edt_pass, "field 'login_edt_pass'");
    target.login_edt_pass = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_edt_otp, "field 'login_edt_otp'");
    target.login_edt_otp = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'login_btn_login' and method 'login'");
    target.login_btn_login = (Button) view;
    // The debouncing listener drops clicks that follow each other in quick succession, so a fast
    // double tap calls login once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.login_chk_recordar, "field 'login_chk_recordar' and method 'onCheckedChangedDeLoginChkRecordar'");
    target.login_chk_recordar = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Only the new checked state goes to the activity; the button argument is ignored.
          target.onCheckedChangedDeLoginChkRecordar(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.login_cbVerContrasenia, "field 'login_cbVerContrasenia' and method 'onCheckedChangedDeLoginCBVerContrasenia'");
    target.login_cbVerContrasenia = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChangedDeLoginCBVerContrasenia(p1);
        }
      });
  }

  /**
   * This must clear exactly the fields that inject sets, or a stale widget reference outlives the
   * layout.
   */
  public static void reset(LoginActivity target) {
    target.login_edt_user = null;
    target.login_edt_pass = null;
    target.login_edt_otp = null;
    target.login_btn_login = null;
    target.login_chk_recordar = null;
    target.login_cbVerContrasenia = null;
  }
}
