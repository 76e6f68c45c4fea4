/*
 * Fills the detail fragment's one view field, layContent, from the source layout and empties it
 * again in unbind, which may run only once.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * Parental Control Detail Fragmet View Binding
 */

public final class ParentalControlDetailFragment_ViewBinding implements Unbinder {
  private ParentalControlDetailFragment target;

  public ParentalControlDetailFragment_ViewBinding(ParentalControlDetailFragment target,
      View source) {
    this.target = target;

    // Fails if lay_content is missing from source or is not a LinearLayout.
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so this.target can be cleared before the fragment's field is nulled.
    ParentalControlDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContent = null;
  }
}
