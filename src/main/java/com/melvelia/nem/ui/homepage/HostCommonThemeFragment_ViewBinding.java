/*
 * Connects HostCommonThemeFragment to its views with ButterKnife. It assigns the password layout,
 * email layout and spinner fields, and forwards each text change in the edt_address view to
 * onEmailAdressTextChanged. unbind reverses this by nulling the fields and detaching the watcher,
 * and it may run only once.
 */
package com.melvelia.nem.ui.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class HostCommonThemeFragment_ViewBinding implements Unbinder {
  private HostCommonThemeFragment target;

  /**
   * The address view is kept so that unbind can remove the listener from that same view.
   */
  private View emailView;

  /**
   * The same watcher instance is needed for removeTextChangedListener in unbind.
   */
  private TextWatcher emailTextWatcher;

  @UiThread
  public HostCommonThemeFragment_ViewBinding(final HostCommonThemeFragment target, View source) {
    this.target = target;

    target.layoutPw = Utils.findRequiredViewAsType(source, R.id.inputlayout_pw, "field 'layoutPw'", TextInputLayout.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.inputlayout_email, "field 'layoutEmail'", TextInputLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_addresses, "field 'spinner'", AppCompatSpinner.class);
    View view;
    // findRequiredView throws if edt_address is absent, and the later cast requires it to be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.edt_address, "method 'onEmailAdressTextChanged'");
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailAdressTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostCommonThemeFragment target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPw = null;
    target.layoutEmail = null;
    target.spinner = null;

    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
  }
}
