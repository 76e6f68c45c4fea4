/*
 * Connects SatKitConsumeTrafficNoctambuleFragment's four annotated fields to views in an inflated
 * layout. A lookup fails with the given field description when a required view is missing or has
 * another type. unbind sets the fields back to null and throws if it is called a second time.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.consumetrafficnoctambule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class SatKitConsumeTrafficNoctambuleFragment_ViewBinding implements Unbinder {
  private SatKitConsumeTrafficNoctambuleFragment target;

  @UiThread
  public SatKitConsumeTrafficNoctambuleFragment_ViewBinding(SatKitConsumeTrafficNoctambuleFragment target,
      View source) {
    this.target = target;

    // Each lookup is by id and casts to the declared type: TextView for the three texts and
    // LinearLayout for the root.
    target.txtConsumeTrafficDate = Utils.findRequiredViewAsType(source, R.id.txt_consume_traffic_date, "field 'txtConsumeTrafficDate'", TextView.class);
    target.txtDownloadValue = Utils.findRequiredViewAsType(source, R.id.txt_download_value, "field 'txtDownloadValue'", TextView.class);
    target.txtUploadValue = Utils.findRequiredViewAsType(source, R.id.txt_upload_value, "field 'txtUploadValue'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatKitConsumeTrafficNoctambuleFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtConsumeTrafficDate = null;
    target.txtDownloadValue = null;
    target.txtUploadValue = null;
    target.layRoot = null;
  }
}
