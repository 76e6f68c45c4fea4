/*
 * Binds the fragment's container field to the lay_container view and clears it again on unbind.
 * The target is kept so that unbind can null the field.
 */
package com.melvelia.nem.ui.myaccount;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
  }
}
