/*
 * Binds the history screen's tab layout, view pager and root layout to the fragment's fields by
 * id, and clears them on unbind; a missing id makes the constructor throw.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvelia.nem.R;

public class MobileHistoryCurrentMonthFragment_ViewBinding implements Unbinder {
  private MobileHistoryCurrentMonthFragment target;

  public MobileHistoryCurrentMonthFragment_ViewBinding(MobileHistoryCurrentMonthFragment target,
      View source) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
  }

  @Override
  public void unbind() {
    MobileHistoryCurrentMonthFragment target = this.target;
    // A second unbind throws; target is cleared first, so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewpager = null;
    target.layRoot = null;
  }
}
