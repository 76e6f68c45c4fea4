/*
 * Connects an OffersFragment to its inflated view. The constructor looks up the text field and the
 * button in the source view and gives the button a debounced click listener that calls
 * onExpiredTokenClicked. It keeps the button so that unbind can later detach that listener and
 * clear the fragment's field.
 */
package com.melvelia.nem.ui.offers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  private View view2131296357;

  public OffersFragment_ViewBinding(final OffersFragment target, View source) {
    this.target = target;

    View view;
    target.txtReceivedData = Utils.findRequiredViewAsType(source, R.id.txt_received_data, "field 'txtReceivedData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_expired_token, "method 'onExpiredTokenClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpiredTokenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OffersFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReceivedData = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
