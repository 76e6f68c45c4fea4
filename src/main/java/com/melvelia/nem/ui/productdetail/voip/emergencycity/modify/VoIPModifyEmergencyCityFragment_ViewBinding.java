/*
 * Connects the fragment's annotated fields and its submit click handler to the views of an
 * inflated layout. The constructor looks each view up by ID and assigns it to the fragment. unbind
 * reverses this by nulling those fields and detaching the click listener. unbind may be called
 * only once per binding.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.TextInputCustomized;

public class VoIPModifyEmergencyCityFragment_ViewBinding implements Unbinder {
  private VoIPModifyEmergencyCityFragment target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view7f090074;

  public VoIPModifyEmergencyCityFragment_ViewBinding(final VoIPModifyEmergencyCityFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view is missing or of the wrong type; the quoted text
    // names the field in that message.
    target.edtCodePostal = Utils.findRequiredViewAsType(source, R.id.edt_code_postal,
        "field 'edtCodePostal'", TextInputCustomized.class);
    target.inputLayoutCodePostal = Utils.findRequiredViewAsType(source,
        R.id.input_layout_code_postal, "field 'inputLayoutCodePostal'", TextInputLayout.class);
    target.rvVillage =
        Utils.findRequiredViewAsType(source, R.id.rv_village, "field 'rvVillage'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'",
        TextView.class);
    target.pgSearching =
        Utils.findRequiredViewAsType(source, R.id.pg_searching, "field 'pgSearching'",
            ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090074 = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a
    // quick double tap calls onSubmitButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    target.txtVillageLabel = Utils.findRequiredViewAsType(source, R.id.txt_village_label,
        "field 'txtVillageLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    VoIPModifyEmergencyCityFragment target = this.target;
    // Clearing target first makes a second call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCodePostal = null;
    target.inputLayoutCodePostal = null;
    target.rvVillage = null;
    target.txtEmpty = null;
    target.pgSearching = null;
    target.btnSubmit = null;
    target.txtVillageLabel = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
