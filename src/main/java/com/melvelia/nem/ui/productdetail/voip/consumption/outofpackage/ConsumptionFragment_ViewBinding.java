/*
 * Binds the sticky-header list view from the consumption layout into the fragment's stlConsumption
 * field, and clears that field on unbind. findRequiredViewAsType fails if the view is missing or
 * of another type, and a second unbind throws.
 */
package com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ConsumptionFragment_ViewBinding implements Unbinder {
  private ConsumptionFragment target;

  public ConsumptionFragment_ViewBinding(ConsumptionFragment target, View source) {
    this.target = target;

    target.stlConsumption = Utils.findRequiredViewAsType(source, R.id.stl_consumption, "field 'stlConsumption'", StickyListHeadersListView.class);
  }

  @Override
  public void unbind() {
    ConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlConsumption = null;
  }
}
