/*
 * Validates and submits the free-email creation form. Each field check reports problems as
 * FieldValidationException entries tagged with a field id, and handleFieldException turns those
 * ids into the matching view error call. addFreeEmail clears all errors and runs every check. Only
 * when all checks pass does it send the pos-fix, email and new password through
 * AddFreeEmailUseCase. A 400 reply listing per-field validator messages is mapped back onto the
 * same error path.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.emails.addfreeemail.domain.AddFreeEmailUseCase;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;
import com.melvelia.nem.usecase.UseCase;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.CompositeFieldException;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.PatternUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class AddFreeEmailPresenter extends AbsPresenter<AddFreeEmailContract.View> implements AddFreeEmailContract.Presenter {
    /**
     * These field ids link each validation message to the email, new-password or confirm-password
     * error slot in handleFieldException.
     */
    private static final int EMAIL_ID = 1;
    private static final int PASSWORD_ID = 2;
    private static final int CONFIRM_PASSWORD_ID = 3;
    /**
     * Alternative email patterns; an address passes if any one of them matches.
     */
    private final List<com.melvelia.nem.ui.splash.domain.data.Pattern> mEmailPattern;
    /**
     * The password and email-length patterns may be null, and their checks are then skipped.
     */
    private final Pattern mPasswordPattern;
    private final Pattern mEmailLengthPattern;

    AddFreeEmailPresenter(AddFreeEmailContract.View view, AbsFragment absFragment) {
        super(view, absFragment);
        StaticDataProvider dataProvider = StaticDataProvider.Companion.getInstance(absFragment.getContext());
        mPasswordPattern = dataProvider.getPasswordRegexPattern();
        mEmailPattern = dataProvider.getEmailRegexPattern();
        mEmailLengthPattern = dataProvider.getEmailLengthPattern();
    }

    @Override
    public void addFreeEmail(String posFix, String email, String newPass, String confirmPass) {
        mView.clearEmailError();
        mView.clearNewPasswordError();
        mView.clearConfirmPasswordError();

        // The confirmation itself is never sent; it only has to pass validation.
        if (!validateFields(email, newPass, confirmPass)) return;
        UseCase request = new AddFreeEmailUseCase(new APIAddFreeEmailRepository(),
                posFix,
                email,
                newPass);

        // On success the view returns with the entered email. Failures go to handlerError, whose
        // result is handed back to the use-case handler.
        mUseCaseHandler.newUseCaseCall(request)
                .errorListener(((e, useCaseCall) -> handlerError(e)))
                .execute(response -> mView.backToPreviousScreen(email));
    }

    /**
     * Only an ApiCallException with HTTP 400 counts as handled. Its body is parsed as an array of
     * validator entries, and any email or password messages are shown. It returns true even when
     * no entry maps to a field. A body that is not a valid JSON array is logged and, like every
     * other error, yields false.
     */
    private boolean handlerError(Throwable e) {
        if (e instanceof ApiCallException) {
            ApiCallException ex = (ApiCallException) e;
            if (ex.getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST){
                String errorBody = ex.getErrBody();
                try {
                    Gson gson = new Gson();
                    // For a null body Gson returns null, which getFieldExceptions turns into an
                    // empty list.
                    ValidatorResponse[] responses = gson.fromJson(
                            errorBody, ValidatorResponse[].class);
                    List<FieldValidationException> fieldExceptions = getFieldExceptions(responses);
                    if (!fieldExceptions.isEmpty()) {
                        handleFieldException(new CompositeFieldException(fieldExceptions));
                    }
                    return true;
                } catch (JsonSyntaxException jsonException) {
                    XLogger.e(jsonException);
                }
            }
        }
        return false;
    }

    @Override
    public boolean validateEmail(String email) {
        List<FieldValidationException> fieldExceptions = new LinkedList<>();
        // An entry no longer than the trimmed melvelia_mail_pos_fix text counts as empty. If that
        // text trims to 12 characters, a trimmed email of 12 characters or fewer gets the
        // required-field error and skips the pattern checks.
        if (email.trim().length() <= mActivity.getString(R.string.melvelia_mail_pos_fix).trim().length()) {
            FieldValidationException exception = new FieldValidationException(
                    EMAIL_ID,
                    mActivity.getString(R.string.form_field_required));
            fieldExceptions.add(exception);
            CompositeFieldException compositeException = new CompositeFieldException(fieldExceptions);
            handleFieldException(compositeException);
            return false;
        }
        // Each failed pattern adds its message, but the first match clears the list and stops the
        // loop. With patterns A, B and C where only C matches, the messages from A and B are
        // dropped and no error shows. If no pattern matches, every message is reported; an empty
        // pattern list lets the email through.
        for (Pattern p : mEmailPattern) {
            if (PatternUtil.patternIsNotMatched(email, p.getMatch())) {
                FieldValidationException exception = new FieldValidationException(
                        EMAIL_ID,
                        p.getMessage());
                fieldExceptions.add(exception);
            }

            if (PatternUtil.patternIsMatched(email, p.getMatch())) {
                // don't show any error when email is matched 1 pattern
                fieldExceptions.clear();
                break;
            }
        }

        if (!fieldExceptions.isEmpty()) {
            CompositeFieldException compositeException = new CompositeFieldException(fieldExceptions);
            handleFieldException(compositeException);
            return false;
        }

        // The length rule runs only once no pattern errors remain, and it puts its message
        // straight on the email field.
        if (mEmailLengthPattern != null
                && PatternUtil.patternIsNotMatched(email, mEmailLengthPattern.getMatch())) {
            mView.showEmailValidationError(mEmailLengthPattern.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public boolean validateNewPassword(String newPassword) {
        // Clears its own error first, so a password that is now valid removes a stale message.
        mView.clearNewPasswordError();
        List<FieldValidationException> fieldExceptions = new LinkedList<>();
        if (StringUtil.isNullOrEmpty(newPassword)) {
            FieldValidationException exception = new FieldValidationException(
                    PASSWORD_ID,
                    mActivity.getString(R.string.form_field_required));
            fieldExceptions.add(exception);
            CompositeFieldException compositeException = new CompositeFieldException(fieldExceptions);
            handleFieldException(compositeException);
            return false;
        }

        if (mPasswordPattern != null && PatternUtil.patternIsNotMatched(
                newPassword,
                mPasswordPattern.getMatch())) {
            FieldValidationException exception = new FieldValidationException(PASSWORD_ID,
                    mPasswordPattern.getMessage());
            fieldExceptions.add(exception);
        }
        if (!fieldExceptions.isEmpty()) {
            CompositeFieldException compositeException = new CompositeFieldException(fieldExceptions);
            handleFieldException(compositeException);
            return false;
        }
        return true;
    }

    @Override
    public boolean validateConfirmPassword(String newPassword, String confirmPassword) {
        mView.clearConfirmPasswordError();
        List<FieldValidationException> fieldExceptions = new LinkedList<>();
        // The required check looks at the new password. An empty new password therefore puts the
        // required message on the confirm field, whatever was typed there.
        if (StringUtil.isNullOrEmpty(newPassword)) {
            FieldValidationException exception = new FieldValidationException(
                    CONFIRM_PASSWORD_ID,
                    mActivity.getString(R.string.form_field_required));
            fieldExceptions.add(exception);
            CompositeFieldException compositeException = new CompositeFieldException(fieldExceptions);
            handleFieldException(compositeException);
            return false;
        }

        // A null confirmation never equals a non-empty password, so it counts as a mismatch.
        if (!StringUtil.isNullOrEmpty(newPassword) && !newPassword.equals(confirmPassword)) {
            FieldValidationException exception = new FieldValidationException(CONFIRM_PASSWORD_ID,
                    mActivity.getString(R.string.modify_password_confirm_not_correct));
            fieldExceptions.add(exception);
        }
        if (!fieldExceptions.isEmpty()) {
            CompositeFieldException compositeException = new CompositeFieldException(fieldExceptions);
            handleFieldException(compositeException);
            return false;
        }
        return true;
    }

    /**
     * Each entry is routed by its field id; ids other than the three constants are ignored.
     */
    private void handleFieldException(CompositeFieldException exception) {
        if (isContainException(exception)) {
            for (FieldValidationException e : exception.getFieldExceptions()) {
                switch (e.getFieldId()) {
                    case EMAIL_ID:
                        mView.showEmailValidationError(e.getMessage());
                        break;

                    case PASSWORD_ID:
                        mView.showNewPasswordValidationError(e.getMessage());
                        break;

                    case CONFIRM_PASSWORD_ID:
                        mView.showConfirmPasswordValidationError(e.getMessage());
                        break;

                    default:break;
                }
            }
        }
    }

    /**
     * Maps server validator names to field ids, for "email" and "password" only. Any other
     * validator, including one for the confirmation, is dropped; a null or empty array gives an
     * empty list.
     */
    private static List<FieldValidationException> getFieldExceptions(ValidatorResponse[] responses) {
        List<FieldValidationException> fieldExceptions = new ArrayList<>();
        if (responses == null || responses.length == 0) {
            return fieldExceptions;
        }

        for (ValidatorResponse response : responses) {
            switch (response.getValidator()) {
                case "email":
                    fieldExceptions.add(
                            new FieldValidationException(EMAIL_ID,
                            response.getMessage()));
                    break;

                case "password":
                    fieldExceptions.add(
                            new FieldValidationException(PASSWORD_ID,
                            response.getMessage()));
                    break;

                default:break;
                }
        }
        return fieldExceptions;
    }

    private boolean isContainException(CompositeFieldException e) {
        return e != null && e.getFieldExceptions() != null && !e.getFieldExceptions().isEmpty();
    }

    private boolean validateFields(String email, String newPass, String confirmPass) {
        // The non-short-circuit & runs all three checks even after one fails, so every invalid
        // field shows its error in a single pass.
        boolean isValid;
        isValid = validateEmail(email);
        isValid = isValid & validateNewPassword(newPass);
        isValid = isValid & validateConfirmPassword(newPass, confirmPass);
        return isValid;
    }
}
