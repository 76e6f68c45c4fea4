/*
 * Binds MinorUpdatePopup's update-now and update-later TextViews and routes their clicks to
 * onClickUpdateNow and onClickUpdateLater. The one-argument constructor passes the popup itself as
 * the view tree to search, so the popup is a View that contains both buttons. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which ignores a click that follows another too quickly.
 */
package com.melvelia.nem.ui.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MinorUpdatePopup_ViewBinding implements Unbinder {
  private MinorUpdatePopup target;

  private View updateNowView;

  private View updateLaterView;

  @UiThread
  public MinorUpdatePopup_ViewBinding(MinorUpdatePopup target) {
    this(target, target);
  }

  @UiThread
  public MinorUpdatePopup_ViewBinding(final MinorUpdatePopup target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once, then both cast into its field and given the click listener. A
    // missing button, or one that is not a TextView, throws here.
    view = Utils.findRequiredView(source, R.id.btn_update_now, "field 'btnUpdateNow' and method 'onClickUpdateNow'");
    target.btnUpdateNow = Utils.castView(view, R.id.btn_update_now, "field 'btnUpdateNow'", TextView.class);
    // Kept so that unbind can clear the listener on the same view.
    updateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_later, "field 'btnUpdateLater' and method 'onClickUpdateLater'");
    target.btnUpdateLater = Utils.castView(view, R.id.btn_update_later, "field 'btnUpdateLater'", TextView.class);
    updateLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinorUpdatePopup target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUpdateNow = null;
    target.btnUpdateLater = null;

    // Detaching the listeners stops later clicks from reaching the popup's handlers after unbind.
    updateNowView.setOnClickListener(null);
    updateNowView = null;
    updateLaterView.setOnClickListener(null);
    updateLaterView = null;
  }
}
