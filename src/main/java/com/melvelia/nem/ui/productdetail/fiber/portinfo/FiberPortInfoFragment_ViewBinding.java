/*
 * Binds the two views of FiberPortInfoFragment. The constructor looks up the TextView and
 * ImageView by id in the source view and assigns them to the fragment's fields, and unbind clears
 * them again.
 */
package com.melvelia.nem.ui.productdetail.fiber.portinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class FiberPortInfoFragment_ViewBinding implements Unbinder {
  private FiberPortInfoFragment target;

  public FiberPortInfoFragment_ViewBinding(FiberPortInfoFragment target, View source) {
    this.target = target;

    target.txtFiberPortInfo = Utils.findRequiredViewAsType(source, R.id.txt_fiber_port_info, "field 'txtFiberPortInfo'", TextView.class);
    target.imgPortNumber = Utils.findRequiredViewAsType(source, R.id.img_port_number, "field 'imgPortNumber'", ImageView.class);
  }

  @Override
  public void unbind() {
    FiberPortInfoFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFiberPortInfo = null;
    target.imgPortNumber = null;
  }
}
