/*
 * Binds HomeActivity's menu view to its mLayMenu field, on top of the bindings the parent class
 * makes, and clears that field again on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.melvelia.nem.ui.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity_ViewBinding;
import com.melvelia.nem.ui.homepage.menu.widget.MenuLinearLayout;

public final class HomeActivity_ViewBinding extends AbsActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLayMenu = Utils.findRequiredViewAsType(source, R.id.lay_menu, "field 'mLayMenu'", MenuLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayMenu = null;

    // The parent's bindings are cleared last, after this class drops its own field.
    super.unbind();
  }
}
