/*
 * Connects EmailAntivirusFragment to its layout. The constructor looks up each bound view by id,
 * casts it to the field type and assigns it. It attaches listeners that forward checked changes of
 * the two switches, and clicks on the submit button, to the fragment's handler methods. The
 * view7f0a04b9, view7f0a04da and view7f0a0287 fields keep those three views so unbind can detach
 * their listeners after clearing the fragment's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class EmailAntivirusFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private EmailAntivirusFragment target;

  private View view7f0a04b9;

  private View view7f0a04da;

  private View view7f0a0287;

  public EmailAntivirusFragment_ViewBinding(final EmailAntivirusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.swt_antivirus_state, "field 'swtState' and method 'onSwitchAntivirusStateChanged'");
    target.swtState = Utils.castView(view, R.id.swt_antivirus_state, "field 'swtState'", SwitchCompat.class);
    view7f0a04b9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isChecked argument is ignored; the handler reads swtState itself.
        target.onSwitchAntivirusStateChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_subscribe_alert, "field 'swtSubscribeAlert' and method 'onSwitchSubscribeAlertStateChanged'");
    target.swtSubscribeAlert = Utils.castView(view, R.id.swt_subscribe_alert, "field 'swtSubscribeAlert'", SwitchCompat.class);
    view7f0a04da = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSwitchSubscribeAlertStateChanged();
      }
    });
    target.layoutSubscribe = Utils.findRequiredView(source, R.id.layout_subscribe_alert, "field 'layoutSubscribe'");
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0a0287 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, on top of the
    // fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitButtonClicked();
      }
    });
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailAntivirusFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swtState = null;
    target.swtSubscribeAlert = null;
    target.layoutSubscribe = null;
    target.layoutRoot = null;
    target.btnSubmit = null;
    target.txtStatus = null;

    ((CompoundButton) view7f0a04b9).setOnCheckedChangeListener(null);
    view7f0a04b9 = null;
    ((CompoundButton) view7f0a04da).setOnCheckedChangeListener(null);
    view7f0a04da = null;
    view7f0a0287.setOnClickListener(null);
    view7f0a0287 = null;
  }
}
