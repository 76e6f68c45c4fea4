/*
 * Connects the recharge preview fragment to its layout. The constructor finds eight views in the
 * source view and stores them in the fragment's fields. Both accept switches call onCheckedChange
 * whenever either one toggles, and the submit button calls postRecharge through a debouncing
 * listener. The three views carrying listeners are kept in fields so unbind can detach them after
 * clearing the fragment's references. unbind may run only once, and the constructor must complete
 * before it.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class RechargePreviewFragment_ViewBinding implements Unbinder {
  private RechargePreviewFragment target;

  /**
   * Contract switch, kept for detaching its listener in unbind.
   */
  private View view7f0902c1;

  /**
   * Legal switch, kept for detaching its listener in unbind.
   */
  private View view7f0902c3;

  /**
   * Submit button, kept for detaching its click listener in unbind.
   */
  private View view7f090075;

  public RechargePreviewFragment_ViewBinding(final RechargePreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is of another type.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_recharge_description, "field 'txtDescription'", TextView.class);
    target.txtRechargePrice = Utils.findRequiredViewAsType(source, R.id.txt_recharge_price, "field 'txtRechargePrice'", TextView.class);
    target.txtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.txt_recharge_amount, "field 'txtRechargeAmount'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_recharge_preview_customer_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swt_accept_contract_recharge, "field 'swtRechargeContract' and method 'onCheckedChange'");
    target.swtRechargeContract = Utils.castView(view, R.id.swt_accept_contract_recharge, "field 'swtRechargeContract'", SwitchCompat.class);
    view7f0902c1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The source switch and its new state are dropped; the fragment must read both switches
        // itself.
        target.onCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_accept_legal_recharge, "field 'swtRechargeLegal' and method 'onCheckedChange'");
    target.swtRechargeLegal = Utils.castView(view, R.id.swt_accept_legal_recharge, "field 'swtRechargeLegal'", SwitchCompat.class);
    view7f0902c3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same handler as the contract switch, so either toggle triggers one shared check.
        target.onCheckedChange();
      }
    });
    target.txtRechargeTermExplain = Utils.findRequiredViewAsType(source, R.id.txt_recharge_term_explain, "field 'txtRechargeTermExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_recharge, "field 'btnRechargeSubmit' and method 'postRecharge'");
    target.btnRechargeSubmit = Utils.castView(view, R.id.btn_submit_recharge, "field 'btnRechargeSubmit'", Button.class);
    view7f090075 = view;
    // Debouncing keeps a quick double tap from posting the recharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    RechargePreviewFragment target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtRechargePrice = null;
    target.txtRechargeAmount = null;
    target.txtAddress = null;
    target.swtRechargeContract = null;
    target.swtRechargeLegal = null;
    target.txtRechargeTermExplain = null;
    target.btnRechargeSubmit = null;

    ((CompoundButton) view7f0902c1).setOnCheckedChangeListener(null);
    view7f0902c1 = null;
    ((CompoundButton) view7f0902c3).setOnCheckedChangeListener(null);
    view7f0902c3 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
