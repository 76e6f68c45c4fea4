/*
 * Wires ProductInternetFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that wiring on unbind. The constructor looks up every required view by id and
 * assigns it to the fragment. The two clickable views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class ProductInternetFragment_ViewBinding implements Unbinder {
  private ProductInternetFragment target;

  private View view2131297219;

  private View view2131297228;

  public ProductInternetFragment_ViewBinding(final ProductInternetFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup names the field or method it serves, which Utils uses to describe
    // the failure when the id is missing from source.
    target.txtInstallationAddress = Utils.findRequiredViewAsType(source, R.id.txt_installation_address, "field 'txtInstallationAddress'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
    target.layCoupon = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon'");
    target.dividerCoupon = Utils.findRequiredView(source, R.id.divider_coupon, "field 'dividerCoupon'");
    target.layImproveOffer = Utils.findRequiredViewAsType(source, R.id.lay_improve_offer, "field 'layImproveOffer'", LinearLayout.class);
    target.improveOfferDownloadView = Utils.findRequiredViewAsType(source, R.id.download_view_improveoffer, "field 'improveOfferDownloadView'", DownloadView.class);
    view = Utils.findRequiredView(source, R.id.txt_improve_offer, "method 'onImproveOfferClicked'");
    view2131297219 = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeat clicks, and then
    // call the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImproveOfferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_information_and_help, "method 'onInformationAndSupportClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationAndSupportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductInternetFragment target = this.target;
    // A second unbind finds target null and throws, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInstallationAddress = null;
    target.layRoot = null;
    target.pdfDownloadView = null;
    target.layCoupon = null;
    target.dividerCoupon = null;
    target.layImproveOffer = null;
    target.improveOfferDownloadView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // fragment.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
