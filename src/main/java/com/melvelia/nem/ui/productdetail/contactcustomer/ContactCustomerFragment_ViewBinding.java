/*
 * Sends taps on the phone-button image to ContactCustomerFragment.onPhoneCallClick through a
 * debounced listener. The image view is kept only so that unbind can detach that listener again.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class ContactCustomerFragment_ViewBinding implements Unbinder {
  private ContactCustomerFragment target;

  private View phoneButtonView;

  public ContactCustomerFragment_ViewBinding(final ContactCustomerFragment target, View source) {
    this.target = target;

    View view;
    // contact_phone_button_img is only a click target; no field on the fragment keeps it.
    view = Utils.findRequiredView(source, R.id.contact_phone_button_img, "method 'onPhoneCallClick'");
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneCallClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field itself rather than a local copy; a second unbind throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // fragment reachable through the view.
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
  }
}
