/*
 * Wires the call-and-SMS row holder to its layout. The constructor looks up seven views by id
 * under the row's root and stores them in the holder's fields, and unbind clears them again, so
 * each binding is constructed once and unbound once.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MobileHistoryCurrentMonthCallAndSMSAdapter$CallAndSMSViewHolder_ViewBinding implements Unbinder {
  private MobileHistoryCurrentMonthCallAndSMSAdapter.CallAndSMSViewHolder target;

  public MobileHistoryCurrentMonthCallAndSMSAdapter$CallAndSMSViewHolder_ViewBinding(
      MobileHistoryCurrentMonthCallAndSMSAdapter.CallAndSMSViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view has another
    // class, so every one of these ids must exist in both the portrait and the landscape row
    // layout.
    target.txtPhoneName = Utils.findRequiredViewAsType(source, R.id.txt_phone_name, "field 'txtPhoneName'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtOriginCountry = Utils.findRequiredViewAsType(source, R.id.txt_origin_country, "field 'txtOriginCountry'", TextView.class);
    target.txtDestinationCountry = Utils.findRequiredViewAsType(source, R.id.txt_destination_country, "field 'txtDestinationCountry'", TextView.class);
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    MobileHistoryCurrentMonthCallAndSMSAdapter.CallAndSMSViewHolder target = this.target;
    // A second unbind fails here; target is nulled before the fields, so the binding no longer
    // holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhoneName = null;
    target.txtDuration = null;
    target.txtPrice = null;
    target.txtOriginCountry = null;
    target.txtDestinationCountry = null;
    target.ivDirection = null;
    target.ivType = null;
  }
}
