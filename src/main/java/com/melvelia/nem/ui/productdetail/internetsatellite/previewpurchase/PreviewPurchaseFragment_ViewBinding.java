/*
 * Connects PreviewPurchaseFragment's view fields and handlers to its inflated layout. The
 * constructor looks up each required view by id in source and assigns it to the matching fragment
 * field; if a view is missing or has the wrong type, Utils raises an error that names the field.
 * Both switches call onCheckedChange on any change, and the purchase button calls onclick. unbind
 * may run once: it nulls the fragment's view fields and detaches the three listeners, so the
 * fragment must not touch those views afterwards.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class PreviewPurchaseFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private PreviewPurchaseFragment target;

  /**
   * Keeps the contract switch so unbind can remove its listener; the next two fields do the same
   * for the legal switch and the purchase button.
   */
  private View view7f0902c0;

  private View view7f0902c2;

  private View view7f09006f;

  public PreviewPurchaseFragment_ViewBinding(final PreviewPurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Views without handlers are found and cast in one step.
    target.txtPreviewMsg = Utils.findRequiredViewAsType(source, R.id.txt_preview_msg, "field 'txtPreviewMsg'", TextView.class);
    target.txtPreviewCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txt_preview_customer_address, "field 'txtPreviewCustomerAddress'", TextView.class);
    target.txtBuyGigaPrice = Utils.findRequiredViewAsType(source, R.id.txt_buy_giga_price, "field 'txtBuyGigaPrice'", TextView.class);
    target.layPrice = Utils.findRequiredViewAsType(source, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    target.txtSecondExplainSwt = Utils.findRequiredViewAsType(source, R.id.txt_second_explain_swt, "field 'txtSecondExplainSwt'", TextView.class);
    // Views with handlers are found first and cast afterwards, so the raw view can be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.swt_accept_contract, "field 'swtAcceptContract' and method 'onCheckedChange'");
    target.swtAcceptContract = Utils.castView(view, R.id.swt_accept_contract, "field 'swtAcceptContract'", SwitchCompat.class);
    view7f0902c0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange();
      }
    });
    target.layTopContainer = Utils.findRequiredViewAsType(source, R.id.lay_top_container, "field 'layTopContainer'", LinearLayout.class);
    target.txtFirstExplainSwt = Utils.findRequiredViewAsType(source, R.id.txt_first_explain_swt, "field 'txtFirstExplainSwt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swt_accept_legal, "field 'swtAcceptLegal' and method 'onCheckedChange'");
    target.swtAcceptLegal = Utils.castView(view, R.id.swt_accept_legal, "field 'swtAcceptLegal'", SwitchCompat.class);
    view7f0902c2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange();
      }
    });
    target.laySecondSwtContainer = Utils.findRequiredViewAsType(source, R.id.lay_second_swt_container, "field 'laySecondSwtContainer'", LinearLayout.class);
    target.layRootContainer = Utils.findRequiredViewAsType(source, R.id.lay_root_container, "field 'layRootContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btnPurchase' and method 'onclick'");
    target.btnPurchase = Utils.castView(view, R.id.btn_purchase, "field 'btnPurchase'", Button.class);
    view7f09006f = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewPurchaseFragment target = this.target;
    // A second call to unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPreviewMsg = null;
    target.txtPreviewCustomerAddress = null;
    target.txtBuyGigaPrice = null;
    target.layPrice = null;
    target.txtSecondExplainSwt = null;
    target.swtAcceptContract = null;
    target.layTopContainer = null;
    target.txtFirstExplainSwt = null;
    target.swtAcceptLegal = null;
    target.laySecondSwtContainer = null;
    target.layRootContainer = null;
    target.btnPurchase = null;

    ((CompoundButton) view7f0902c0).setOnCheckedChangeListener(null);
    view7f0902c0 = null;
    ((CompoundButton) view7f0902c2).setOnCheckedChangeListener(null);
    view7f0902c2 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
  }
}
