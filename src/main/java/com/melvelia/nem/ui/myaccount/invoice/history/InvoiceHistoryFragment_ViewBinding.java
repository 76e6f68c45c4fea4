/*
 * Binds an InvoiceHistoryFragment's invoice list, empty-state text and root layout to views found
 * in a source view; findRequiredViewAsType fails if any id is missing or has another type. unbind
 * nulls the three fields and the target, and a second call throws IllegalStateException.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class InvoiceHistoryFragment_ViewBinding implements Unbinder {
  private InvoiceHistoryFragment target;

  public InvoiceHistoryFragment_ViewBinding(InvoiceHistoryFragment target, View source) {
    this.target = target;

    target.lvInvoices = Utils.findRequiredViewAsType(source, R.id.lv_invoice_history, "field 'lvInvoices'", ListView.class);
    target.txtInvoiceEmpty = Utils.findRequiredViewAsType(source, R.id.txt_invoice_empty, "field 'txtInvoiceEmpty'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInvoices = null;
    target.txtInvoiceEmpty = null;
    target.layRoot = null;
  }
}
