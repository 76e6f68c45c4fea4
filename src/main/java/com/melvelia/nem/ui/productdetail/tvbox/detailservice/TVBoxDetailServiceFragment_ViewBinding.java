/*
 * Binds the one required content container of the TV box service-detail fragment at construction
 * and nulls it again on unbind; a second unbind throws.
 */
package com.melvelia.nem.ui.productdetail.tvbox.detailservice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class TVBoxDetailServiceFragment_ViewBinding implements Unbinder {
  private TVBoxDetailServiceFragment target;

  @UiThread
  public TVBoxDetailServiceFragment_ViewBinding(TVBoxDetailServiceFragment target, View source) {
    this.target = target;

    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVBoxDetailServiceFragment target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContent = null;
  }
}
