/*
 * Connects MandateDetailFragment's view fields to the views of its inflated layout and releases
 * them again. The constructor looks up each id in the source view, casts the view to the field's
 * type and assigns it to the matching field. findRequiredViewAsType fails at once if an id is
 * missing, so the fragment can use the fields without null checks. unbind clears the target
 * reference first, so a second call throws, and then nulls each bound field so the fragment holds
 * no views afterwards.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class MandateDetailFragment_ViewBinding implements Unbinder {
  private MandateDetailFragment target;

  public MandateDetailFragment_ViewBinding(MandateDetailFragment target, View source) {
    this.target = target;

    // Binding order does not matter, because each lookup is independent of the others.
    target.txtMandateId = Utils.findRequiredViewAsType(source, R.id.txt_mandate_id, "field 'txtMandateId'", TextView.class);
    target.txtCodeRum = Utils.findRequiredViewAsType(source, R.id.txt_code_rum, "field 'txtCodeRum'", TextView.class);
    target.txtContactHeader = Utils.findRequiredViewAsType(source, R.id.txt_contact_header, "field 'txtContactHeader'", TextView.class);
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
    target.txtOwnerAddress = Utils.findRequiredViewAsType(source, R.id.txt_owner_address, "field 'txtOwnerAddress'", TextView.class);
    target.txtOwnerContact = Utils.findRequiredViewAsType(source, R.id.txt_owner_contact, "field 'txtOwnerContact'", TextView.class);
    target.pdfDownload = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownload'", DownloadView.class);
    target.changePdfDownloadView = Utils.findRequiredViewAsType(source, R.id.change_pdf_download_view, "field 'changePdfDownloadView'", DownloadView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.txtSubscriptionsTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_subscriptions, "field 'txtSubscriptionsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MandateDetailFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMandateId = null;
    target.txtCodeRum = null;
    target.txtContactHeader = null;
    target.txtOwnerName = null;
    target.txtOwnerAddress = null;
    target.txtOwnerContact = null;
    target.pdfDownload = null;
    target.changePdfDownloadView = null;
    target.layoutRoot = null;
    target.txtSubscriptionsTitle = null;
  }
}
