/*
 * Binds the decoder-choice fragment's views from its inflated layout and attaches three click
 * handlers, then undoes both on unbind. The constructor looks up each required view by id and
 * writes it into the fragment's fields. It keeps the three clickable views in its own fields so
 * that unbind can detach their listeners later. Because unbind clears target before anything else,
 * a second unbind call throws instead of running twice.
 */
package com.melvelia.nem.ui.productdetail.tvbox.decodeTV;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class TVBoxConfigurationDecodeFragment_ViewBinding implements Unbinder {
  private TVBoxConfigurationDecodeFragment target;

  /**
   * The 4K card view, kept only so unbind can remove its click listener; the fragment's cardTV4k
   * field points at the same view.
   */
  private View card4kClick;

  private View cardHdClick;

  private View activeClick;

  @UiThread
  public TVBoxConfigurationDecodeFragment_ViewBinding(final TVBoxConfigurationDecodeFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and used for both the cardTV4k field and the click handler; the description
    // string only shows up in the error ButterKnife raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.card_4k, "field 'cardTV4k' and method 'onChoose4KButtonClicked$app_prodRelease'");
    target.cardTV4k = Utils.castView(view, R.id.card_4k, "field 'cardTV4k'", CardView.class);
    card4kClick = view;
    // ButterKnife's debouncing listener drops repeated taps in quick succession, so one burst of
    // taps triggers the fragment's 4K handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose4KButtonClicked$app_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hd, "field 'cardTVHd' and method 'onChooseHDButtonClicked$app_prodRelease'");
    target.cardTVHd = Utils.castView(view, R.id.card_hd, "field 'cardTVHd'", CardView.class);
    cardHdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseHDButtonClicked$app_prodRelease();
      }
    });
    target.txtTitle4k = Utils.findRequiredViewAsType(source, R.id.txt_title_4k, "field 'txtTitle4k'", TextView.class);
    target.txtTitleHd = Utils.findRequiredViewAsType(source, R.id.txt_title_hd, "field 'txtTitleHd'", TextView.class);
    target.iv4kSelected = Utils.findRequiredViewAsType(source, R.id.iv_4k_selected, "field 'iv4kSelected'", ImageView.class);
    target.ivHdSelected = Utils.findRequiredViewAsType(source, R.id.iv_hd_selected, "field 'ivHdSelected'", ImageView.class);
    // These two are stored as plain View, so no cast check happens, unlike the text and image
    // fields above.
    target.txtChooseHd = Utils.findRequiredView(source, R.id.txt_choose_hd, "field 'txtChooseHd'");
    target.txtChoose4k = Utils.findRequiredView(source, R.id.txt_choose_4k, "field 'txtChoose4k'");
    // btn_activate gets only a click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'active$app_prodRelease'");
    activeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.active$app_prodRelease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TVBoxConfigurationDecodeFragment target = this.target;
    // Clearing target first means a repeated unbind fails here before it touches any
    // already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTV4k = null;
    target.cardTVHd = null;
    target.txtTitle4k = null;
    target.txtTitleHd = null;
    target.iv4kSelected = null;
    target.ivHdSelected = null;
    target.txtChooseHd = null;
    target.txtChoose4k = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a fragment whose fields are now null.
    card4kClick.setOnClickListener(null);
    card4kClick = null;
    cardHdClick.setOnClickListener(null);
    cardHdClick = null;
    activeClick.setOnClickListener(null);
    activeClick = null;
  }
}
