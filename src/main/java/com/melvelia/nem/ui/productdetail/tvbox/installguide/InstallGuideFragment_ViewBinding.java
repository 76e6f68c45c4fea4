package com.melvelia.nem.ui.productdetail.tvbox.installguide;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

/**
 * Binds the installation-guide fragment's five required views at construction and wires the OK
 * button to goToHomeOfNetgem through a debouncing listener. The button view is also kept here so
 * unbind can detach its listener. unbind nulls every fragment field, and it throws if called a
 * second time because target is cleared first.
 */
public class InstallGuideFragment_ViewBinding implements Unbinder {
  private InstallGuideFragment target;

  /**
   * Same view as the fragment's btnOk field; held separately so its listener can be removed even
   * after that field is nulled.
   */
  private View btnOkClick;

  @UiThread
  public InstallGuideFragment_ViewBinding(final InstallGuideFragment target, View source) {
    this.target = target;

    View view;
    target.layStepsGuide = Utils.findRequiredViewAsType(source, R.id.lay_step_guide, "field 'layStepsGuide'", LinearLayout.class);
    // A single lookup serves both the btnOk field and the click binding; a missing id fails with
    // this description.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'goToHomeOfNetgem'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHomeOfNetgem();
      }
    });
    target.scrContainer = Utils.findRequiredViewAsType(source, R.id.src_guide_container, "field 'scrContainer'", ScrollView.class);
    target.layIndicator = Utils.findRequiredViewAsType(source, R.id.lay_indicator, "field 'layIndicator'", LinearLayout.class);
    target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallGuideFragment target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layStepsGuide = null;
    target.btnOk = null;
    target.scrContainer = null;
    target.layIndicator = null;
    target.pdfDownloadView = null;

    // Removing the listener stops taps from reaching a fragment whose bindings are already
    // cleared.
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
