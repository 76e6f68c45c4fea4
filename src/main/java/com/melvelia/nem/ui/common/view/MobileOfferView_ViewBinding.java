/*
 * Fills the offer view's fields from a source view by resource id: base name and price texts,
 * detail layouts, a waiting image, and a second group for discounted pricing with its own label
 * and waiting image. Only the choose text gets a listener, and it calls onChooseButtonClicked with
 * Butter Knife's debouncing. Both groups must exist in the layout. unbind nulls every bound field
 * and removes that listener, and it works only once.
 */
package com.melvelia.nem.ui.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileOfferView_ViewBinding implements Unbinder {
  private MobileOfferView target;

  /**
   * Stored solely so unbind can reach the view and clear its click listener.
   */
  private View txtChooseView;

  public MobileOfferView_ViewBinding(MobileOfferView target) {
    this(target, target);
  }

  /**
   * A required view that is absent or of the wrong class throws during construction. The quoted
   * text names the field for that message.
   */
  public MobileOfferView_ViewBinding(final MobileOfferView target, View source) {
    this.target = target;

    View view;
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txt_offer_name, "field 'txtOfferName'", TextView.class);
    target.txtBigPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_price, "field 'txtBigPrice'", TextView.class);
    target.txtSubPrice = Utils.findRequiredViewAsType(source, R.id.txt_sub_price, "field 'txtSubPrice'", TextView.class);
    target.txtSubInfo = Utils.findRequiredViewAsType(source, R.id.txt_sub_info, "field 'txtSubInfo'", TextView.class);
    target.layOfferDetail = Utils.findRequiredViewAsType(source, R.id.lay_offer_detail, "field 'layOfferDetail'", LinearLayout.class);
    target.layInfoExtra = Utils.findRequiredViewAsType(source, R.id.lay_info_extra, "field 'layInfoExtra'", LinearLayout.class);
    target.txtSubInfoDateRed = Utils.findRequiredViewAsType(source, R.id.txt_sub_info_date_red, "field 'txtSubInfoDateRed'", TextView.class);
    target.ivWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'ivWaiting'", ImageView.class);
    // One lookup serves three uses: the cast into txtChoose, the stored copy, and the listener
    // registration.
    view = Utils.findRequiredView(source, R.id.txt_choose, "field 'txtChoose' and method 'onChooseButtonClicked'");
    target.txtChoose = Utils.castView(view, R.id.txt_choose, "field 'txtChoose'", TextView.class);
    txtChooseView = view;
    // Rapid repeat taps are filtered, so the handler does not fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseButtonClicked();
      }
    });
    // Bound as plain View without a cast, so these ids may refer to any view type.
    target.topbarWithDiscount = Utils.findRequiredView(source, R.id.lay_topbar_with_discount, "field 'topbarWithDiscount'");
    target.topbarWithoutDiscount = Utils.findRequiredView(source, R.id.lay_topbar_without_discount, "field 'topbarWithoutDiscount'");
    target.txtBigPriceDiscount = Utils.findRequiredViewAsType(source, R.id.txt_big_price_discount, "field 'txtBigPriceDiscount'", TextView.class);
    target.txtSubPriceDiscount = Utils.findRequiredViewAsType(source, R.id.txt_sub_price_discount, "field 'txtSubPriceDiscount'", TextView.class);
    target.txtBigPriceCurrent = Utils.findRequiredViewAsType(source, R.id.txt_big_price_current, "field 'txtBigPriceCurrent'", TextView.class);
    target.txtSubPriceCurrent = Utils.findRequiredViewAsType(source, R.id.txt_sub_price_current, "field 'txtSubPriceCurrent'", TextView.class);
    target.txtDiscountLabel = Utils.findRequiredViewAsType(source, R.id.txt_discount_label, "field 'txtDiscountLabel'", TextView.class);
    target.ivWaitingDiscount = Utils.findRequiredViewAsType(source, R.id.iv_waiting_discount, "field 'ivWaitingDiscount'", ImageView.class);
    target.txtOfferNameDiscount = Utils.findRequiredViewAsType(source, R.id.txt_offer_name_discount, "field 'txtOfferNameDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileOfferView target = this.target;
    // After the first unbind the stored target is null, so a repeated call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOfferName = null;
    target.txtBigPrice = null;
    target.txtSubPrice = null;
    target.txtSubInfo = null;
    target.layOfferDetail = null;
    target.layInfoExtra = null;
    target.txtSubInfoDateRed = null;
    target.ivWaiting = null;
    target.txtChoose = null;
    target.topbarWithDiscount = null;
    target.topbarWithoutDiscount = null;
    target.txtBigPriceDiscount = null;
    target.txtSubPriceDiscount = null;
    target.txtBigPriceCurrent = null;
    target.txtSubPriceCurrent = null;
    target.txtDiscountLabel = null;
    target.ivWaitingDiscount = null;
    target.txtOfferNameDiscount = null;

    // The stored reference is used because txtChoose on the target has just been cleared.
    txtChooseView.setOnClickListener(null);
    txtChooseView = null;
  }
}
