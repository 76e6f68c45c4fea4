/*
 * Binds the four text views of a current-month history row to the InternetViewHolder's fields from
 * its item view, and unbind nulls them again; each lookup checks both the id and the TextView
 * type.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MobileHistoryCurrentMonthAdapter$InternetViewHolder_ViewBinding implements Unbinder {
  private MobileHistoryCurrentMonthAdapter.InternetViewHolder target;

  /**
   * Each id must exist in the row layout; a missing id throws here at construction rather than
   * leaving a null field.
   */
  public MobileHistoryCurrentMonthAdapter$InternetViewHolder_ViewBinding(
      MobileHistoryCurrentMonthAdapter.InternetViewHolder target, View source) {
    this.target = target;

    target.txtPhoneName = Utils.findRequiredViewAsType(source, R.id.txt_phone_name, "field 'txtPhoneName'", TextView.class);
    target.txtPhoneType = Utils.findRequiredViewAsType(source, R.id.txt_phone_type, "field 'txtPhoneType'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileHistoryCurrentMonthAdapter.InternetViewHolder target = this.target;
    // Guards against a second unbind on a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhoneName = null;
    target.txtPhoneType = null;
    target.txtDuration = null;
    target.txtPrice = null;
  }
}
