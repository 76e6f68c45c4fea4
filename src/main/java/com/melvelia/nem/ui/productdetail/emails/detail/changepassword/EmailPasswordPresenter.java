/*
 * Drives the email password-change form. It checks the current, new and confirm fields locally,
 * shows each failure on its field through the view, and submits through UpdateEmailPasswordUseCase
 * only when all three pass. Local and server failures alike become FieldValidationException lists
 * tagged with a view id, and handleFieldException dispatches them to the matching show method. A
 * 400 from the server is parsed as an array of validator entries and mapped onto the same three
 * fields, while the password regex is loaded from StaticDataProvider at construction.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordValidator;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.UpdateEmailPasswordUseCase;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.CompositeFieldException;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EmailPasswordPresenter extends AbsPresenter<EmailPasswordContract.View> implements EmailPasswordContract.Presenter {

    /**
     * Password rules read once from StaticDataProvider and passed to EmailPasswordValidator on
     * every new-password check.
     */
    private Pattern passwordPattern;

    public EmailPasswordPresenter(EmailPasswordContract.View view, AbsFragment fragment) {
        super(view, fragment);
        // The pattern is fetched with the fragment's context, so the fragment needs a context when
        // the presenter is created.
        passwordPattern = StaticDataProvider.Companion.getInstance(fragment.getContext()).getPasswordRegexPattern();
    }

    @Override
    public void updatePassword(EmailPasswordParameterRequest passwordParameterRequest) {
        // All three errors are cleared first so that only failures from this attempt stay visible.
        mView.clearCurrentPasswordError();
        mView.clearConfirmPasswordError();
        mView.clearNewPasswordError();
        // Handle text fields
        if (!validateTextFields(passwordParameterRequest)) {
            // On any local failure submit is disabled and no network call is made.
            mView.disableSubmitButton();
            return;
        }
        // Proceed to API
        executeTransaction(passwordParameterRequest);
    }

    protected void executeTransaction(EmailPasswordParameterRequest passwordParameterRequest) {
        // Builds a fresh repository and use case for each submit; success shows the message and
        // leaves the screen, and errors go to handleUpdatePasswordValidator.
        mUseCaseHandler.newUseCaseCall(
                new UpdateEmailPasswordUseCase(
                        new APIEmailPasswordRepository(), passwordParameterRequest
                )
        ).errorListener((err, retry) -> {
            // The retry callback is not used; the boolean from the validator handler is what the
            // use-case call receives.
            return handleUpdatePasswordValidator(err);
        }).execute(result -> {
            mView.showSuccessMessageAndBackToPreviousScreen();
        });
    }

    protected boolean handleUpdatePasswordValidator(Throwable err) {
        // Only an ApiCallException with code 400 is read as field errors; any other error returns
        // false.
        if (isHavingValidator(err)) {
            return handleValidatorError(((ApiCallException) err).getErrBody());
        }
        return false;
    }

    /**
     * Returns true whenever the body parses, even if no entry maps to a field, and false when Gson
     * rejects the JSON.
     */
    private boolean handleValidatorError(String errBody) {
        try {
            List<FieldValidationException> fieldExceptions = getFieldExceptions(
                    new Gson().fromJson(errBody, ValidatorResponse[].class));
            // Entries with unknown validator names are dropped, so a non-empty array can still
            // leave this list empty, and then nothing is shown.
            if (!fieldExceptions.isEmpty()) {
                handleFieldException(new CompositeFieldException(fieldExceptions));
            }
            return true;
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and reported as unhandled by falling through to return
            // false.
            XLogger.e(e);
        }
        return false;
    }

    private static boolean isHavingValidator(Throwable err) {
        return err instanceof ApiCallException &&
                (((ApiCallException) err).getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST);
    }

    /**
     * Example: [{validator: newPassword, message: m}] yields one exception on edt_new_password
     * carrying m; a null or empty array yields an empty list.
     */
    private static List<FieldValidationException> getFieldExceptions (ValidatorResponse[] validatorResponses) {
        List<FieldValidationException> exceptions = new ArrayList<>();
        if (validatorResponses != null && validatorResponses.length != 0) {
            for (ValidatorResponse response : validatorResponses) {
                // The short and long validator names map to the same field, so current and
                // currentPassword both target the current-password input.
                switch (response.getValidator()) {
                    case "current":
                    case "currentPassword":
                        exceptions.add(new FieldValidationException(R.id.edt_current_password,
                                response.getMessage()
                        ));
                        break;
                    case "new":
                    case "newPassword":
                        exceptions.add(new FieldValidationException(R.id.edt_new_password, response.getMessage()));
                        break;
                    case "confirm":
                    case "repeatNewPassword":
                        exceptions.add(new FieldValidationException(R.id.edt_confirm_password,
                                response.getMessage()));
                        break;
                    // Any other validator name adds nothing.
                    default:
                        break;

                }
            }
        }
        return exceptions;
    }


    private boolean validateTextFields(EmailPasswordParameterRequest passwordRequest) {
        // Uses &= rather than && so all three checks always run and every failing field shows its
        // error at once; for example, an empty current password and a mismatched confirmation both
        // show.
        boolean validated =  validateCurrentPassword(R.id.edt_current_password, passwordRequest.getCurrentPassword());
        validated &= validateNewPassword(R.id.edt_new_password, passwordRequest.getNewPassword(), passwordRequest.getCurrentPassword());
        validated &= validateConfirmPassword(R.id.edt_confirm_password, passwordRequest.getConfirmPassword(), passwordRequest.getNewPassword());
        return validated;
    }

    @Override
    public boolean validateCurrentPassword(int id, String currentPass) {
        mView.clearCurrentPasswordError();
        List<FieldValidationException> validations = new LinkedList<>();
        // TextUtils.isEmpty treats null and length zero alike, so either gives the required-field
        // error.
        if (TextUtils.isEmpty(currentPass)) {
            validations.add(new FieldValidationException(id, mActivity.getString(R.string.form_field_required)));
        }
        if (!validations.isEmpty()) {
            handleFieldException(new CompositeFieldException(validations));
            return false;
        }
        return true;
    }

    @Override
    public boolean validateNewPassword(int id, String newPass, String currentPass) {
        // Checks stop at the first failure in this order: empty, pattern, equal to current; an
        // empty value therefore never reaches the regex check.
        mView.clearNewPasswordError();
        List<FieldValidationException> validations = new LinkedList<>();
        if (StringUtil.isNullOrEmpty(newPass)) {
            validations.add(new FieldValidationException(id, mActivity.getString(R.string.form_field_required)));
            handleFieldException(new CompositeFieldException(validations));
            return false;
        }
        // Check the password regex expression
        EmailPasswordValidator.validatePassword(passwordPattern, id, newPass, validations);
        if (!validations.isEmpty()) {
            handleFieldException(new CompositeFieldException(validations));
            return false;
        }
        // Reached only with a non-empty value that matches the pattern; reusing the current
        // password is then rejected.
        if (!StringUtil.isNullOrEmpty(newPass) && newPass.equals(currentPass)) {
            validations.add(new FieldValidationException(
                    id,
                    mActivity.getString(R.string.email_password_new_equal_current))
            );
            handleFieldException(new CompositeFieldException(validations));
            return false;
        }
        return true;
    }

    @Override
    public boolean validateConfirmPassword(int id, String confirmPass, String newPass) {
        // An empty confirmation reports required; otherwise it must equal newPass exactly, so a
        // null newPass also counts as a mismatch.
        mView.clearConfirmPasswordError();
        List<FieldValidationException> validations = new LinkedList<>();
        if (StringUtil.isNullOrEmpty(confirmPass)) {
            validations.add(new FieldValidationException(id, mActivity.getString(R.string.form_field_required)));
            handleFieldException(new CompositeFieldException(validations));
            return false;
        }

        if (!confirmPass.equals(newPass)) {
            validations.add(new FieldValidationException(id, mActivity.getString(R.string.email_password_confirm_not_equal_new)));
            handleFieldException(new CompositeFieldException(validations));
            return false;
        }

        return true;
    }


    /**
     * Routes each exception to the show method for its field id; ids other than the three password
     * fields are ignored, and a null or empty composite does nothing.
     */
    private void handleFieldException(CompositeFieldException exception) {
        if (isContainException(exception)) {
            for (FieldValidationException fieldException : exception.getFieldExceptions()) {
                switch (fieldException.getFieldId()) {
                    case R.id.edt_current_password:
                        mView.showCurrentPasswordValidationError(fieldException.getMessage());
                        break;
                    case R.id.edt_new_password:
                        mView.showNewPasswordValidationError(fieldException.getMessage());
                        break;
                    case R.id.edt_confirm_password:
                        mView.showConfirmPasswordValidationError(fieldException.getMessage());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Guards against a null composite and a null or empty inner list before handleFieldException
     * iterates.
     */
    private static boolean isContainException(CompositeFieldException compositeFieldException) {
        return compositeFieldException != null && compositeFieldException.getFieldExceptions() != null &&
                !compositeFieldException.getFieldExceptions().isEmpty();
    }
}
