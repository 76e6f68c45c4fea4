/*
 * Binds VoIPEmergencyCityFragment's views from its inflated layout. It looks up the city text and
 * root layout by id, assigns them to the fragment's fields, and routes clicks on the city text to
 * onCityZipCodeClicked through a debouncing listener. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class VoIPEmergencyCityFragment_ViewBinding implements Unbinder {
  private VoIPEmergencyCityFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090350;

  public VoIPEmergencyCityFragment_ViewBinding(final VoIPEmergencyCityFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_city_zipcode, "field 'txtCityZipCode' and method 'onCityZipCodeClicked'");
    target.txtCityZipCode = Utils.castView(view, R.id.txt_city_zipcode, "field 'txtCityZipCode'", TextView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityZipCodeClicked();
      }
    });
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
  }

  @Override
  public void unbind() {
    VoIPEmergencyCityFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCityZipCode = null;
    target.layRoot = null;

    view7f090350.setOnClickListener(null);
    view7f090350 = null;
  }
}
