/*
 * Wires the views of a VoIP call-history report fragment into that fragment's fields, and sends
 * taps on the current-month "view all" layout to its onClick method. The constructor looks up each
 * required view in the source hierarchy and assigns it. unbind nulls those fields and removes the
 * click listener. unbind works only once per binding, because it clears the stored target and a
 * second call then throws.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class VoIPCallHistoryConsumptionReportFragment_ViewBinding implements Unbinder {
  private VoIPCallHistoryConsumptionReportFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * view.
   */
  private View byMonthView;

  public VoIPCallHistoryConsumptionReportFragment_ViewBinding(
      final VoIPCallHistoryConsumptionReportFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_view_all_current_month, "method 'onClick'");
    byMonthView = view;
    // Butter Knife's debouncing listener ignores further clicks for a short moment after each
    // click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txtCallHistoryByMonth = Utils.findRequiredViewAsType(source, R.id.txt_call_history_by_month, "field 'txtCallHistoryByMonth'", TextView.class);
    target.rcvPdf = Utils.findRequiredViewAsType(source, R.id.rcv_pdf, "field 'rcvPdf'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.layPreviousContainer = Utils.findRequiredViewAsType(source, R.id.lay_previous_container, "field 'layPreviousContainer'", LinearLayout.class);
    target.layPreviousEmpty = Utils.findRequiredViewAsType(source, R.id.lay_previous_empty, "field 'layPreviousEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoIPCallHistoryConsumptionReportFragment target = this.target;
    // Guards against a second unbind: the target is nulled just below, so any repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCallHistoryByMonth = null;
    target.rcvPdf = null;
    target.txtEmpty = null;
    target.layRoot = null;
    target.layPreviousContainer = null;
    target.layPreviousEmpty = null;

    byMonthView.setOnClickListener(null);
    byMonthView = null;
  }
}
