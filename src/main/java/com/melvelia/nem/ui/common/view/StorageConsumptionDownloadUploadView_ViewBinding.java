/*
 * Binds each annotated view field of StorageConsumptionDownloadUploadView to the view with the
 * matching id, and clears those fields again as the ButterKnife Unbinder for that class. The
 * constructor looks up each field's view under a source view and assigns it directly into the
 * target's package-private fields, which is why those fields cannot be private. unbind drops the
 * target reference first and then nulls the same fields, so a second call fails fast instead of
 * doing nothing.
 */
package com.melvelia.nem.ui.common.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class StorageConsumptionDownloadUploadView_ViewBinding implements Unbinder {
  /**
   * Set at binding and reset to null by unbind; null marks the bindings as cleared.
   */
  private StorageConsumptionDownloadUploadView target;

  /**
   * Uses the view itself as the lookup source, which fits a custom view that inflated its layout
   * into itself as createView does.
   */
  public StorageConsumptionDownloadUploadView_ViewBinding(
      StorageConsumptionDownloadUploadView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException, with the given field description, when the id is
   * missing under source. The AsType variants also throw when the found view is not of the
   * requested class. A layout change therefore fails at bind time rather than as a later
   * NullPointerException in a display method.
   */
  public StorageConsumptionDownloadUploadView_ViewBinding(
      StorageConsumptionDownloadUploadView target, View source) {
    this.target = target;

    target.txtConsumptionTitle = Utils.findRequiredViewAsType(source, R.id.txt_consumption_title, "field 'txtConsumptionTitle'", TextView.class);
    target.txtDownloadStorageUsed = Utils.findRequiredViewAsType(source, R.id.txt_download_storage_used, "field 'txtDownloadStorageUsed'", TextView.class);
    // The two used-amount containers are fetched without a type check because their fields are
    // declared as plain View.
    target.layDownloadStorageUsed = Utils.findRequiredView(source, R.id.lay_download_storage_used, "field 'layDownloadStorageUsed'");
    target.txtDownloadStorageUsedPercent = Utils.findRequiredViewAsType(source, R.id.txt_download_storage_used_percent, "field 'txtDownloadStorageUsedPercent'", TextView.class);
    target.pgStorage = Utils.findRequiredViewAsType(source, R.id.pg_storage, "field 'pgStorage'", ProgressBar.class);
    target.txtDownloadStorageMax = Utils.findRequiredViewAsType(source, R.id.txt_download_storage_max, "field 'txtDownloadStorageMax'", TextView.class);
    target.layDownloadConsumptionProgress = Utils.findRequiredViewAsType(source, R.id.lay_download_consumption_progress, "field 'layDownloadConsumptionProgress'", RelativeLayout.class);
    target.txtUploadStorageUsed = Utils.findRequiredViewAsType(source, R.id.txt_upload_storage_used, "field 'txtUploadStorageUsed'", TextView.class);
    target.layUploadStorageUsed = Utils.findRequiredView(source, R.id.lay_upload_storage_used, "field 'layUploadStorageUsed'");
    target.txtUploadStorageUsedPercent = Utils.findRequiredViewAsType(source, R.id.txt_upload_storage_used_percent, "field 'txtUploadStorageUsedPercent'", TextView.class);
    target.pgUploadStorage = Utils.findRequiredViewAsType(source, R.id.pg_upload_storage, "field 'pgUploadStorage'", ProgressBar.class);
    target.txtUploadStorageMax = Utils.findRequiredViewAsType(source, R.id.txt_upload_storage_max, "field 'txtUploadStorageMax'", TextView.class);
    target.layUploadConsumptionProgress = Utils.findRequiredViewAsType(source, R.id.lay_upload_consumption_progress, "field 'layUploadConsumptionProgress'", RelativeLayout.class);
    target.txtDownloadLabel = Utils.findRequiredViewAsType(source, R.id.txt_download_label, "field 'txtDownloadLabel'", TextView.class);
    target.txtUploadLabel = Utils.findRequiredViewAsType(source, R.id.txt_upload_label, "field 'txtUploadLabel'", TextView.class);
    target.layPriorityBlock = Utils.findRequiredViewAsType(source, R.id.lay_priority, "field 'layPriorityBlock'", LinearLayout.class);
    target.txtConsumtionPriorityTitle = Utils.findRequiredViewAsType(source, R.id.txt_consumption_unlimit_title, "field 'txtConsumtionPriorityTitle'", TextView.class);
    target.layTraficStandard = Utils.findRequiredViewAsType(source, R.id.lay_traffic_standard, "field 'layTraficStandard'", LinearLayout.class);
    target.layTrafficPriority = Utils.findRequiredViewAsType(source, R.id.lay_traffic_priority, "field 'layTrafficPriority'", LinearLayout.class);
    target.txtTraficStandard = Utils.findRequiredViewAsType(source, R.id.txt_priority_trafic_standard, "field 'txtTraficStandard'", TextView.class);
    target.txtTraficStandardTitle = Utils.findRequiredViewAsType(source, R.id.txt_priority_trafic_standard_title, "field 'txtTraficStandardTitle'", TextView.class);
    target.txtTraficPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority_trafic, "field 'txtTraficPriority'", TextView.class);
    target.txtTraficPriorityTitle = Utils.findRequiredViewAsType(source, R.id.txt_priority_trafic_title, "field 'txtTraficPriorityTitle'", TextView.class);
  }

  /**
   * Nulls all 23 fields assigned by the constructor. After this, each display method of the target
   * throws NullPointerException on its first bound view, so unbind must not run while the view can
   * still be redrawn.
   */
  @Override
  public void unbind() {
    StorageConsumptionDownloadUploadView target = this.target;
    // Reading and clearing this.target before nulling the fields makes unbind one-shot: a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtConsumptionTitle = null;
    target.txtDownloadStorageUsed = null;
    target.layDownloadStorageUsed = null;
    target.txtDownloadStorageUsedPercent = null;
    target.pgStorage = null;
    target.txtDownloadStorageMax = null;
    target.layDownloadConsumptionProgress = null;
    target.txtUploadStorageUsed = null;
    target.layUploadStorageUsed = null;
    target.txtUploadStorageUsedPercent = null;
    target.pgUploadStorage = null;
    target.txtUploadStorageMax = null;
    target.layUploadConsumptionProgress = null;
    target.txtDownloadLabel = null;
    target.txtUploadLabel = null;
    target.layPriorityBlock = null;
    target.txtConsumtionPriorityTitle = null;
    target.layTraficStandard = null;
    target.layTrafficPriority = null;
    target.txtTraficStandard = null;
    target.txtTraficStandardTitle = null;
    target.txtTraficPriority = null;
    target.txtTraficPriorityTitle = null;
  }
}
