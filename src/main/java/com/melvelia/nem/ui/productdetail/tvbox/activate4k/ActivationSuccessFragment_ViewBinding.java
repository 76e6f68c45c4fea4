/*
 * Ties the OK button of the success fragment to onOkButtonCLicked, holding the found view so
 * unbind can remove its listener later.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activate4k;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ActivationSuccessFragment_ViewBinding implements Unbinder {
  private ActivationSuccessFragment target;

  private View view2131296365;

  public ActivationSuccessFragment_ViewBinding(final ActivationSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_ok, naming the handler in its message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkButtonCLicked'");
    view2131296365 = view;
    // DebouncingOnClickListener drops a tap that lands before the previous one has been handled,
    // so one double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296365.setOnClickListener(null);
    view2131296365 = null;


  }
}
