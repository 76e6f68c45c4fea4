/*
 * Wires BuyAFixIPFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's fields and attaches debounced click listeners that forward to the
 * fragment's two handlers. unbind reverses all of this and may run only once.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class BuyAFixIPFragment_ViewBinding implements Unbinder {
  private BuyAFixIPFragment target;

  /**
   * Kept so that unbind can detach the listener later.
   */
  private View viewReceiveViaEmail;

  private View viewReceiveViaLetter;

  public BuyAFixIPFragment_ViewBinding(final BuyAFixIPFragment target, View source) {
    this.target = target;

    // Each lookup names the field or method it serves, so a missing or wrongly typed view is
    // reported against that member.
    target.txtBuyAFixIPPrice = Utils.findRequiredViewAsType(source, R.id.txt_buy_a_fix_ip_price, "field 'txtBuyAFixIPPrice'", TextView.class);
    target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_receive_via_email, "method 'onReceiveFormViaEmailClicked'");
    viewReceiveViaEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveFormViaEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receice_via_letter, "method 'onReceiveFormViaLetterClicked'");
    viewReceiveViaLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveFormViaLetterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyAFixIPFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBuyAFixIPPrice = null;
    target.pdfDownloadView = null;
    target.layRoot = null;

    // Removing the listeners stops these views from keeping references to the fragment.
    viewReceiveViaEmail.setOnClickListener(null);
    viewReceiveViaEmail = null;
    viewReceiveViaLetter.setOnClickListener(null);
    viewReceiveViaLetter = null;
  }
}
