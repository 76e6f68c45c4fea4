/*
 * Assigns the tab layout and view pager of the current-month call history fragment from its
 * inflated view, and clears both on unbind. A second unbind throws, because the first one nulls
 * the stored target.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvelia.nem.R;

public class VoIPCallHistoryCurrentMonthFragment_ViewBinding implements Unbinder {
  private VoIPCallHistoryCurrentMonthFragment target;

  public VoIPCallHistoryCurrentMonthFragment_ViewBinding(VoIPCallHistoryCurrentMonthFragment target,
      View source) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VoIPCallHistoryCurrentMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewpager = null;
  }
}
