/*
 * Attaches a MobileDetailFragment to its layout. The constructor fills the fragment's fields with
 * required views found by id and sets debounced click listeners that forward taps on five views to
 * fragment handlers. Of those five, only lay_directory and lay_activation_internet are also
 * exposed as fragment fields; the other three get just a listener. unbind, allowed only once,
 * clears every fragment field and then detaches all five listeners through the binding's own view
 * references.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class MobileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which relies on it being null to reject a second call.
   */
  private MobileDetailFragment target;

  /**
   * Kept so unbind can remove click listeners. The views for lay_price, lay_name and
   * txt_mobile_offer_detail are reachable only through these fields.
   */
  private View layDirectoryView;

  /**
   * Needed by unbind even though the fragment also holds layActivation, since that field is nulled
   * before the listener is removed.
   */
  private View layActivationView;

  /**
   * Holds the view found at lay_price, whose clicks go to onLayoutPriceClicked.
   */
  private View txtOfferDetailConsumptionView;

  private View layNameView;

  /**
   * Holds the txt_mobile_offer_detail view, whose clicks go to onTxtOfferDetailClicked.
   */
  private View txtOfferDetailView;

  public MobileDetailFragment_ViewBinding(final MobileDetailFragment target, View source) {
    this.target = target;

    View view;
    // layoutRoot and dividerMobileLinkedLine use findRequiredView with no class, so only the id's
    // presence is checked; the typed lookups also verify the view class.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.txtMobileOfferName = Utils.findRequiredViewAsType(source, R.id.txt_mobile_offer_name, "field 'txtMobileOfferName'", TextView.class);
    target.txtMobileOfferPrice = Utils.findRequiredViewAsType(source, R.id.txt_mobile_offer_price, "field 'txtMobileOfferPrice'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txt_mobile_number, "field 'txtMobileNumber'", TextView.class);
    target.txtMobileLastUpdate = Utils.findRequiredViewAsType(source, R.id.txt_mobile_detail_last_update, "field 'txtMobileLastUpdate'", TextView.class);
    target.txtMobileResetDate = Utils.findRequiredViewAsType(source, R.id.txt_mobile_detail_reset_date, "field 'txtMobileResetDate'", TextView.class);
    target.txtMobilePrice = Utils.findRequiredViewAsType(source, R.id.txt_mobile_detail_price, "field 'txtMobilePrice'", TextView.class);
    target.txtDirectoryStatus = Utils.findRequiredViewAsType(source, R.id.txt_mobile_detail_directory_status, "field 'txtDirectoryStatus'", TextView.class);
    target.txtPublicDirectoryLabel = Utils.findRequiredViewAsType(source, R.id.txt_public_directory_label, "field 'txtPublicDirectoryLabel'", TextView.class);
    target.txtNameStatus = Utils.findRequiredViewAsType(source, R.id.txt_mobile_detail_name_status, "field 'txtNameStatus'", TextView.class);
    target.txtConsumptionTitle = Utils.findRequiredViewAsType(source, R.id.txt_mobile_consumption_title, "field 'txtConsumptionTitle'", TextView.class);
    target.laySuspended = Utils.findRequiredViewAsType(source, R.id.lay_suspended, "field 'laySuspended'", LinearLayout.class);
    target.txtMobileLinkedLine = Utils.findRequiredViewAsType(source, R.id.txt_mobile_linked_line, "field 'txtMobileLinkedLine'", TextView.class);
    target.txtSubspend = Utils.findRequiredViewAsType(source, R.id.txt_subspended, "field 'txtSubspend'", TextView.class);
    target.dividerMobileLinkedLine = Utils.findRequiredView(source, R.id.divider_mobile_linked_line, "field 'dividerMobileLinkedLine'");
    target.layAdditionalOptionHolder = Utils.findRequiredViewAsType(source, R.id.lay_additional_option_holder, "field 'layAdditionalOptionHolder'", LinearLayout.class);
    // For a view with a handler, the description names both the field and the method, so a
    // missing-view error points at both. The view is looked up once, cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.lay_directory, "field 'layDirectory' and method 'onLayoutDirectoryClicked'");
    target.layDirectory = Utils.castView(view, R.id.lay_directory, "field 'layDirectory'", LinearLayout.class);
    layDirectoryView = view;
    // Debounced so a quick double tap does not reach the handler twice. The anonymous listener
    // holds the constructor's final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutDirectoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_activation_internet, "field 'layActivation' and method 'onActivationClicked'");
    target.layActivation = Utils.castView(view, R.id.lay_activation_internet, "field 'layActivation'", LinearLayout.class);
    layActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivationClicked();
      }
    });
    target.txtActivationLabel = Utils.findRequiredViewAsType(source, R.id.txt_mobile_activation_label, "field 'txtActivationLabel'", TextView.class);
    target.txtActivationStatus = Utils.findRequiredViewAsType(source, R.id.txt_mobile_activation_status, "field 'txtActivationStatus'", TextView.class);
    // This binding is listener-only: no fragment field is set, so the local view goes straight
    // into the binding field to keep a handle for unbind.
    view = Utils.findRequiredView(source, R.id.lay_price, "method 'onLayoutPriceClicked'");
    txtOfferDetailConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_name, "method 'onLayoutNameClicked'");
    layNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mobile_offer_detail, "method 'onTxtOfferDetailClicked'");
    txtOfferDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtOfferDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileDetailFragment target = this.target;
    // Throws on a second unbind because this.target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are nulled; lay_price, lay_name and
    // txt_mobile_offer_detail have no fragment field to clear.
    target.layoutRoot = null;
    target.txtMobileOfferName = null;
    target.txtMobileOfferPrice = null;
    target.txtMobileNumber = null;
    target.txtMobileLastUpdate = null;
    target.txtMobileResetDate = null;
    target.txtMobilePrice = null;
    target.txtDirectoryStatus = null;
    target.txtPublicDirectoryLabel = null;
    target.txtNameStatus = null;
    target.txtConsumptionTitle = null;
    target.laySuspended = null;
    target.txtMobileLinkedLine = null;
    target.txtSubspend = null;
    target.dividerMobileLinkedLine = null;
    target.layAdditionalOptionHolder = null;
    target.layDirectory = null;
    target.layActivation = null;
    target.txtActivationLabel = null;
    target.txtActivationStatus = null;

    // Detaching each listener drops its hold on the fragment. The binding's view fields are then
    // nulled so the binding keeps no views either.
    layDirectoryView.setOnClickListener(null);
    layDirectoryView = null;
    layActivationView.setOnClickListener(null);
    layActivationView = null;
    txtOfferDetailConsumptionView.setOnClickListener(null);
    txtOfferDetailConsumptionView = null;
    layNameView.setOnClickListener(null);
    layNameView = null;
    txtOfferDetailView.setOnClickListener(null);
    txtOfferDetailView = null;
  }
}
