/*
 * Wires the password-change fragment's views to its fields and handlers with ButterKnife. The
 * constructor looks up each required view in source, stores it on the target, and registers focus,
 * text and click listeners that forward into fragment methods, keeping its own reference to every
 * listened view and watcher. unbind must run once, after binding: it nulls the fragment's view
 * fields and detaches every listener, so no callback reaches the fragment after its views are
 * gone.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class EmailPasswordFragment_ViewBinding implements Unbinder {

  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private EmailPasswordFragment target;

  /**
   * Text change listeners watchers
   */
  private TextWatcher currentPasswordWatcher;

  /**
   * Kept so unbind can remove the focus listener and text watcher from this same view object.
   */
  private View currentPasswordView;

  /**
   * Text change listeners watchers
   */
  private TextWatcher newPasswordWatcher;

  private View newPasswordView;

  /**
   * Text change listeners watchers
   */
  private TextWatcher confirmPasswordWatcher;

  private View confirmPasswordView;

  private View submitButtonView;

  public EmailPasswordFragment_ViewBinding(final EmailPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using this description string, if the layout lacks the id; the same
    // view then receives the focus listener and text watcher below.
    view = Utils.findRequiredView(source, R.id.edt_current_password, "field 'edtCurrentPassword', method 'onTextCurrentPasswordFocusChanged', method 'onAfterTextFieldValueChanged', and method 'onTextFieldCurrentPassChanged'");
    target.edtCurrentPassword = Utils.castView(view, R.id.edt_current_password, "field 'edtCurrentPassword'", EditText.class);
    currentPasswordView = view;
    // Focus changes are forwarded as a plain boolean to a fragment method specific to this field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state, true when the field gains focus.
        target.onTextCurrentPasswordFocusChanged(p1);
      }
    });
    currentPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // All three password fields share this handler, so any field's edit ends in the same
        // fragment method.
        target.onAfterTextFieldValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards the start, before-count and count of the edit; the changed text itself is not
        // passed.
        target.onTextFieldCurrentPassChanged(p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(currentPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword', method 'onTextNewPasswordFocusChanged', method 'onAfterTextFieldValueChanged', and method 'onTextFieldNewPassChanged'");
    target.edtNewPassword = Utils.castView(view, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    newPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTextNewPasswordFocusChanged(p1);
      }
    });
    newPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextFieldValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextFieldNewPassChanged(p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.edt_confirm_password, "field 'edtConfirmPassword', method 'onTextConfirmPasswordFocusChanged', method 'onAfterTextFieldValueChanged', and method 'onTextFieldConfirmPassChanged'");
    target.edtConfirmPassword = Utils.castView(view, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTextConfirmPasswordFocusChanged(p1);
      }
    });
    confirmPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextFieldValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextFieldConfirmPassChanged(p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
    // The input layouts and bottom text are bound as fields only, with no listeners, so unbind
    // just nulls them.
    target.inputLayoutCurrentPassword = Utils.findRequiredViewAsType(source, R.id.inputlayout_current_password, "field 'inputLayoutCurrentPassword'", TextInputLayout.class);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.inputlayout_new_password, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputlayout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked$app_prodRelease'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked$app_prodRelease();
      }
    });
    target.txtBottomText = Utils.findRequiredViewAsType(source, R.id.txt_bottom_text, "field 'txtBottomText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailPasswordFragment target = this.target;
    // A second call to unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to views after unbinding.
    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.inputLayoutCurrentPassword = null;
    target.inputLayoutNewPassword = null;
    target.inputLayoutConfirmPassword = null;
    target.btnSubmit = null;
    target.txtBottomText = null;

    // Each listener is removed from the same view it was added to in the constructor, and only
    // then is the reference dropped.
    currentPasswordView.setOnFocusChangeListener(null);
    ((TextView) currentPasswordView).removeTextChangedListener(currentPasswordWatcher);
    currentPasswordWatcher = null;
    currentPasswordView = null;
    newPasswordView.setOnFocusChangeListener(null);
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    newPasswordView = null;
    confirmPasswordView.setOnFocusChangeListener(null);
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
    confirmPasswordWatcher = null;
    confirmPasswordView = null;
    // The submit button had only a click listener, so clearing that is enough.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
