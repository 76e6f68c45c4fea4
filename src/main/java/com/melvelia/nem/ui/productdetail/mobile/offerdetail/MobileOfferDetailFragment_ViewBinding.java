/*
 * Connects a MobileOfferDetailFragment to its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's fields and routes taps on the change-offer button to
 * onChangeOfferButtonClicked. unbind later clears those fields and removes the click listener, so
 * it runs once, after the constructor.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileOfferDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MobileOfferDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same button.
   */
  private View btnChangeOfferView;

  public MobileOfferDetailFragment_ViewBinding(final MobileOfferDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_change_offer, "field 'btnChangeOffer' and method 'onChangeOfferButtonClicked'");
    target.btnChangeOffer = Utils.castView(view, R.id.btn_change_offer, "field 'btnChangeOffer'", Button.class);
    btnChangeOfferView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a burst of
    // taps calls onChangeOfferButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeOfferButtonClicked();
      }
    });
    // layRoot is taken as a plain View with no type check.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root_offer_detail, "field 'layRoot'");
    target.layCurrentOffer = Utils.findRequiredViewAsType(source, R.id.lay_current_offer, "field 'layCurrentOffer'", LinearLayout.class);
    target.layInprogressOffer = Utils.findRequiredViewAsType(source, R.id.lay_new_offer, "field 'layInprogressOffer'", LinearLayout.class);
    target.layCurrentOfferView = Utils.findRequiredViewAsType(source, R.id.lay_current_offer_view, "field 'layCurrentOfferView'", LinearLayout.class);
    target.layAdditionalOptionHolder = Utils.findRequiredViewAsType(source, R.id.lay_additional_option_holder, "field 'layAdditionalOptionHolder'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'layContainer'", LinearLayout.class);
    target.txtSubscribeOptionSession = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_option_session, "field 'txtSubscribeOptionSession'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileOfferDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChangeOffer = null;
    target.layRoot = null;
    target.layCurrentOffer = null;
    target.layInprogressOffer = null;
    target.layCurrentOfferView = null;
    target.layAdditionalOptionHolder = null;
    target.layContainer = null;
    target.txtSubscribeOptionSession = null;

    // Removing the listener stops later taps from reaching a fragment whose fields are already
    // null.
    btnChangeOfferView.setOnClickListener(null);
    btnChangeOfferView = null;
  }
}
