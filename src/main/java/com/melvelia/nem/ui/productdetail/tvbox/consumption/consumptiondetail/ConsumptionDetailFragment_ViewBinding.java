/*
 * Binds the fragment's six view fields and releases them. The constructor looks up each view by id
 * in the inflated layout and casts it to the field's type, and unbind sets the same six fields
 * back to null.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.consumptiondetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ConsumptionDetailFragment_ViewBinding implements Unbinder {
  private ConsumptionDetailFragment target;

  public ConsumptionDetailFragment_ViewBinding(ConsumptionDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.txtThisMonthAmount = Utils.findRequiredViewAsType(source, R.id.txt_this_month_amount, "field 'txtThisMonthAmount'", TextView.class);
    target.laySummaryThisMonth = Utils.findRequiredViewAsType(source, R.id.lay_summary_this_month, "field 'laySummaryThisMonth'", LinearLayout.class);
    target.txtConsumptionEmpty = Utils.findRequiredViewAsType(source, R.id.txt_consumption_empty, "field 'txtConsumptionEmpty'", TextView.class);
    target.lvConsumption = Utils.findRequiredViewAsType(source, R.id.lv_consumption, "field 'lvConsumption'", StickyListHeadersListView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumptionDetailFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtThisMonthAmount = null;
    target.laySummaryThisMonth = null;
    target.txtConsumptionEmpty = null;
    target.lvConsumption = null;
    target.layRoot = null;
    target.layContent = null;
  }
}
