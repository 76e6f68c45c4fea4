/*
 * Connects the fragment's annotated fields and handlers to views in the inflated layout, and later
 * undoes that. The constructor finds each required view, casts it into the fragment field, and
 * attaches listeners that forward spinner selection, text changes and clicks to the fragment's
 * methods. The views carrying listeners are kept here so unbind can detach them after nulling the
 * fragment fields. unbind works once and throws on a second call.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class UnavailableForwardingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value means the bindings are already cleared.
   */
  private UnavailableForwardingFragment target;

  /**
   * Kept so unbind can remove the selection listener from the same view.
   */
  private View spinnerView;
  private AdapterView.OnItemSelectedListener spinnerViewOnItemSelected;

  private TextWatcher numberTextWatcher;
  private View numberView;
  private View okView;

  public UnavailableForwardingFragment_ViewBinding(final UnavailableForwardingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and method in that failure.
    spinnerView = Utils.findRequiredView(source, R.id.sp_voip_unavailable_forwarding_to, "field 'spVoipUnavailableForwardTo' and method 'onItemSelected'");
    target.spVoipUnavailableForwardTo = Utils.castView(spinnerView, R.id.sp_voip_unavailable_forwarding_to, "field 'spVoipUnavailableForwardTo'", AppCompatSpinner.class);
    // Only the position is forwarded. Clearing the selection (onNothingSelected) does nothing.
    spinnerViewOnItemSelected = new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    };
    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(spinnerViewOnItemSelected);
    target.inputLayoutNumberUnavailable = Utils.findRequiredViewAsType(source, R.id.inputlayout_number_unavailable, "field 'inputLayoutNumberUnavailable'", TextInputLayout.class);
    numberView = Utils.findRequiredView(source, R.id.edt_number_unavailable, "field 'edtNumberUnavailable' and method 'onNumberTextChange'");
    target.edtNumberUnavailable = Utils.castView(numberView, R.id.edt_number_unavailable, "field 'edtNumberUnavailable'", TextInputEditText.class);
    // Only onTextChanged forwards to the fragment. It also fires for programmatic setText, such as
    // the one in showSetting.
    numberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNumberTextChange();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) numberView).addTextChangedListener(numberTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UnavailableForwardingFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails fast.
    this.target = null;

    target.spVoipUnavailableForwardTo = null;
    target.inputLayoutNumberUnavailable = null;
    target.edtNumberUnavailable = null;
    target.btnOk = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerViewOnItemSelected = null;
    spinnerView = null;
    ((TextView) numberView).removeTextChangedListener(numberTextWatcher);
    numberTextWatcher = null;
    numberView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
