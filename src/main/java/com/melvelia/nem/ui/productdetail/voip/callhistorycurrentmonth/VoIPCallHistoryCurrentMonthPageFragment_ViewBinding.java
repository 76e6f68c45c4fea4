/*
 * Binds the list and empty-text view of one call-history tab page to the page fragment's fields,
 * and clears them on unbind. A second unbind throws, because the first one drops the target
 * reference.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VoIPCallHistoryCurrentMonthPageFragment_ViewBinding implements Unbinder {
  private VoIPCallHistoryCurrentMonthPageFragment target;

  public VoIPCallHistoryCurrentMonthPageFragment_ViewBinding(
      VoIPCallHistoryCurrentMonthPageFragment target, View source) {
    this.target = target;

    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", StickyListHeadersListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    VoIPCallHistoryCurrentMonthPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHistory = null;
    target.txtEmpty = null;
  }
}
