/*
 * Connects the recharge fragment to its layout: the constructor looks up five views in the source
 * view, stores them in the fragment's fields and wires the recharge button to onRechargeClicked.
 * unbind reverses this and may run only once per binding.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileRechargeFragmentStatic_ViewBinding implements Unbinder {
  private MobileRechargeFragmentStatic target;

  /**
   * Kept so unbind can detach the click listener from the recharge button.
   */
  private View view7f090070;

  public MobileRechargeFragmentStatic_ViewBinding(final MobileRechargeFragmentStatic target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout_hodler, "field 'gridLayout'", GridLayout.class);
    target.txtPrix = Utils.findRequiredViewAsType(source, R.id.txt_recharge_price_value, "field 'txtPrix'", TextView.class);
    target.txtVolumeValue = Utils.findRequiredViewAsType(source, R.id.txt_recharge_volume_value, "field 'txtVolumeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnSubmit' and method 'onRechargeClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_recharge, "field 'btnSubmit'", Button.class);
    view7f090070 = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst triggers a single
    // recharge call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
    target.txtRechargeDescription = Utils.findRequiredViewAsType(source, R.id.txt_recharge_description, "field 'txtRechargeDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileRechargeFragmentStatic target = this.target;
    // A second unbind fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;
    target.txtPrix = null;
    target.txtVolumeValue = null;
    target.btnSubmit = null;
    target.txtRechargeDescription = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
