/*
 * Attaches the migration-offer confirmation fragment's views and listeners from a root view, then
 * releases them. The constructor looks up each required view by id and assigns it to a fragment
 * field. Both switches send checked changes to onAcceptContractCheckedChange, and the confirm
 * button sends clicks to onConfirmButtonClicked through a debouncing listener. unbind clears the
 * fields and detaches the listeners, and it can run only once per binding.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.MobileOfferView;

public final class MobileMigrationOfferConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MobileMigrationOfferConfirmationFragment target;

  /**
   * The switch and button views are also kept here, so that unbind can still detach their
   * listeners after the fragment fields have been nulled.
   */
  private View swtAcceptContractView;

  private View swtAcceptLegalView;

  private View btnConfirmView;

  public MobileMigrationOfferConfirmationFragment_ViewBinding(
      final MobileMigrationOfferConfirmationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted description names the
    // field, and any method, in that error.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.txtMigrationDate = Utils.findRequiredViewAsType(source, R.id.txt_migration_date, "field 'txtMigrationDate'", TextView.class);
    // Both switches call onAcceptContractCheckedChange without passing isChecked, so the handler
    // receives no state and has to read the switches itself.
    view = Utils.findRequiredView(source, R.id.swt_accept_contract, "field 'swtAcceptContract' and method 'onAcceptContractCheckedChange'");
    target.swtAcceptContract = Utils.castView(view, R.id.swt_accept_contract, "field 'swtAcceptContract'", SwitchCompat.class);
    swtAcceptContractView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAcceptContractCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_accept_legal, "field 'swtAcceptLegal' and method 'onAcceptContractCheckedChange'");
    target.swtAcceptLegal = Utils.castView(view, R.id.swt_accept_legal, "field 'swtAcceptLegal'", SwitchCompat.class);
    swtAcceptLegalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAcceptContractCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmButtonClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which prevents a rapid double tap from confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmButtonClicked();
      }
    });
    target.mobileOfferView = Utils.findRequiredViewAsType(source, R.id.mobile_offer_view, "field 'mobileOfferView'", MobileOfferView.class);
    target.txtMigrationContract = Utils.findRequiredViewAsType(source, R.id.txt_migration_contract, "field 'txtMigrationContract'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileMigrationOfferConfirmationFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.txtMigrationDate = null;
    target.swtAcceptContract = null;
    target.swtAcceptLegal = null;
    target.btnConfirm = null;
    target.mobileOfferView = null;
    target.txtMigrationContract = null;

    ((CompoundButton) swtAcceptContractView).setOnCheckedChangeListener(null);
    swtAcceptContractView = null;
    ((CompoundButton) swtAcceptLegalView).setOnCheckedChangeListener(null);
    swtAcceptLegalView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
