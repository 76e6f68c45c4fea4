/*
 * Binds the fragment's annotated fields and handlers to views in the inflated layout and removes
 * them again on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It attaches a selection listener to the duration spinner that forwards the
 * position to onSpinnerDurationDaySelected, and a debouncing click listener to submit that calls
 * goToPreviewScreen. unbind nulls the fields, detaches both listeners and can run only once per
 * binding.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferorder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class TempoOfferOrderFragment_ViewBinding implements Unbinder {
  /**
   * This is set until unbind runs; null marks the bindings as cleared.
   */
  private TempoOfferOrderFragment target;

  /**
   * The raw spinner and button views are kept so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View spDurationInDayView;

  private View btnSubmitView;

  public TempoOfferOrderFragment_ViewBinding(final TempoOfferOrderFragment target, View source) {
    this.target = target;

    View view;
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtPurchaseInfo = Utils.findRequiredViewAsType(source, R.id.txt_purchase_info, "field 'txtPurchaseInfo'", TextView.class);
    // The lookup throws if the id is missing from the layout, and the description names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.sp_duration_in_day, "field 'spDurationInDay' and method 'onSpinnerDurationDaySelected'");
    target.spDurationInDay = Utils.castView(view, R.id.sp_duration_in_day, "field 'spDurationInDay'", AppCompatSpinner.class);
    spDurationInDayView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Every selection the spinner reports is forwarded as a raw position.
        target.onSpinnerDurationDaySelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'goToPreviewScreen'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap opens only one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToPreviewScreen();
      }
    });
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.layCredit = Utils.findRequiredViewAsType(source, R.id.lay_credit, "field 'layCredit'", LinearLayout.class);
    target.viewDividerCredit = Utils.findRequiredView(source, R.id.view_divider_credit, "field 'viewDividerCredit'");
    target.txtCreditLabel = Utils.findRequiredViewAsType(source, R.id.txt_credit_label, "field 'txtCreditLabel'", TextView.class);
    target.txtCreditSubLabel = Utils.findRequiredViewAsType(source, R.id.txt_creadit_sub_label, "field 'txtCreditSubLabel'", TextView.class);
    target.txtNumberOfCreditOffer = Utils.findRequiredViewAsType(source, R.id.txt_number_of_creadit_offer, "field 'txtNumberOfCreditOffer'", TextView.class);
  }

  @Override
  public void unbind() {
    TempoOfferOrderFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtPurchaseInfo = null;
    target.spDurationInDay = null;
    target.txtAmount = null;
    target.btnSubmit = null;
    target.layRoot = null;
    target.layCredit = null;
    target.viewDividerCredit = null;
    target.txtCreditLabel = null;
    target.txtCreditSubLabel = null;
    target.txtNumberOfCreditOffer = null;

    ((AdapterView<?>) spDurationInDayView).setOnItemSelectedListener(null);
    spDurationInDayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
