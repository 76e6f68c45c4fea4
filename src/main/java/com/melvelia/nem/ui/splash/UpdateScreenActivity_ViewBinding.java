/*
 * Links UpdateScreenActivity's btnUpdateApp view to its download click handler, on top of the base
 * activity binding, and removes that link in unbind.
 */
package com.melvelia.nem.ui.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity_ViewBinding;

public final class UpdateScreenActivity_ViewBinding extends AbsActivity_ViewBinding {
  private UpdateScreenActivity target;

  private View imgBtnDownloadView;

  public UpdateScreenActivity_ViewBinding(UpdateScreenActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateScreenActivity_ViewBinding(final UpdateScreenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when btnUpdateApp is missing from the layout, and the error message
    // names the bound method.
    view = Utils.findRequiredView(source, R.id.btnUpdateApp, "method 'clickOnDownloadApp$app_prodRelease'");
    imgBtnDownloadView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDownloadApp$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws. This binding's own view is released before super.unbind
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBtnDownloadView.setOnClickListener(null);
    imgBtnDownloadView = null;

    super.unbind();
  }
}
