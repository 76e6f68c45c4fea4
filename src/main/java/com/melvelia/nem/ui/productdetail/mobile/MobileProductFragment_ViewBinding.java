/*
 * Connects MobileProductFragment to its layout. The constructor looks up the product list and the
 * root layout in the source view, stores them in the fragment's fields and routes list item clicks
 * to onItemClicked; unbind reverses all of this, once only.
 */
package com.melvelia.nem.ui.productdetail.mobile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileProductFragment_ViewBinding implements Unbinder {
  private MobileProductFragment target;

  /**
   * Kept so unbind can still detach the item click listener after the fragment's own field has
   * been cleared.
   */
  private View view7f09022f;

  public MobileProductFragment_ViewBinding(final MobileProductFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, with the quoted text naming both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.lv_mobile_product, "field 'lvMobileProduct' and method 'onItemClicked'");
    target.lvMobileProduct = Utils.castView(view, R.id.lv_mobile_product, "field 'lvMobileProduct'", ListView.class);
    view7f09022f = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, item view and row id are dropped.
        target.onItemClicked(position);
      }
    });
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileProductFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMobileProduct = null;
    target.layRoot = null;

    ((AdapterView<?>) view7f09022f).setOnItemClickListener(null);
    view7f09022f = null;
  }
}
