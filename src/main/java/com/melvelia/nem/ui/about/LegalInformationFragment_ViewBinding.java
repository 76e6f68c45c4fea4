/*
 * Connects LegalInformationFragment to its layout. The constructor looks up views in source,
 * stores two of them in fragment fields, and gives six views click listeners that call the
 * fragment's matching handler methods. Each clicked view is also kept here so that unbind can
 * remove its listener. unbind can run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.melvelia.nem.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class LegalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here marks the binding as
   * released.
   */
  private LegalInformationFragment target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener.
   */
  private View calculationOfCancelFeeView;

  private View legalView;

  private View mediatorView;

  private View standardInfosView;

  private View generalInfosView;

  private View generalInfosNemView;

  public LegalInformationFragment_ViewBinding(final LegalInformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails at bind time instead of at a later click.
    target.viewDividerCalculationFee = Utils.findRequiredView(source, R.id.view_divider_calculation_fee, "field 'viewDividerCalculationFee'");
    // This one view is both the txtCalculationFee field and a click target, so it is cast to
    // TextView and also kept in calculationOfCancelFeeView.
    view = Utils.findRequiredView(source, R.id.txt_calculation_of_cancel_fee, "field 'txtCalculationFee' and method 'onTxtCalculationOfCancelFeeClicked'");
    target.txtCalculationFee = Utils.castView(view, R.id.txt_calculation_of_cancel_fee, "field 'txtCalculationFee'", TextView.class);
    calculationOfCancelFeeView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtCalculationOfCancelFeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_legal, "method 'onTxtLegalClicked'");
    legalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtLegalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mediator, "method 'onTxtMediatorClicked'");
    mediatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtMediatorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_standard_info, "method 'onTxtStandardInfosClicked'");
    standardInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtStandardInfosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_general_info, "method 'onTxtGeneralInfosClicked'");
    generalInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtGeneralInfosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_general_info_nem, "method 'onTxtGeneralInfosNemClicked'");
    generalInfosNemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtGeneralInfosNemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LegalInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDividerCalculationFee = null;
    target.txtCalculationFee = null;

    // Each listener is removed because the anonymous listeners capture the fragment, and the views
    // would otherwise keep it reachable.
    calculationOfCancelFeeView.setOnClickListener(null);
    calculationOfCancelFeeView = null;
    legalView.setOnClickListener(null);
    legalView = null;
    mediatorView.setOnClickListener(null);
    mediatorView = null;
    standardInfosView.setOnClickListener(null);
    standardInfosView = null;
    generalInfosView.setOnClickListener(null);
    generalInfosView = null;
    generalInfosNemView.setOnClickListener(null);
    generalInfosNemView = null;
  }
}
