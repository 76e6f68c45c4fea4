/*
 * Connects the fragment's recyclerView field to the view with id recycler_view when constructed.
 * unbind clears that field so the fragment stops holding the view.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileChooseAnOfferFragment_ViewBinding implements Unbinder {
  private MobileChooseAnOfferFragment target;

  public MobileChooseAnOfferFragment_ViewBinding(MobileChooseAnOfferFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MobileChooseAnOfferFragment target = this.target;
    // A second unbind call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
