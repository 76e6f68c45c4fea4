/*
 * Binds one row of EmergencyVillageAdapter. The constructor finds the reason text and radio button
 * in the row view and stores them on the view holder, failing if either is missing or of the wrong
 * type. unbind nulls both fields and throws if called a second time.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class EmergencyVillageAdapter$ReasonViewHolder_ViewBinding implements Unbinder {
  private EmergencyVillageAdapter.ReasonViewHolder target;

  public EmergencyVillageAdapter$ReasonViewHolder_ViewBinding(
      EmergencyVillageAdapter.ReasonViewHolder target, View source) {
    this.target = target;

    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.radioChecked = Utils.findRequiredViewAsType(source, R.id.radio_checked, "field 'radioChecked'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    EmergencyVillageAdapter.ReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReason = null;
    target.radioChecked = null;
  }
}
