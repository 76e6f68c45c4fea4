/*
 * Connects StorageConsumptionView's annotated fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id under a source view and stores the result in
 * the matching field of the target. unbind nulls every one of those fields and drops the target,
 * and can succeed only once per binding.
 */
package com.melvelia.nem.ui.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class StorageConsumptionView_ViewBinding implements Unbinder {
  private StorageConsumptionView target;

  /**
   * Uses the target itself as the root of the search, which suits a custom view binding the
   * children it has just inflated into itself.
   */
  public StorageConsumptionView_ViewBinding(StorageConsumptionView target) {
    this(target, target);
  }

  public StorageConsumptionView_ViewBinding(StorageConsumptionView target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field from its description string, if the id is
    // missing under source or the view is not of the requested class, so a layout change surfaces
    // here instead of later as a null field.
    target.txtStorageMin = Utils.findRequiredViewAsType(source, R.id.txt_storage_min, "field 'txtStorageMin'", TextView.class);
    target.txtStorageMax = Utils.findRequiredViewAsType(source, R.id.txt_storage_max, "field 'txtStorageMax'", TextView.class);
    target.txtStorageUsed = Utils.findRequiredViewAsType(source, R.id.txt_storage_used, "field 'txtStorageUsed'", TextView.class);
    // Fields declared as plain View need no cast, so findRequiredView is used for them.
    target.layStorageUsed = Utils.findRequiredView(source, R.id.lay_storage_used, "field 'layStorageUsed'");
    target.txtStorageUsedPercent = Utils.findRequiredViewAsType(source, R.id.txt_storage_used_percent, "field 'txtStorageUsedPercent'", TextView.class);
    target.pgStorageUsed = Utils.findRequiredViewAsType(source, R.id.pg_storage, "field 'pgStorageUsed'", ProgressBar.class);
    target.txtConsumptionTitle = Utils.findRequiredViewAsType(source, R.id.txt_consumption_title, "field 'txtConsumptionTitle'", TextView.class);
    target.txtConsumptionDownloadValue = Utils.findRequiredViewAsType(source, R.id.txt_consumption_download_value, "field 'txtConsumptionDownloadValue'", TextView.class);
    target.txtConsumptionUploadValue = Utils.findRequiredViewAsType(source, R.id.txt_consumption_upload_value, "field 'txtConsumptionUploadValue'", TextView.class);
    target.layConsumptionProgress = Utils.findRequiredViewAsType(source, R.id.lay_consumption_progress, "field 'layConsumptionProgress'", RelativeLayout.class);
    target.layConsumptionValue = Utils.findRequiredViewAsType(source, R.id.lay_consumption_value, "field 'layConsumptionValue'", RelativeLayout.class);
    target.layCurrentDownload = Utils.findRequiredView(source, R.id.lay_current_download, "field 'layCurrentDownload'");
    target.layCurrentUpload = Utils.findRequiredView(source, R.id.lay_current_upload, "field 'layCurrentUpload'");
    target.ivTooltip = Utils.findRequiredViewAsType(source, R.id.iv_tooltip, "field 'ivTooltip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // second call finds null and throws instead of clearing twice.
    StorageConsumptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStorageMin = null;
    target.txtStorageMax = null;
    target.txtStorageUsed = null;
    target.layStorageUsed = null;
    target.txtStorageUsedPercent = null;
    target.pgStorageUsed = null;
    target.txtConsumptionTitle = null;
    target.txtConsumptionDownloadValue = null;
    target.txtConsumptionUploadValue = null;
    target.layConsumptionProgress = null;
    target.layConsumptionValue = null;
    target.layCurrentDownload = null;
    target.layCurrentUpload = null;
    target.ivTooltip = null;
  }
}
