/*
 * Connects FiberInfoFragment to its layout. The constructor looks up ten views by id in the source
 * view and assigns them to the fragment's fields. It then finds four clickable views, keeps each
 * one in a field and attaches a debouncing click listener that calls the matching fragment
 * handler. unbind reverses all of this, nulling the fragment's view fields and detaching the four
 * listeners, and it may run only once.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class FiberInfoFragment_ViewBinding implements Unbinder {
  private FiberInfoFragment target;

  /**
   * Holds the improve-offer link, so unbind can detach its listener.
   */
  private View view2131297219;

  /**
   * Holds the port number row, so unbind can detach its listener.
   */
  private View view2131297394;

  /**
   * Holds the Wibox offer detail link, so unbind can detach its listener.
   */
  private View view2131297307;

  /**
   * Holds the information and help link, so unbind can detach its listener.
   */
  private View view2131297228;

  /**
   * target is final so the anonymous listeners can call its handlers.
   */
  public FiberInfoFragment_ViewBinding(final FiberInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking any of these ids fails at bind time with an
    // error naming the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.optionalContainer = Utils.findRequiredViewAsType(source, R.id.layout_optional_content, "field 'optionalContainer'", LinearLayout.class);
    target.txtBoxNumberFiber = Utils.findRequiredViewAsType(source, R.id.txt_number_of_boitier_fiber, "field 'txtBoxNumberFiber'", TextView.class);
    target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
    target.layCoupon = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon'");
    target.dividerCoupon = Utils.findRequiredView(source, R.id.divider_coupon, "field 'dividerCoupon'");
    target.layPort = Utils.findRequiredView(source, R.id.lay_port, "field 'layPort'");
    target.layImproveOffer = Utils.findRequiredViewAsType(source, R.id.lay_improve_offer, "field 'layImproveOffer'", LinearLayout.class);
    target.improveOfferDownloadView = Utils.findRequiredViewAsType(source, R.id.download_view_improveoffer, "field 'improveOfferDownloadView'", DownloadView.class);
    target.layWiboxOfferDetail = Utils.findRequiredViewAsType(source, R.id.lay_wibox_offer_detail, "field 'layWiboxOfferDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_improve_offer, "method 'onImproveOfferClicked'");
    view2131297219 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImproveOfferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_row_number_of_port, "method 'onClickNumberOfPort'");
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberOfPort();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_offer_detail, "method 'onWiboxOfferDetailClicked'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWiboxOfferDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_information_and_help, "method 'openInfoAndHelp'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInfoAndHelp();
      }
    });
  }

  @Override
  public void unbind() {
    FiberInfoFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.optionalContainer = null;
    target.txtBoxNumberFiber = null;
    target.pdfDownloadView = null;
    target.layCoupon = null;
    target.dividerCoupon = null;
    target.layPort = null;
    target.layImproveOffer = null;
    target.improveOfferDownloadView = null;
    target.layWiboxOfferDetail = null;

    // Each listener is cleared before its view reference is dropped, so the views stop calling
    // into the released fragment.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
