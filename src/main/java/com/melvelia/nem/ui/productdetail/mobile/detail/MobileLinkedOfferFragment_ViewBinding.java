/*
 * Binds a MobileLinkedOfferFragment to its layout by looking up required views by id into the
 * fragment's fields. The two acceptance switches report changes to one shared handler, and the
 * confirm button forwards debounced clicks to onConfirmButtonClicked. Besides text views, it binds
 * a MobileOfferViewNew, three linear layouts and a root view checked only for presence. unbind,
 * allowed once, clears those fields and then removes the three listeners through references the
 * binding keeps itself.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail;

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
import com.melvelia.nem.ui.common.view.MobileOfferViewNew;

public final class MobileLinkedOfferFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what makes a repeated unbind throw.
   */
  private MobileLinkedOfferFragment target;

  /**
   * Kept because unbind nulls target.swtAcceptContract before detaching the listener and still
   * needs the view.
   */
  private View swtAcceptContractView;

  private View swtAcceptLegalView;

  private View btnConfirmView;

  public MobileLinkedOfferFragment_ViewBinding(final MobileLinkedOfferFragment target,
      View source) {
    this.target = target;

    View view;
    // layRoot uses findRequiredView without a class, so only the id's presence is checked, unlike
    // the typed lookups that also verify the view class.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.txtChoiceLigne = Utils.findRequiredViewAsType(source, R.id.txt_choice_line, "field 'txtChoiceLigne'", TextView.class);
    target.txtMigrationDate = Utils.findRequiredViewAsType(source, R.id.txt_migration_date, "field 'txtMigrationDate'", TextView.class);
    // The switch is fetched untyped, cast into the fragment field, then kept so the listener is
    // attached to and later removed from that same instance.
    view = Utils.findRequiredView(source, R.id.swt_accept_contract, "field 'swtAcceptContract' and method 'onAcceptContractCheckedChange'");
    target.swtAcceptContract = Utils.castView(view, R.id.swt_accept_contract, "field 'swtAcceptContract'", SwitchCompat.class);
    swtAcceptContractView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both switches call this no-argument handler, so it learns neither which switch moved nor
        // its new state.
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
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmButtonClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debounced to stop a fast second tap from reaching onConfirmButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
    // Fetched after the listeners are set, so a missing mobile_offer_view id throws with the
    // earlier fields and listeners already applied to the fragment.
    target.mobileOfferView = Utils.findRequiredViewAsType(source, R.id.mobile_offer_view, "field 'mobileOfferView'", MobileOfferViewNew.class);
    target.txtMigrationContract = Utils.findRequiredViewAsType(source, R.id.txt_migration_contract, "field 'txtMigrationContract'", TextView.class);
    target.layAdditionalOptionHolder = Utils.findRequiredViewAsType(source, R.id.lay_additional_option_holder, "field 'layAdditionalOptionHolder'", LinearLayout.class);
    target.layOfferOptionsHolder = Utils.findRequiredViewAsType(source, R.id.lay_offer_options_container, "field 'layOfferOptionsHolder'", LinearLayout.class);
    target.layContractualBlock = Utils.findRequiredViewAsType(source, R.id.lay_contractual_block, "field 'layContractualBlock'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileLinkedOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.txtChoiceLigne = null;
    target.txtMigrationDate = null;
    target.swtAcceptContract = null;
    target.swtAcceptLegal = null;
    target.btnConfirm = null;
    target.mobileOfferView = null;
    target.txtMigrationContract = null;
    target.layAdditionalOptionHolder = null;
    target.layOfferOptionsHolder = null;
    target.layContractualBlock = null;

    ((CompoundButton) swtAcceptContractView).setOnCheckedChangeListener(null);
    swtAcceptContractView = null;
    ((CompoundButton) swtAcceptLegalView).setOnCheckedChangeListener(null);
    swtAcceptLegalView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
