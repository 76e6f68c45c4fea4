/*
 * Binds four offer and price text views from a source view into the target's fields and sets no
 * listeners. The one-argument constructor searches the target's own view tree, and a missing or
 * wrongly typed view makes construction throw. unbind nulls those fields and can run only once.
 */
package com.melvelia.nem.ui.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileAdditionalOptionView_ViewBinding implements Unbinder {
  private MobileAdditionalOptionView target;

  public MobileAdditionalOptionView_ViewBinding(MobileAdditionalOptionView target) {
    this(target, target);
  }

  public MobileAdditionalOptionView_ViewBinding(MobileAdditionalOptionView target,
      View source) {
    this.target = target;

    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txt_offer_name, "field 'txtOfferName'", TextView.class);
    target.txtBigPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_price, "field 'txtBigPrice'", TextView.class);
    target.txtSubPrice = Utils.findRequiredViewAsType(source, R.id.txt_sub_price, "field 'txtSubPrice'", TextView.class);
    target.txtSubInfo = Utils.findRequiredViewAsType(source, R.id.txt_sub_info, "field 'txtSubInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileAdditionalOptionView target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOfferName = null;
    target.txtBigPrice = null;
    target.txtSubPrice = null;
    target.txtSubInfo = null;
  }
}
