/*
 * Binds the fragment's lvIPs field to the lv_giga_booster ListView when constructed, and clears it
 * on unbind. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.melvelia.nem.ui.productdetail.adsl.viewfixedip;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class ViewFixedIPFragment_ViewBinding implements Unbinder {
  private ViewFixedIPFragment target;

  public ViewFixedIPFragment_ViewBinding(ViewFixedIPFragment target, View source) {
    this.target = target;

    // Fails if source has no such view or if that view is not a ListView.
    target.lvIPs = Utils.findRequiredViewAsType(source, R.id.lv_giga_booster, "field 'lvIPs'", ListView.class);
  }

  @Override
  public void unbind() {
    ViewFixedIPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIPs = null;
  }
}
