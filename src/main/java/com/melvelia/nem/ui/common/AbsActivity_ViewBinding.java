/*
 * Binds the optional toolbar view of an AbsActivity to its mToolbar field, and clears the field on
 * unbind.
 */
package com.melvelia.nem.ui.common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class AbsActivity_ViewBinding implements Unbinder {
  private AbsActivity target;

  public AbsActivity_ViewBinding(AbsActivity target) {
    // Uses the window's decor view as the search root, so the toolbar is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AbsActivity_ViewBinding(AbsActivity target, View source) {
    this.target = target;

    // An optional lookup: a layout without that id leaves mToolbar null instead of throwing.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AbsActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
