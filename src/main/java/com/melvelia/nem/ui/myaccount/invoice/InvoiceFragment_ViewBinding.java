/*
 * Wires an InvoiceFragment's root layout, invoice list and rejection warning text to views found
 * in a source view, and unbind releases them. Utils.findRequiredViewAsType fails when a view id is
 * missing or has another type, so the layout must contain all three.
 */
package com.melvelia.nem.ui.myaccount.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.listViewInvoice = Utils.findRequiredViewAsType(source, R.id.lv_invoice, "field 'listViewInvoice'", ListView.class);
    target.txtRejectionWarning = Utils.findRequiredViewAsType(source, R.id.txt_rejection_warning, "field 'txtRejectionWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.listViewInvoice = null;
    target.txtRejectionWarning = null;
  }
}
