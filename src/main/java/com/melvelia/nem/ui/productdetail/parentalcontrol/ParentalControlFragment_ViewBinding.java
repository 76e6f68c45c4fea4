/*
 * Wires three clickable views in the fragment's layout to the fragment's handlers, and later
 * detaches them. The constructor looks up each view by id in the source view, keeps it in a field
 * and gives it a debouncing click listener that calls one no-argument method on the target. unbind
 * must come after construction and may run only once: it clears the target, removes each listener
 * and drops the stored views.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * Parental Control Fragment View Binding
 */

public final class ParentalControlFragment_ViewBinding implements Unbinder {
  private ParentalControlFragment target;

  private View view2131296896;

  private View view2131296883;

  private View view2131296894;

  public ParentalControlFragment_ViewBinding(final ParentalControlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.openDetailParental, "method 'onOpenDetailClicked'");
    view2131296896 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onOpenDetailClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.openMinimumRequire, "method 'onOpenMinimumRequireClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMinimumRequireClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistance, "method 'onOpenInformationAssistanceClicked'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenInformationAssistanceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
