/*
 * Looks up the views of a debit-information fragment inside a given root view with ButterKnife and
 * stores them in the fragment's fields, and later clears them again. The constructor must run
 * before the fragment touches any of these fields. Unbind is the matching release step, and it may
 * be called only once.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.debitinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class DebitInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private DebitInfoFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * quoted field name goes into that error message.
   */
  public DebitInfoFragment_ViewBinding(DebitInfoFragment target, View source) {
    this.target = target;

    target.layDownload = Utils.findRequiredViewAsType(source, R.id.lay_col_download, "field 'layDownload'", LinearLayout.class);
    target.layUpload = Utils.findRequiredViewAsType(source, R.id.lay_col_upload, "field 'layUpload'", LinearLayout.class);
    target.layDownloadTitle = Utils.findRequiredViewAsType(source, R.id.lay_download_title, "field 'layDownloadTitle'", LinearLayout.class);
    target.layUploadTitle = Utils.findRequiredViewAsType(source, R.id.lay_upload_title, "field 'layUploadTitle'", LinearLayout.class);
    target.txtFreezone = Utils.findRequiredViewAsType(source, R.id.txt_freezone_active, "field 'txtFreezone'", TextView.class);
    target.txtToptextIntro = Utils.findRequiredViewAsType(source, R.id.txt_debit_top_text_intro, "field 'txtToptextIntro'", TextView.class);
    target.txtDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.txt_download_speed, "field 'txtDownloadSpeed'", TextView.class);
    target.txtUploadSpeed = Utils.findRequiredViewAsType(source, R.id.txt_upload_speed, "field 'txtUploadSpeed'", TextView.class);
    target.layFullSpeedBlock = Utils.findRequiredViewAsType(source, R.id.lay_full_speed_block, "field 'layFullSpeedBlock'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DebitInfoFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on.
    target.layDownload = null;
    target.layUpload = null;
    target.layDownloadTitle = null;
    target.layUploadTitle = null;
    target.txtFreezone = null;
    target.txtToptextIntro = null;
    target.txtDownloadSpeed = null;
    target.txtUploadSpeed = null;
    target.layFullSpeedBlock = null;
  }
}
