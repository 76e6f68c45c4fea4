/*
 * Connects the add-free-email fragment to its layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It forwards focus changes, finished edits and
 * submit clicks to fragment methods. unbind reverses all of this: it clears the fragment's fields
 * and detaches every listener, so the views stop calling into the fragment.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public final class AddFreeEmailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AddFreeEmailFragment target;

  /**
   * viewSource through viewSource3 hold the email, new-password, confirm-password and submit
   * views, so that unbind can later remove their listeners.
   */
  private View viewSource;

  /**
   * Each watcher is kept because removeTextChangedListener needs the exact instance that was
   * added.
   */
  private TextWatcher viewSourceTextWatcher;

  private View viewSource1;

  private TextWatcher viewSource1TextWatcher;

  private View viewSource2;

  private TextWatcher viewSource2TextWatcher;

  private View viewSource3;

  public AddFreeEmailFragment_ViewBinding(final AddFreeEmailFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field and methods, when the id is missing from
    // the layout. It does not leave a null field behind.
    target.edtPosFix = Utils.findRequiredViewAsType(source, R.id.txt_pos_fix, "field 'edtPosFix'", EditText.class);
    viewSource = Utils.findRequiredView(source, R.id.edt_email, "field 'edtEmail', method 'onTextEmailFocusChanged', and method 'afterTextFieldEmailChanged'");
    target.edtEmail = Utils.castView(viewSource, R.id.edt_email, "field 'edtEmail'", TextInputEditText.class);
    // The flag p1 is true when the email field gains focus and false when it loses it.
    viewSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTextEmailFocusChanged(p1);
      }
    });
    // Only afterTextChanged forwards, so the fragment hears about each finished edit but gets
    // neither the text nor the positions.
    viewSourceTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextFieldEmailChanged();
      }
    };
    ((TextView) viewSource).addTextChangedListener(viewSourceTextWatcher);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputlayout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    // The new-password field is wired like the email field, with its own focus and after-change
    // methods. The confirm-password field below follows the same steps.
    viewSource1 = Utils.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword', method 'onTextNewPasswordFocusChanged', and method 'afterTextFieldNewPassChanged'");
    target.edtNewPassword = Utils.castView(viewSource1, R.id.edt_new_password, "field 'edtNewPassword'", TextInputEditText.class);
    viewSource1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTextNewPasswordFocusChanged(p1);
      }
    });
    viewSource1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextFieldNewPassChanged();
      }
    };
    ((TextView) viewSource1).addTextChangedListener(viewSource1TextWatcher);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.inputlayout_new_password, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    viewSource2 = Utils.findRequiredView(source, R.id.edt_confirm_password, "field 'edtConfirmPassword', method 'onTextConfirmPasswordFocusChanged', and method 'afterTextFieldConfirmPassChanged'");
    target.edtConfirmPassword = Utils.castView(viewSource2, R.id.edt_confirm_password, "field 'edtConfirmPassword'", TextInputEditText.class);
    viewSource2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTextConfirmPasswordFocusChanged(p1);
      }
    });
    viewSource2TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextFieldConfirmPassChanged();
      }
    };
    ((TextView) viewSource2).addTextChangedListener(viewSource2TextWatcher);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputlayout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    target.txtPasswordBottomText = Utils.findRequiredViewAsType(source, R.id.txt_password_bottom_text, "field 'txtPasswordBottomText'", TextView.class);
    viewSource3 = Utils.findRequiredView(source, R.id.btn_submit_email_creation, "field 'btnSubmit' and method 'onSubmitButtonClicked$app_prodRelease'");
    target.btnSubmit = Utils.castView(viewSource3, R.id.btn_submit_email_creation, "field 'btnSubmit'", Button.class);
    // The debouncing listener drops clicks that arrive before the current click has been handled,
    // so quick repeated taps do not submit twice.
    viewSource3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeat call hits the IllegalStateException before
    // anything is touched again.
    AddFreeEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on.
    target.edtPosFix = null;
    target.edtEmail = null;
    target.inputLayoutEmail = null;
    target.edtNewPassword = null;
    target.inputLayoutNewPassword = null;
    target.edtConfirmPassword = null;
    target.inputLayoutConfirmPassword = null;
    target.txtPasswordBottomText = null;
    target.btnSubmit = null;

    // Each listener is removed before its held view is dropped, because removal needs both the
    // stored view and its stored watcher.
    viewSource.setOnFocusChangeListener(null);
    ((TextView) viewSource).removeTextChangedListener(viewSourceTextWatcher);
    viewSourceTextWatcher = null;
    viewSource = null;
    viewSource1.setOnFocusChangeListener(null);
    ((TextView) viewSource1).removeTextChangedListener(viewSource1TextWatcher);
    viewSource1TextWatcher = null;
    viewSource1 = null;
    viewSource2.setOnFocusChangeListener(null);
    ((TextView) viewSource2).removeTextChangedListener(viewSource2TextWatcher);
    viewSource2TextWatcher = null;
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
