/*
 * Connects BuyGigaFragment's annotated fields to views in an inflated layout and routes taps on
 * the buy button to onBuyGigaClick. The constructor looks up each required view by id and casts it
 * to its field's type. unbind reverses this by clearing the fields and the click listener, and it
 * may be called only once.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.buygiga;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class BuyGigaFragment_ViewBinding implements Unbinder {
  private BuyGigaFragment target;

  private View btnBuyView;

  @UiThread
  public BuyGigaFragment_ViewBinding(final BuyGigaFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onBuyGigaClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    // The button view is kept so that unbind can remove the click listener from the same view.
    btnBuyView = view;
    // DebouncingOnClickListener lets one tap through and drops repeat taps that arrive before it
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyGigaClick();
      }
    });
    target.txtBuyGigaMsg = Utils.findRequiredViewAsType(source, R.id.txt_buy_giga_msg, "field 'txtBuyGigaMsg'", TextView.class);
    target.txtBuyGigaPrice = Utils.findRequiredViewAsType(source, R.id.txt_buy_giga_price, "field 'txtBuyGigaPrice'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGigaFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuy = null;
    target.txtBuyGigaMsg = null;
    target.txtBuyGigaPrice = null;
    target.layRoot = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
