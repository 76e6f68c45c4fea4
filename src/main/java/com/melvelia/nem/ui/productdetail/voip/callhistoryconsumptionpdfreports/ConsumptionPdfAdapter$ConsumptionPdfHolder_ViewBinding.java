/*
 * Binds the two views of a ConsumptionPdfHolder row. The constructor looks up each view by id and
 * stores it in the holder, and unbind clears both.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class ConsumptionPdfAdapter$ConsumptionPdfHolder_ViewBinding implements Unbinder {
  private ConsumptionPdfAdapter.ConsumptionPdfHolder target;

  @UiThread
  public ConsumptionPdfAdapter$ConsumptionPdfHolder_ViewBinding(ConsumptionPdfAdapter.ConsumptionPdfHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, so the row layout must keep both ids.
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_consumption_month, "field 'txtMonth'", TextView.class);
    target.dlPdfView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'dlPdfView'", DownloadView.class);
  }

  @Override
  public void unbind() {
    ConsumptionPdfAdapter.ConsumptionPdfHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMonth = null;
    target.dlPdfView = null;
  }
}
