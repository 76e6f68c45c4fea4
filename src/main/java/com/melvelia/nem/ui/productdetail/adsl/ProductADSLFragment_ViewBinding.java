/*
 * Connects a ProductADSLFragment to its inflated view. The constructor looks up each bound field
 * in the source view and attaches debounced click listeners to four views, each forwarding to one
 * of the fragment's handlers, and keeps each clicked view in its own field. unbind clears the
 * fragment's fields, detaches the four listeners and drops the stored views, and it can run only
 * once.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class ProductADSLFragment_ViewBinding implements Unbinder {
  private ProductADSLFragment target;

  private View view2131297082;

  private View view2131297219;

  private View view2131297280;

  private View view2131297228;

  public ProductADSLFragment_ViewBinding(final ProductADSLFragment target, View source) {
    this.target = target;

    View view;
    target.txtSupportLine = Utils.findRequiredViewAsType(source, R.id.txt_support_line, "field 'txtSupportLine'", TextView.class);
    target.txtTypeLine = Utils.findRequiredViewAsType(source, R.id.txt_type_line, "field 'txtTypeLine'", TextView.class);
    target.txtInstallationAddress = Utils.findRequiredViewAsType(source, R.id.txt_installation_address, "field 'txtInstallationAddress'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    // The fixed-IP row is both a bound field and a click target, so it is looked up once, cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_buy_a_fix_ip, "field 'txtBuyAFixIP' and method 'onBuyAFixIPClicked'");
    target.txtBuyAFixIP = Utils.castView(view, R.id.txt_buy_a_fix_ip, "field 'txtBuyAFixIP'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyAFixIPClicked();
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.dividerIPFix = Utils.findRequiredView(source, R.id.divider_ip_fix, "field 'dividerIPFix'");
    target.layImproveOffer = Utils.findRequiredViewAsType(source, R.id.lay_improve_offer, "field 'layImproveOffer'", LinearLayout.class);
    target.improveOfferDownloadView = Utils.findRequiredViewAsType(source, R.id.download_view_improveoffer, "field 'improveOfferDownloadView'", DownloadView.class);
    // The improve-offer, relocation and information rows are click targets only; the fragment gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.txt_improve_offer, "method 'onImproveOfferClicked'");
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImproveOfferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_move_relocation, "method 'onMoveAndRelocationClicked'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoveAndRelocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_information_and_help, "method 'onInformationAndSupportClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInformationAndSupportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's views can still be
    // cleared after the binding drops it; a second call throws.
    ProductADSLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSupportLine = null;
    target.txtTypeLine = null;
    target.txtInstallationAddress = null;
    target.layRoot = null;
    target.txtBuyAFixIP = null;
    target.dividerIPFix = null;
    target.layImproveOffer = null;
    target.improveOfferDownloadView = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, which
    // reference the fragment.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
