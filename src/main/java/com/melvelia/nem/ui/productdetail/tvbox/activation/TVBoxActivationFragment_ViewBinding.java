/*
 * Finds every view the activation fragment uses, stores them in its fields and routes five clicks
 * to its handlers: activate, call, the two cards and the information link. Each clickable view is
 * also kept in a field of its own so unbind can detach its listener. unbind may run once; it nulls
 * the fragment's view fields and these listener fields.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class TVBoxActivationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TVBoxActivationFragment target;

  /**
   * Views with a click listener, held only so unbind can remove it.
   */
  private View view2131296347;

  private View view2131296638;

  private View view2131296391;

  private View view2131296392;

  private View view2131297228;

  public TVBoxActivationFragment_ViewBinding(final TVBoxActivationFragment target, View source) {
    this.target = target;

    View view;
    target.txtActivate = Utils.findRequiredViewAsType(source, R.id.txt_activate, "field 'txtActivate'", TextView.class);
    // findRequiredView throws when the id is missing and castView throws when the view is not a
    // Button; the description names both the field and the method so the message points to the
    // right member.
    view = Utils.findRequiredView(source, R.id.btn_activate_tv, "field 'btnActivate' and method 'active'");
    target.btnActivate = Utils.castView(view, R.id.btn_activate_tv, "field 'btnActivate'", Button.class);
    view2131296347 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so one double tap cannot start activation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.active();
      }
    });
    target.swtActivate = Utils.findRequiredViewAsType(source, R.id.swt_accept, "field 'swtActivate'", SwitchCompat.class);
    target.activationContent = Utils.findRequiredView(source, R.id.lay_activate_content, "field 'activationContent'");
    target.layActivationFailContainer = Utils.findRequiredViewAsType(source, R.id.activate_fail_container, "field 'layActivationFailContainer'", LinearLayout.class);
    target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
    target.txtInform = Utils.findRequiredViewAsType(source, R.id.txt_inform, "field 'txtInform'", TextView.class);
    target.txtCause = Utils.findRequiredViewAsType(source, R.id.txt_cause, "field 'txtCause'", TextView.class);
    // The call item is both stored and clickable; its field is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.lay_call, "field 'layCallItem' and method 'onLayCallClicked'");
    target.layCallItem = view;
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayCallClicked();
      }
    });
    // Both cards go through the same find, cast, store and listen steps as the activate button.
    view = Utils.findRequiredView(source, R.id.card_4k, "field 'card4k' and method 'onChoose4KButtonClicked'");
    target.card4k = Utils.castView(view, R.id.card_4k, "field 'card4k'", CardView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose4KButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hd, "field 'cardHd' and method 'onChooseHDButtonClicked'");
    target.cardHd = Utils.castView(view, R.id.card_hd, "field 'cardHd'", CardView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseHDButtonClicked();
      }
    });
    target.txtTitle4k = Utils.findRequiredViewAsType(source, R.id.txt_title_4k, "field 'txtTitle4k'", TextView.class);
    target.txtTitleHd = Utils.findRequiredViewAsType(source, R.id.txt_title_hd, "field 'txtTitleHd'", TextView.class);
    target.iv4kSelected = Utils.findRequiredViewAsType(source, R.id.iv_4k_selected, "field 'iv4kSelected'", ImageView.class);
    target.ivHdSelected = Utils.findRequiredViewAsType(source, R.id.iv_hd_selected, "field 'ivHdSelected'", ImageView.class);
    target.txtChooseHd = Utils.findRequiredView(source, R.id.txt_choose_hd, "field 'txtChooseHd'");
    target.txtChoose4k = Utils.findRequiredView(source, R.id.txt_choose_4k, "field 'txtChoose4k'");
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    // Uses the same raw id as the fragment's annotation for the card row.
    target.layCard = Utils.findRequiredViewAsType(source, 2131296646, "field 'layCard'", LinearLayout.class);
    // The information link has a handler but no fragment field, so only the listener field keeps
    // it.
    view = Utils.findRequiredView(source, R.id.txt_information_and_help, "method 'openInformationPage'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInformationPage();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled.
    TVBoxActivationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtActivate = null;
    target.btnActivate = null;
    target.swtActivate = null;
    target.activationContent = null;
    target.layActivationFailContainer = null;
    target.pdfDownloadView = null;
    target.txtInform = null;
    target.txtCause = null;
    target.layCallItem = null;
    target.card4k = null;
    target.cardHd = null;
    target.txtTitle4k = null;
    target.txtTitleHd = null;
    target.iv4kSelected = null;
    target.ivHdSelected = null;
    target.txtChooseHd = null;
    target.txtChoose4k = null;
    target.txtGuide = null;
    target.layCard = null;

    // Removing the listeners releases the anonymous classes that capture the fragment, so the
    // views no longer reference it.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
