/*
 * Demo fragment showing common themed widgets: a password layout, an email field and a spinner of
 * addresses. onCreateFinished reads layoutEmail and spinner, so the bound views must already be in
 * place when it runs. It hooks the focus listener and fills the spinner. Typing in the address
 * field clears any shown error. Leaving the email field runs the email validator, which then sets
 * or clears the error text.
 */
package com.melvelia.nem.ui.homepage;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.EmailValidator;
import com.melvelia.nem.utils.validation.FieldValidationException;

public class HostCommonThemeFragment extends AbsFragment implements View.OnFocusChangeListener {

    @BindView(R.id.inputlayout_pw)
    TextInputLayout layoutPw;

    @BindView(R.id.inputlayout_email)
    TextInputLayout layoutEmail;

    @BindView(R.id.sp_addresses)
    AppCompatSpinner spinner;

    EditText edtEmail;

    public static AbsFragment newInstance() {
        return new HostCommonThemeFragment();
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The EditText is taken from inside the TextInputLayout, and this fragment becomes its
        // focus listener through onFocusChange.
        edtEmail = layoutEmail.getEditText();
        edtEmail.setOnFocusChangeListener(this);

        // Spinner entries come from the demo_address string array and use the platform's simple
        // item layouts.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.demo_address, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

    }

    @OnTextChanged(R.id.edt_address)
    public void onEmailAdressTextChanged() {
        // The error is cleared only while one is enabled, so ordinary typing does no layout work.
        if (layoutEmail.isErrorEnabled() == true) {
            layoutEmail.setError("");
            layoutEmail.setErrorEnabled(false);
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing, so validation runs only when a field loses focus.
        if(hasFocus){
            return;
        }
       // Only the view with id edt_address triggers email validation.
       if(v.getId() == R.id.edt_address){
           validateEmail();
       }
    }


    private void validateEmail() {
        String strEmail = layoutEmail.getEditText().getText().toString();

        try {
            // The validator reports bad input by throwing FieldValidationException, so reaching
            // the next line means the text passed.
            EmailValidator.validateEmail(strEmail, getContext());

            layoutEmail.setError(null);
            layoutEmail.setErrorEnabled(false);
        } catch (FieldValidationException e) {
            // Handle validation wrong
            layoutEmail.setEnabled(true);
            // On failure the invalid-email message appears under the field, and the exception is
            // logged.
            layoutEmail.setError(getString(R.string.adsl_email_invalid));
            XLogger.e(e);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.test_theme_fragment;
    }


    @Override
    protected String getScreenName() {
        return "TRUNK_Base";
    }

    @Override
    protected String getScreenTitle() {
        return "Common Theme";
    }

}
