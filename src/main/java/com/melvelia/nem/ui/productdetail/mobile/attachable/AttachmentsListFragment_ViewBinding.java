/*
 * Binds the AttachmentsListFragment's rvAttachable field to the required rv_attachable
 * RecyclerView in the constructor, failing if the id is missing. unbind clears the field once and
 * throws if called again.
 */
package com.melvelia.nem.ui.productdetail.mobile.attachable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class AttachmentsListFragment_ViewBinding implements Unbinder {
  private AttachmentsListFragment target;

  public AttachmentsListFragment_ViewBinding(AttachmentsListFragment target, View source) {
    this.target = target;

    target.rvAttachable = Utils.findRequiredViewAsType(source, R.id.rv_attachable, "field 'rvAttachable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttachmentsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttachable = null;
  }
}
