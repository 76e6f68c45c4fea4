/*
 * Connects the fragment's annotated view fields to views found in a source view and wires the
 * current-month block's click to onThisMonthConsumptionClick. The constructor fills every field,
 * and Butter Knife's required-view lookups fail if a view is absent. unbind clears all the fields,
 * detaches the listener and may run only once.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class ConsumptionSummaryFragment_ViewBinding implements Unbinder {
  private ConsumptionSummaryFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener later.
   */
  private View view2131296761;

  public ConsumptionSummaryFragment_ViewBinding(final ConsumptionSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.txtThisMonthName = Utils.findRequiredViewAsType(source, R.id.txt_this_month_name, "field 'txtThisMonthName'", TextView.class);
    target.txtThisMonthAmount = Utils.findRequiredViewAsType(source, R.id.txt_this_month_amount, "field 'txtThisMonthAmount'", TextView.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.lay_summary_this_month, "field 'laySummaryThisMonth' and method 'onThisMonthConsumptionClick'");
    target.laySummaryThisMonth = Utils.castView(view, R.id.lay_summary_this_month, "field 'laySummaryThisMonth'", LinearLayout.class);
    view2131296761 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onThisMonthConsumptionClick();
      }
    });
    target.txtConsumptionEmpty = Utils.findRequiredViewAsType(source, R.id.txt_consumption_empty, "field 'txtConsumptionEmpty'", TextView.class);
    target.lvConsumption = Utils.findRequiredViewAsType(source, R.id.lv_consumption, "field 'lvConsumption'", ListView.class);
  }

  @Override
  public void unbind() {
    ConsumptionSummaryFragment target = this.target;
    // A second call throws because target is set to null right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.txtThisMonthName = null;
    target.txtThisMonthAmount = null;
    target.laySummaryThisMonth = null;
    target.txtConsumptionEmpty = null;
    target.lvConsumption = null;

    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}
