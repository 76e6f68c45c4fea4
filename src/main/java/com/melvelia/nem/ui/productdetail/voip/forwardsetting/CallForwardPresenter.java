/*
 * Validates the call-forward form and sends the update, reporting every problem through the view's
 * two field-error methods. Single fields are checked while the user edits them, through
 * validatePhoneNumber and validateEmail. submit first validates the whole CallForward and starts
 * UpdateVoIPCallForwardSettingUseCase only if that check passes. Local failures arrive as a
 * CompositeFieldException and are routed by field id. A 400 response from the server is parsed as
 * a JSON array of validator errors and routed by validator key. On success the view is told to
 * update with the submitted CallForward and return to the previous screen.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.productdetail.voip.forwardsetting.domain.UpdateVoIPCallForwardSettingUseCase;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.CompositeFieldException;
import com.melvelia.nem.utils.validation.EmailValidator;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.FrenchValidator;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

class CallForwardPresenter extends AbsPresenter<CallForwardContract.View> implements CallForwardContract.Presenter {

    CallForwardPresenter(AbsFragment fragment, CallForwardContract.View view) {
        super(view, fragment);
    }

    @Override
    public void validatePhoneNumber(String number) {
        // Empty input gets the required-field message and skips format validation. A valid number
        // shows nothing, so an earlier error is not cleared here.
        if (StringUtil.isNullOrEmpty(number)) {
            mView.showPhoneNumberError(mActivity.getString(R.string.form_field_required));
            return;
        }

        try {
            // The validator signals an invalid number by throwing, and its message becomes the
            // error shown for the field.
            new FrenchValidator(mActivity).validate(number);
        } catch (FieldValidationException e) {
            XLogger.e(e);
            handlePhoneNumberInvalidException(e.getMessage());
        }
    }

    private void handlePhoneNumberInvalidException(String msg) {
        mView.showPhoneNumberError(msg);
    }

    @Override
    public void validateEmail(String input) {
        // Same pattern as the phone check, using the email validator.
        if (StringUtil.isNullOrEmpty(input)) {
            mView.showEmailError(mActivity.getString(R.string.form_field_required));
            return;
        }
        try {
            EmailValidator.validateEmail(input, mActivity);
        } catch (FieldValidationException e) {
            XLogger.e(e);
            handleEmailInvalidException(e.getMessage());
        }
    }

    @Override
    public void submit(String userId, String productItemId, CallForward callForward) {
        try {
            // Throws before the use case is built, so an invalid form never reaches the network.
            validateForm(callForward);
            // The error listener's boolean tells whether the failure was shown as field errors; it
            // is true only for a 400 response whose body parses to a non-null array.
            mUseCaseHandler
                    .newUseCaseCall(new UpdateVoIPCallForwardSettingUseCase(new UpdateVoIPCallForwardSettingRepositoryImpl(), userId, productItemId, callForward))
                    .errorListener((e, u) -> handleUpdateValidator(e))
                    .execute(callForwardResultSettingResponse -> {
                        // Passes back the CallForward that was submitted, not data from the
                        // response.
                        mView.updateAndBackToPreviousScreen(callForward);
                    });
        } catch (CompositeFieldException e) {
            handlingFormValidation(e);
        }
    }

    private void handlingFormValidation(CompositeFieldException e) {
        for (FieldValidationException exception : e.getFieldExceptions()) {
            // Exceptions carrying any other field id are ignored.
            if (exception.getFieldId() == R.id.FIELD_IDENTIFY_PHONE_NUMBER) {
                mView.showPhoneNumberError(exception.getMessage());
            } else if (exception.getFieldId() == R.id.FIELD_IDENTIFY_EMAIL) {
                mView.showEmailError(exception.getMessage());
            }
        }
    }

    private void validateForm(CallForward callForward) throws CompositeFieldException {
        // An inactive forward is submitted without checking the number or the email.
        if (!callForward.isActive()) {
            return;
        }
        List<FieldValidationException> exceptions = new LinkedList<>();
        // Only one target is validated per submit: the type "OTHER_NUMBER", in any letter case,
        // checks the forward number, and every other type checks the email.
        if (callForward.getType().equalsIgnoreCase("OTHER_NUMBER")) {
            gatherMobileException(callForward, exceptions);
        } else {
            gatherEmailException(callForward, exceptions);
        }
        // Collecting into a list lets one exception carry all field errors; an empty list means
        // the form passed.
        if (!exceptions.isEmpty()) {
            throw new CompositeFieldException(exceptions);
        }
    }

    private void gatherEmailException(CallForward callForward, List<FieldValidationException> exceptions) {
        // A missing email adds a required-field error tagged with the email field id, so that
        // handlingFormValidation can route it.
        if (StringUtil.isNullOrEmpty(callForward.getEmail())) {
            exceptions.add(new FieldValidationException(R.id.FIELD_IDENTIFY_EMAIL, mActivity.getString(R.string.form_field_required)));
        } else {
            EmailValidator.gatherInvalidEmailExceptionIfHas(
                    callForward.getEmail(), mActivity, exceptions);
        }
    }

    private void gatherMobileException(CallForward callForward, List<FieldValidationException> exceptions) {
        if (StringUtil.isNullOrEmpty(callForward.getForwardNumber())) {
            exceptions.add(new FieldValidationException(R.id.FIELD_IDENTIFY_PHONE_NUMBER, mActivity.getString(R.string.form_field_required)));
        } else {
            try {
                // Unlike validatePhoneNumber, a validator failure here is collected rather than
                // shown at once.
                new FrenchValidator(mActivity).validate(callForward.getForwardNumber());
            } catch (FieldValidationException e) {
                exceptions.add(e);
            }
        }
    }

    private void handleEmailInvalidException(String msg) {
        mView.showEmailError(msg);
    }

    private boolean handleUpdateValidator(Throwable e) {
        // Anything other than a 400 ApiCallException returns false without touching the view.
        if (isHavingValidator(e)) {
            return handleValidatorError(((ApiCallException) e).getErrBody());
        }
        return false;
    }

    /**
     * The body is parsed as a JSON array of ValidatorResponse. Malformed JSON is logged and
     * returns false, and an empty body also returns false; otherwise this returns true after the
     * errors are shown.
     */
    private boolean handleValidatorError(String errBody) {
        try {
            ValidatorResponse[] responses = new Gson().fromJson(errBody, ValidatorResponse[].class);
            if (responses == null) {
                return false;
            }
            showError(responses);
        } catch (JsonSyntaxException e) {
            XLogger.e(e);
            return false;
        }
        return true;
    }

    private void showError(ValidatorResponse[] responses) {
        for (ValidatorResponse validatorResponse : responses) {
            String key = validatorResponse.getValidator();
            // Keys other than forwardNumber and email are skipped, so each response element sets
            // at most one field error.
            switch (key) {
                case "forwardNumber":
                    mView.showPhoneNumberError(validatorResponse.getMessage());
                    break;
                case "email":
                    mView.showEmailError(validatorResponse.getMessage());
                    break;
            }
        }
    }

    private boolean isHavingValidator(Throwable e) {
        // HTTP_BAD_REQUEST is 400; other status codes are not treated as field validation errors.
        return e instanceof ApiCallException && ((ApiCallException) e).getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST;
    }
}
