/*
 * Wires InternetBoxMainFragment's layRoot field to the lay_root LinearLayout in the source view,
 * and nulls it again on unbind.
 */
package com.melvelia.nem.ui.productdetail.box;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class InternetBoxMainFragment_ViewBinding implements Unbinder {
  private InternetBoxMainFragment target;

  public InternetBoxMainFragment_ViewBinding(InternetBoxMainFragment target, View source) {
    this.target = target;

    // Throws if lay_root is missing or is not a LinearLayout.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InternetBoxMainFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
  }
}
