/*
 * Validates an address typed on the email input screen and, if it passes, posts it to the allowed
 * or blocked sender list of a mailbox through AddEmailAntiSpamUseCase. Both paths share one
 * UseCaseCall field, a local validation handler and a server-error handler. A successful response
 * body is wrapped in ListEmail and handed to the view, which returns to the previous screen.
 * Server 400 errors that carry validation messages are shown on the email field.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailView;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.AddEmailAntiSpamUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.ListEmail;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.EmailValidator;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

class AntiSpamAddEmailPresenter extends AbsPresenter<InputEmailView> implements AntiSpamAddEmailContract.Presenter {

    /**
     * Holds only the most recently started request; each new submit overwrites it, and
     * cancelRequest acts on this one.
     */
    private UseCaseCall<Response<List<String>>> mUseCaseCall;

    AntiSpamAddEmailPresenter(InputEmailView view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void addWhiteEmail(String userId, String emailId, String email) {
        try {
            // Local validation runs first, so an invalid address throws before any request is
            // built or sent.
            EmailValidator.validateAntiSpamEmail(email, mActivity);
            executeAddWhiteEmailRequest(userId, emailId, email);
        } catch (FieldValidationException e) {
            handleFieldException(e);
        }
    }

    @Override
    public void addBlackEmail(String userId, String emailId, String email) {
        try {
            EmailValidator.validateAntiSpamEmail(email, mActivity);
            executeAddBlackEmailRequest(userId, emailId, email);
        } catch (FieldValidationException e) {
            handleFieldException(e);
        }
    }


    @Override
    public void cancelRequest() {
        if (mUseCaseCall != null)
            mUseCaseCall.cancel();
    }

    private void handleFieldException(FieldValidationException e) {
        // Only errors tagged with the email field id are shown; a FieldValidationException for any
        // other field is dropped silently.
        if (e.getFieldId() == R.id.FIELD_IDENTIFY_EMAIL) {
            mView.showEmailValidatorError(e.getMessage());
        }
    }

    private void executeAddWhiteEmailRequest(String userId, String emailId, String email) {

        // A new repository per request selects the allowed-expeditors endpoint. The success
        // callback wraps the returned list in ListEmail for the previous screen.
        mUseCaseCall = mUseCaseHandler.newUseCaseCall(new AddEmailAntiSpamUseCase(new APIAntiSpamAddEmailRepository(), userId, emailId, email));
        mUseCaseCall.errorListener((e, uc) -> handleEmailValidator(e))
                .execute(response -> mView.postDataAndBackToPreviousScreen(new ListEmail(response.body())));
    }


    private void executeAddBlackEmailRequest(String userId, String emailId, String email) {

        mUseCaseCall = mUseCaseHandler.newUseCaseCall(new AddEmailAntiSpamUseCase(new APIAntiSpamAddBlackEmailRepository(), userId, emailId, email));
        mUseCaseCall.errorListener((e, uc) -> handleEmailValidator(e))
                .execute(response -> mView.postDataAndBackToPreviousScreen(new ListEmail(response.body())));
    }

    /**
     * Returns true only when it has shown a server validation message. It returns false for
     * non-API errors, other status codes, unparsable bodies and empty message arrays.
     */
    private boolean handleEmailValidator(Throwable e) {
        if (e instanceof ApiCallException) {
            ApiCallException apiCallException = (ApiCallException) e;
            // 400: the server rejected the address with validation messages
            if (apiCallException.getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                String errBody = apiCallException.getErrBody();

                ValidatorResponse[] validatorResponses;
                try {
                    // A 400 body is parsed as a JSON array of ValidatorResponse; if it holds two
                    // entries, only the first entry's message is shown.
                    validatorResponses = new Gson().fromJson(errBody, ValidatorResponse[].class);
                } catch (JsonSyntaxException ex) {
                    XLogger.e(ex);
                    return false;
                }

                if (isContainValidatorError(validatorResponses)) {
                    mView.showEmailValidatorError(validatorResponses[0].getMessage());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Guards against a null Gson result as well as an empty array before the caller reads element
     * zero.
     */
    private static boolean isContainValidatorError(ValidatorResponse[] validatorResponses) {
        return validatorResponses != null && validatorResponses.length > 0;
    }
}
