/*
 * Wires a SubscribeAdditionalOptionFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It routes the two acceptance
 * switches and the confirm button to fragment methods through listeners. unbind undoes this once,
 * using the binding's own references to the three listened views to detach them after the fragment
 * fields are nulled.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions;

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

public final class SubscribeAdditionalOptionFragment_ViewBinding implements Unbinder {
  private SubscribeAdditionalOptionFragment target;

  /**
   * Kept apart from target.swtAcceptContract because unbind nulls that field before it removes
   * this view's listener.
   */
  private View swtAcceptContractView;

  private View swtAcceptLegalView;

  private View btnConfirmView;

  public SubscribeAdditionalOptionFragment_ViewBinding(
      final SubscribeAdditionalOptionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup goes through Butter Knife's Utils, which throws with the quoted description if
    // the id is absent from source or the view is not the given class, so the layout must contain
    // every one of these ids.
    target.additionalOptionsHolder = Utils.findRequiredViewAsType(source, R.id.lay_additional_option_holder, "field 'additionalOptionsHolder'", LinearLayout.class);
    target.layAcceptConditiona = Utils.findRequiredViewAsType(source, R.id.lay_accept_condition, "field 'layAcceptConditiona'", LinearLayout.class);
    target.layAccept14days = Utils.findRequiredViewAsType(source, R.id.lay_accept_14_day, "field 'layAccept14days'", LinearLayout.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.txtChoiceLigne = Utils.findRequiredViewAsType(source, R.id.txt_choice_line, "field 'txtChoiceLigne'", TextView.class);
    target.txtMigrationDate = Utils.findRequiredViewAsType(source, R.id.txt_migration_date, "field 'txtMigrationDate'", TextView.class);
    target.txtMigrationDateLabel = Utils.findRequiredViewAsType(source, R.id.txt_migration_date_label, "field 'txtMigrationDateLabel'", TextView.class);
    target.txtMigrationContract = Utils.findRequiredViewAsType(source, R.id.txt_migration_contract, "field 'txtMigrationContract'", TextView.class);
    // The view is fetched untyped and kept in view, then cast for the fragment field, so the
    // listener is attached to that same instance.
    view = Utils.findRequiredView(source, R.id.swt_accept_contract, "field 'swtAcceptContract' and method 'onAcceptContractCheckedChange'");
    target.swtAcceptContract = Utils.castView(view, R.id.swt_accept_contract, "field 'swtAcceptContract'", SwitchCompat.class);
    swtAcceptContractView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both switches call this no-argument handler, so it gets no indication of which switch
        // changed or of its new state.
        target.onAcceptContractCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_accept_legal, "field 'swtAcceptLegal' and method 'onAcceptContractCheckedChange'");
    target.swtAcceptLegal = Utils.castView(view, R.id.swt_accept_legal, "field 'swtAcceptLegal'", SwitchCompat.class);
    swtAcceptLegalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAcceptContractCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'subscribeAnAdditionalOption'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debounced so a quick second tap does not run subscribeAnAdditionalOption twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeAnAdditionalOption();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeAdditionalOptionFragment target = this.target;
    // this.target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additionalOptionsHolder = null;
    target.layAcceptConditiona = null;
    target.layAccept14days = null;
    target.layRoot = null;
    target.txtChoiceLigne = null;
    target.txtMigrationDate = null;
    target.txtMigrationDateLabel = null;
    target.txtMigrationContract = null;
    target.swtAcceptContract = null;
    target.swtAcceptLegal = null;
    target.btnConfirm = null;

    ((CompoundButton) swtAcceptContractView).setOnCheckedChangeListener(null);
    swtAcceptContractView = null;
    ((CompoundButton) swtAcceptLegalView).setOnCheckedChangeListener(null);
    swtAcceptLegalView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
