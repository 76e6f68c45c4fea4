/*
 * Binds the history page's list, empty text and empty layout to the fragment's fields, and routes
 * clicks on lay_access_my_bill to onLinkedToInvoiceClick; unbind clears the fields and removes
 * that listener.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MobileHistoryCurrentMonthPageFragment_ViewBinding implements Unbinder {
  private MobileHistoryCurrentMonthPageFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090167;

  public MobileHistoryCurrentMonthPageFragment_ViewBinding(
      final MobileHistoryCurrentMonthPageFragment target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
    view7f090167 = Utils.findRequiredView(source, R.id.lay_access_my_bill, "method 'onLinkedToInvoiceClick'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the view runs, so a
    // quick double tap calls onLinkedToInvoiceClick once.
    view7f090167.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinkedToInvoiceClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MobileHistoryCurrentMonthPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.txtEmpty = null;
    target.layEmpty = null;

    // Detaching the listener stops the view from calling back into the fragment after unbind.
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
