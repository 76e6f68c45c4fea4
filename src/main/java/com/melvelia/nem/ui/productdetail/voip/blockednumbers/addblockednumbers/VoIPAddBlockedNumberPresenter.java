/*
 * Adds a number to the VoIP block list. addNumber reworks a French-prefixed number and rejects one
 * that is already blocked and not deleted. It then sets the VoIP user id as the request's customer
 * id and runs AddBlockedNumberUsecase. Success sends the reworked number back to the view. Local
 * duplicates and server 400 responses both end in the view's number error, while the error
 * listener returns false for any other failure.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.AddBlockedNumberRepositoryImpl;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.AddBlockedNumberUsecase;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.data.AddBlockedNumberRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.FrenchValidator;
import com.melvelia.nem.utils.validation.PhoneShortNumberValidator;

import java.net.HttpURLConnection;
import java.util.List;

class VoIPAddBlockedNumberPresenter extends AbsPresenter<VoIPAddBlockedNumberContract.View>
        implements VoIPAddBlockedNumberContract.Presenter {

    private PhoneShortNumberValidator mShortNumberValidator;
    private FrenchValidator mFrenchValidator;
    private String mVoipUserId;

    VoIPAddBlockedNumberPresenter(VoIPAddBlockedNumberContract.View view, AbsFragment fragment, String mVoipUserId) {
        super(view, fragment);
        mFrenchValidator = new FrenchValidator(fragment.getContext());
        mShortNumberValidator = new PhoneShortNumberValidator(fragment.getContext());
        this.mVoipUserId = mVoipUserId;
    }

    @Override
    public void addNumber(String number, ProductDetailRequest productDetailRequest) {
        try {
            // Reworking before the duplicate check lets "+33612345678" match a stored "0612345678"
            // once the French validator accepts it, because stored numbers are reworked the same
            // way.
            number = removeFrenchCountryCode(number);
            validateExistingNumber(number);

            productDetailRequest.setCustomerId(mVoipUserId);
            addNumberApi(number, productDetailRequest);
        } catch (FieldValidationException vex) {
            XLogger.e(vex);
            handlePhoneNumberInvalidException(vex.getMessage());
        }
    }

    private void addNumberApi(final String number, ProductDetailRequest productDetailRequest) {
        // The lambda captures the reworked number, so the view receives the form that was sent,
        // not the typed text.
        mUseCaseHandler.newUseCaseCall(new AddBlockedNumberUsecase(new AddBlockedNumberRepositoryImpl(), productDetailRequest, new AddBlockedNumberRequest(number)))
                .errorListener((e, uc) -> handleUpdateValidator(e))
                .execute(addBlockedNumberResponse -> mView.backToPreviousScreen(number));
    }

    private boolean handleUpdateValidator(Throwable throwable) {
        if (isHavingValidator(throwable)) {
            return handleValidatorError(((ApiCallException) throwable).getErrBody());
        }
        return false;
    }

    private boolean handleValidatorError(String error) {
        // Expects the body to be nested JSON arrays of ValidatorResponse. Only the first message
        // of the first inner array is shown; an empty or missing inner list returns false.
        try {
            List<List<ValidatorResponse>> validators = new Gson().fromJson(error, new TypeToken<List<List<ValidatorResponse>>>() {
            }.getType());
            if (validators != null && !validators.isEmpty() && (null != validators.get(0) && !validators.get(0).isEmpty())) {
                handlePhoneNumberInvalidException(validators.get(0).get(0).getMessage());
                return true;
            }
        } catch (JsonSyntaxException e) {
            XLogger.e(e);
        }
        return false;
    }

    private void handlePhoneNumberInvalidException(String message) {
        mView.showNumberValidatorError(message);
    }

    private boolean isHavingValidator(Throwable throwable) {
        if (throwable instanceof ApiCallException) {
            ApiCallException ex = (ApiCallException) throwable;
            // Only HTTP 400 is treated as a validation answer; any other code or exception type
            // returns false.
            return ex.getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST;
        }
        return false;
    }

    private void validateExistingNumber(String number) throws FieldValidationException {
        // Entries with status "DELETED" are skipped, so a number that was removed can be blocked
        // again.
        for (BlockNumber data : mView.getBlockedNumber()) {
            if (removeFrenchCountryCode(data.getNumbers()).equals(number) && !"DELETED".equals(data.getStatus())) {
                throw new FieldValidationException(R.id.FIELD_IDENTIFY_PHONE_NUMBER,
                        mActivity.getString(R.string.voip_err_phone_number_exist));
            }
        }
    }

    /**
     * Only +33 and 0033 prefixes are handled; any other number, including one with another country
     * code, comes back unchanged.
     */
    private String removeFrenchCountryCode(String number) {
        if (number.startsWith(VoIPAddBlockedNumberFragment.FR_COUNTRY_CODE)) {
            number = removePrefix(VoIPAddBlockedNumberFragment.FR_COUNTRY_CODE_ENCODE, number);
        } else if (number.startsWith(VoIPAddBlockedNumberFragment.FR_COUNTRY_CODE_WITH_00)) {
            number = removePrefix(VoIPAddBlockedNumberFragment.FR_COUNTRY_CODE_WITH_00, number);
        }
        return number;
    }

    private String removePrefix(String countryCode, String number) {
        // Worked case: "+33612345678" passes the French check, loses "+33" to give "612345678",
        // and gains a leading 0 as "0612345678". When the French check fails but the short number
        // check passes, only the prefix is dropped. When both fail, the number is kept whole.
        if (null == mFrenchValidator.getPhoneValidationException(number)) {
            number = number.replaceFirst(countryCode, "");
            if (number.startsWith(".")) {
                // The regex "." matches any character, and here the first character is the dot, so
                // ".612345678" becomes "0612345678".
                number = number.replaceFirst(".", "0");
            } else if (!number.startsWith("0")) {
                number = "0" + number;
            }
        } else if (null == mShortNumberValidator.getPhoneValidationException(number)) {
            number = number.replaceFirst(countryCode, "");
        }
        return number;
    }
}
