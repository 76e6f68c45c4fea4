/*
 * Connects the account information fragment to its layout. The constructor looks up each view by
 * id, assigns it to the matching fragment field, and wires three clickable views to the fragment's
 * handlers. Unbind reverses this: it nulls every field and detaches the listeners, and it can run
 * only once per binding.
 */
package com.melvelia.nem.ui.myaccount.accountinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class AccountInformationFragment_ViewBinding implements Unbinder {
  private AccountInformationFragment target;

  /**
   * Kept only so that unbind can remove the click listener. It holds the
   * lay_setting_authentication view, not the view in the fragment field with a similar name.
   */
  private View txtAuthenticateByFingerPrintView;

  private View txtModifyPasswordView;

  private View txtModifyContactView;

  /**
   * Each required lookup throws if the id is missing from source, and the typed lookups also throw
   * if the view is not of the given class. The description string names the field or method for
   * that error.
   */
  public AccountInformationFragment_ViewBinding(final AccountInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtClientNumber = Utils.findRequiredViewAsType(source, R.id.txt_client_number, "field 'txtClientNumber'", TextView.class);
    target.txtTitleSupportLine = Utils.findRequiredViewAsType(source, R.id.txt_title_support_line, "field 'txtTitleSupportLine'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtInfoIdentify = Utils.findRequiredViewAsType(source, R.id.txt_info_identify, "field 'txtInfoIdentify'", TextView.class);
    target.txtInfoAddress = Utils.findRequiredViewAsType(source, R.id.txt_info_address, "field 'txtInfoAddress'", TextView.class);
    target.txtInfoContact = Utils.findRequiredViewAsType(source, R.id.txt_info_contact, "field 'txtInfoContact'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'layRoot'", LinearLayout.class);
    target.txtTitleIdentify = Utils.findRequiredViewAsType(source, R.id.txt_title_identify, "field 'txtTitleIdentify'", TextView.class);
    // These two fields are bound as plain View, with no type check.
    target.dividerAuthenticateByFingerPrint = Utils.findRequiredView(source, R.id.divider_setting_authentication, "field 'dividerAuthenticateByFingerPrint'");
    target.txtAuthenticateByFingerPrint = Utils.findRequiredView(source, R.id.txt_setting_authentication, "field 'txtAuthenticateByFingerPrint'");
    // The shared local view is reassigned for each click target, so each target is stored in its
    // own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.lay_setting_authentication, "method 'onSettingAuthenticationClicked'");
    txtAuthenticateByFingerPrintView = view;
    // DebouncingOnClickListener forwards a tap to doClick and ignores further taps until its
    // debounce resets, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingAuthenticationClicked();
      }
    });
    target.txtPhishing = Utils.findRequiredViewAsType(source, R.id.txt_phishing, "field 'txtPhishing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_account_modify_password, "method 'onModifyPasswordViewClicked'");
    txtModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPasswordViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account_modify_contact, "method 'onModifyContactClicked'");
    txtModifyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyContactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClientNumber = null;
    target.txtTitleSupportLine = null;
    target.txtUsername = null;
    target.txtInfoIdentify = null;
    target.txtInfoAddress = null;
    target.txtInfoContact = null;
    target.layRoot = null;
    target.txtTitleIdentify = null;
    target.dividerAuthenticateByFingerPrint = null;
    target.txtAuthenticateByFingerPrint = null;
    target.txtPhishing = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so these
    // views no longer call its handlers after unbind.
    txtAuthenticateByFingerPrintView.setOnClickListener(null);
    txtAuthenticateByFingerPrintView = null;
    txtModifyPasswordView.setOnClickListener(null);
    txtModifyPasswordView = null;
    txtModifyContactView.setOnClickListener(null);
    txtModifyContactView = null;
  }
}
