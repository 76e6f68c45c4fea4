/*
 * Connects a LoginActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields, then wires click, focus, editor-action and text-change
 * listeners that call back into the activity; unbind undoes all of it. The views that get
 * listeners, and the two text watchers, are kept in this binding's own fields so unbind can remove
 * exactly those listeners after the activity's fields are cleared. Calls go in one order: build
 * once after the layout is in place, then unbind at most once. super(target, source) runs before
 * every lookup here and super.unbind() after every release.
 */
package com.melvelia.nem.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity_ViewBinding;

public final class LoginActivity_ViewBinding extends AbsActivity_ViewBinding {
  /**
   * Cleared by unbind and used as its already-unbound flag.
   */
  private LoginActivity target;

  /**
   * Views that receive listeners, kept so unbind can detach them without going through the
   * activity's fields, which are nulled first.
   */
  private View txtRecoverPasswordView;
  private View ivInformationView;
  private View btnSignInView;
  private View txtFirstnameLastnameView;
  private View btnAuthorizeView;
  private View btnGoToProductListScreenView;
  private View btnCancelView;
  private View ivFingerPrintView;
  private View edtUsernameView;
  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher edtUsernameViewTextWatcher;
  private View edtPasswordView;
  private TextWatcher edtPasswordViewTextWatcher;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each listener-bearing view in turn.
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in its
    // message; the AsType variant also fails when the view is not of the given class.
    target.btnAuthorize = Utils.findRequiredView(source, R.id.btn_authorize, "field 'btnAuthorize'");
    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnGoToProductListScreen = Utils.findRequiredView(source, R.id.btn_go_to_product_list_screen, "field 'btnGoToProductListScreen'");
    // btnSignIn is bound as a Button; btn_authorize, btn_cancel and btn_go_to_product_list_screen
    // above stay plain Views, so no cast is checked for them.
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.chkRememberMe = Utils.findRequiredViewAsType(source, R.id.chk_remember_me, "field 'chkRememberMe'", SwitchCompat.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputlayout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.inputlayout_username, "field 'inputLayoutUsername'", TextInputLayout.class);
    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    target.layAuthorizeByFingerPrint = Utils.findRequiredView(source, R.id.lay_authorize_finger_print, "field 'layAuthorizeByFingerPrint'");
    target.layLogin = Utils.findRequiredView(source, R.id.lay_login, "field 'layLogin'");
    target.layLogo = Utils.findRequiredViewAsType(source, R.id.lay_logo, "field 'layLogo'", RelativeLayout.class);
    // Typed only as ViewGroup, so any layout class can back lay_root.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", ViewGroup.class);
    target.layPrefillIdentity = Utils.findRequiredViewAsType(source, R.id.lay_prefill_identity, "field 'layPrefillIdentity'", LinearLayout.class);
    target.layUsernamePasswordContainer = Utils.findRequiredViewAsType(source, R.id.username_password_container, "field 'layUsernamePasswordContainer'", LinearLayout.class);
    target.txtClientNumber = Utils.findRequiredViewAsType(source, R.id.txt_client_number, "field 'txtClientNumber'", TextView.class);
    target.txtFingerPrintHint = Utils.findRequiredViewAsType(source, R.id.txt_finger_print_hint, "field 'txtFingerPrintHint'", TextView.class);
    target.txtFirstLastName = Utils.findRequiredViewAsType(source, R.id.txt_firstname_lastname, "field 'txtFirstLastName'", TextView.class);
    target.txtGeneralError = Utils.findRequiredViewAsType(source, R.id.txt_general_error, "field 'txtGeneralError'", TextView.class);
    target.txtGuideText = Utils.findRequiredViewAsType(source, R.id.txt_guide_text, "field 'txtGuideText'", TextView.class);
    target.txtRecoverPassword = Utils.findRequiredViewAsType(source, R.id.txt_recover_password, "field 'txtRecoverPassword'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubTitle'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivFingerPrint = Utils.findRequiredViewAsType(source, R.id.iv_finger_print, "field 'ivFingerPrint'", ImageView.class);
    // Same view as target.txtRecoverPassword, looked up again for its click listener; the message
    // string names the method it will call.
    view = Utils.findRequiredView(source, R.id.txt_recover_password, "method 'onRecoverPasswordClicked$app_prodRelease'");
    txtRecoverPasswordView = view;
    // A DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a fast double tap runs the callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecoverPasswordClicked$app_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information, "method 'onInformationClicked$app_prodRelease'");
    ivInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationClicked$app_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onSignInClicked$app_prodRelease'");
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked$app_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_firstname_lastname, "method 'onFingerprintCustomerNameClick'");
    txtFirstnameLastnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFingerprintCustomerNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authorize, "method 'onAuthorizeButtonClicked$app_prodRelease'");
    btnAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorizeButtonClicked$app_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_product_list_screen, "method 'onGoToProductListScreenClicked$app_prodRelease'");
    btnGoToProductListScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToProductListScreenClicked$app_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButtonClicked$app_prodRelease'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked$app_prodRelease();
      }
    });
    // Tapping the fingerprint icon calls authenFingerPrint$app_prodRelease, separate from the
    // btn_authorize handler above.
    view = Utils.findRequiredView(source, R.id.iv_finger_print, "method 'authenFingerPrint$app_prodRelease'");
    ivFingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenFingerPrint$app_prodRelease();
      }
    });
    // The username field gets a focus listener and a text watcher, but no editor-action listener;
    // the password field below has all three.
    view = Utils.findRequiredView(source, R.id.edt_username, "method 'onTextFieldUsernameFocusChanged$app_prodRelease' and method 'onTextUserNameChanged$app_prodRelease'");
    edtUsernameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state: true when the field gains focus, false when it loses it.
        target.onTextFieldUsernameFocusChanged$app_prodRelease(p1);
      }
    });
    // Only onTextChanged forwards; the before and after callbacks are empty.
    edtUsernameViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every change of the text, including text set from code, and passes none of the
        // change details.
        target.onTextUserNameChanged$app_prodRelease();
      }
    };
    ((TextView) view).addTextChangedListener(edtUsernameViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_password, "method 'onTextFieldPasswordFocusChanged$app_prodRelease' and method 'onTextPasswordChanged$app_prodRelease'");
    edtPasswordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // p1 is the editor action id, such as the IME Done action; the activity's return value
        // tells the TextView whether the action was consumed, and the KeyEvent is dropped.
        return target.onEditorActionOnPasswordField$app_prodRelease(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Same true-on-gain, false-on-loss flag as for the username field.
        target.onTextFieldPasswordFocusChanged$app_prodRelease(p1);
      }
    });
    edtPasswordViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards start, before and count: typing one character after "abc" gives 3, 0, 1;
        // deleting the last two characters of "abcd" gives 2, 2, 0.
        target.onTextPasswordChanged$app_prodRelease(p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(edtPasswordViewTextWatcher);
  }

  /**
   * Releases what the constructor set up: first the activity's view fields, then the listeners on
   * the kept views, then the superclass bindings.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the release, so a failure further down still leaves the binding marked as
    // unbound.
    this.target = null;

    // After this the activity cannot reach these views through its fields.
    target.btnAuthorize = null;
    target.btnCancel = null;
    target.btnGoToProductListScreen = null;
    target.btnSignIn = null;
    target.chkRememberMe = null;
    target.edtPassword = null;
    target.edtUsername = null;
    target.imgBg = null;
    target.inputLayoutPassword = null;
    target.inputLayoutUsername = null;
    target.ivInformation = null;
    target.layAuthorizeByFingerPrint = null;
    target.layLogin = null;
    target.layLogo = null;
    target.layRoot = null;
    target.layPrefillIdentity = null;
    target.layUsernamePasswordContainer = null;
    target.txtClientNumber = null;
    target.txtFingerPrintHint = null;
    target.txtFirstLastName = null;
    target.txtGeneralError = null;
    target.txtGuideText = null;
    target.txtRecoverPassword = null;
    target.txtSubTitle = null;
    target.txtTitle = null;
    target.ivFingerPrint = null;

    // Each anonymous listener holds the target, so removing it keeps the views from holding the
    // activity.
    txtRecoverPasswordView.setOnClickListener(null);
    txtRecoverPasswordView = null;
    ivInformationView.setOnClickListener(null);
    ivInformationView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    txtFirstnameLastnameView.setOnClickListener(null);
    txtFirstnameLastnameView = null;
    btnAuthorizeView.setOnClickListener(null);
    btnAuthorizeView = null;
    btnGoToProductListScreenView.setOnClickListener(null);
    btnGoToProductListScreenView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivFingerPrintView.setOnClickListener(null);
    ivFingerPrintView = null;
    edtUsernameView.setOnFocusChangeListener(null);
    ((TextView) edtUsernameView).removeTextChangedListener(edtUsernameViewTextWatcher);
    edtUsernameViewTextWatcher = null;
    edtUsernameView = null;
    ((TextView) edtPasswordView).setOnEditorActionListener(null);
    edtPasswordView.setOnFocusChangeListener(null);
    ((TextView) edtPasswordView).removeTextChangedListener(edtPasswordViewTextWatcher);
    edtPasswordViewTextWatcher = null;
    edtPasswordView = null;

    // The superclass releases last, mirroring the constructor where it bound first.
    super.unbind();
  }
}
