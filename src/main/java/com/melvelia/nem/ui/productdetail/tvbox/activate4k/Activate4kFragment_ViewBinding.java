/*
 * Connects the activate button in the fragment's layout to onActivateClicked and detaches it again
 * on unbind. The constructor finds the view, keeps it in a field and sets a debouncing listener;
 * unbind may run only once, after which the target and view references are dropped.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activate4k;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class Activate4kFragment_ViewBinding implements Unbinder {
  private Activate4kFragment target;

  private View view2131296347;

  public Activate4kFragment_ViewBinding(final Activate4kFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onActivateClicked'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296347.setOnClickListener(null);
    view2131296347 = null;


  }
}
