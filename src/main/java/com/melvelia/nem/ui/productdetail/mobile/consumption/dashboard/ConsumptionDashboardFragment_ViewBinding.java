/*
 * Binds a ConsumptionDashboardFragment to its layout by looking up thirteen required views and
 * storing them in the fragment's fields. Ten are label and value text views, paired for last
 * update, next reset, contract offer, out-of-package and total; three are linear layouts. No
 * listeners are attached, so unbind only has to null those same fields. It must be called once,
 * after the constructor.
 */
package com.melvelia.nem.ui.productdetail.mobile.consumption.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ConsumptionDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind reads its null state to detect a
   * repeated call.
   */
  private ConsumptionDashboardFragment target;

  public ConsumptionDashboardFragment_ViewBinding(
      ConsumptionDashboardFragment target, View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks one of these ids, or the view is not the
    // declared TextView or LinearLayout, Butter Knife's Utils throws with the quoted field
    // description, so layout edits must keep all thirteen ids.
    target.txtMvnoLabelLastUpdate = Utils.findRequiredViewAsType(source, R.id.txt_mvno_label_last_update, "field 'txtMvnoLabelLastUpdate'", TextView.class);
    target.txtMvnoValueLastUpdate = Utils.findRequiredViewAsType(source, R.id.txt_mvno_value_last_update, "field 'txtMvnoValueLastUpdate'", TextView.class);
    target.txtMvnoLabelNextReset = Utils.findRequiredViewAsType(source, R.id.txt_mvno_label_next_reset, "field 'txtMvnoLabelNextReset'", TextView.class);
    target.txtMvnoValueNextReset = Utils.findRequiredViewAsType(source, R.id.txt_mvno_value_next_reset, "field 'txtMvnoValueNextReset'", TextView.class);
    target.txtMvnoLabelOfferOfContract = Utils.findRequiredViewAsType(source, R.id.txt_mvno_label_offer_of_contract, "field 'txtMvnoLabelOfferOfContract'", TextView.class);
    target.txtMvnoValueOfferOfContract = Utils.findRequiredViewAsType(source, R.id.txt_mvno_value_offer_of_contract, "field 'txtMvnoValueOfferOfContract'", TextView.class);
    target.txtMvnoLabelOutPackage = Utils.findRequiredViewAsType(source, R.id.txt_mvno_label_out_package, "field 'txtMvnoLabelOutPackage'", TextView.class);
    target.txtMvnoValueOutPackage = Utils.findRequiredViewAsType(source, R.id.txt_mvno_value_out_package, "field 'txtMvnoValueOutPackage'", TextView.class);
    target.txtMvnoLabelTotal = Utils.findRequiredViewAsType(source, R.id.txt_mvno_label_total, "field 'txtMvnoLabelTotal'", TextView.class);
    target.txtMvnoValueTotal = Utils.findRequiredViewAsType(source, R.id.txt_mvno_value_total, "field 'txtMvnoValueTotal'", TextView.class);
    target.llEstimatedInvoice = Utils.findRequiredViewAsType(source, R.id.ll_estimated_invoice, "field 'llEstimatedInvoice'", LinearLayout.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.consumptionHolder = Utils.findRequiredViewAsType(source, R.id.lay_consumption_holder, "field 'consumptionHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumptionDashboardFragment target = this.target;
    // Because this.target is cleared first, any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops referencing this layout's views once the
    // bindings are dropped.
    target.txtMvnoLabelLastUpdate = null;
    target.txtMvnoValueLastUpdate = null;
    target.txtMvnoLabelNextReset = null;
    target.txtMvnoValueNextReset = null;
    target.txtMvnoLabelOfferOfContract = null;
    target.txtMvnoValueOfferOfContract = null;
    target.txtMvnoLabelOutPackage = null;
    target.txtMvnoValueOutPackage = null;
    target.txtMvnoLabelTotal = null;
    target.txtMvnoValueTotal = null;
    target.llEstimatedInvoice = null;
    target.layRoot = null;
    target.consumptionHolder = null;
  }
}
