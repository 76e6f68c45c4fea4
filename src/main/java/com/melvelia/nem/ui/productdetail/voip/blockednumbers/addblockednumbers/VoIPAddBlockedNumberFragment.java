/*
 * Shows one phone number field for adding a VoIP blocked number. Typing enables the submit button
 * and hides any shown error. Submitting checks the number's format locally, then passes it to the
 * presenter, which checks for duplicates and calls the server. On success the screen posts the
 * number on the default EventBus and leaves.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.address.validators.FrenchNumberValidator;
import com.melvelia.nem.ui.common.view.address.validators.GeneralPhoneNumberValidator;
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber;
import com.melvelia.nem.utils.ScreenForFireBase;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.ViewUtils;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoIPAddBlockedNumberFragment extends AbsFragment implements VoIPAddBlockedNumberContract.View,
        IValidatorErrorHandler {

    /**
     * Bundle key for the numbers already blocked; PRODUCT_ID and VOIP_USER_ID are the other
     * argument keys, written in newInstance and read back later.
     */
    private static final String VOIP_BLOCKED_NUMBERS = "VOIP_BLOCKED_NUMBERS";
    public static final String FR_COUNTRY_CODE = "+33";
    /**
     * Escaped form for use as a regular expression, where a bare + is a quantifier; the presenter
     * passes it to replaceFirst.
     */
    public static final String FR_COUNTRY_CODE_ENCODE = "\\+33";
    public static final String FR_COUNTRY_CODE_WITH_00 = "0033";

    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.inputlayout_number)
    TextInputLayout inputLayoutNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    VoIPAddBlockedNumberContract.Presenter presenter;

    private GeneralPhoneNumberValidator mGeneralPhoneNumberValidator;
    private FrenchNumberValidator mFrenchNumberValidator;
    private List<BlockNumber> mBlockedNumbers;


    public VoIPAddBlockedNumberFragment() {
    }

    /**
     * A null list is stored as an empty ArrayList, so getBlockedNumber returns a list for
     * fragments built here; the copy is needed because the bundle accepts only an ArrayList.
     */
    public static Fragment newInstance(String productId, List<BlockNumber> data, String userId) {
        Bundle args = new Bundle();
        args.putString("PRODUCT_ID", productId);
        args.putString("VOIP_USER_ID", userId);
        args.putParcelableArrayList(VOIP_BLOCKED_NUMBERS, data == null ?
                new ArrayList<>() : new ArrayList<>(data));
        Fragment fragment = new VoIPAddBlockedNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        mGeneralPhoneNumberValidator = new GeneralPhoneNumberValidator(getContext(), this);
        mFrenchNumberValidator = new FrenchNumberValidator(getContext(), this);
        mBlockedNumbers = getArguments().getParcelableArrayList(VOIP_BLOCKED_NUMBERS);
        presenter = new VoIPAddBlockedNumberPresenter(this,
                this, getArguments().getString("VOIP_USER_ID"));
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Blocked_Numbers_Add";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_add_blocked_number);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_add_blocked_number_fragment;
    }

    @Override
    public void backToPreviousScreen(String phoneNumber) {
        new KeyboardController(getActivity()).hideKeyboard();
        showToast(R.string.voip_add_blocked_number_success_message);
        EventBus.getDefault().post(phoneNumber);
        if (null != getActivity()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showNumberValidatorError(String error) {
        inputLayoutNumber.setError(error);
        btnSubmit.setEnabled(false);

        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.VOIP_ADD_BLOCK_NUMBER);
    }

    @Override
    public void clearNumberValidatorErrorMessage() {
        inputLayoutNumber.setErrorEnabled(false);
    }

    @Override
    public List<BlockNumber> getBlockedNumber() {
        return mBlockedNumbers;
    }

    @OnTextChanged(R.id.edt_number)
    public void onTextFieldValueChanged() {
        if (ViewUtils.isTextFieldEmpty(edtNumber)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }

        if (inputLayoutNumber.isErrorEnabled()) {
            clearNumberValidatorErrorMessage();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitButtonClicked() {
        new KeyboardController(getActivity()).hideKeyboard();

        String number = StringUtil.removeSpaces(edtNumber.getText().toString());
        if (isPhoneNumberValid(number)) {
            // The product id comes from the arguments and the customer id from the auth
            // repository; the presenter replaces the customer id with the VoIP user id before the
            // server call.
            presenter.addNumber(number, new ProductDetailRequest(getArguments().getString("PRODUCT_ID"), mAuthRepository.getUserId()));
        }
    }

    private boolean isPhoneNumberValid(String number) {
        // Only numbers starting with +33 or 0033 go through the French validator; for example
        // "0612345678" has neither prefix and uses the general validator.
        if (number.startsWith(FR_COUNTRY_CODE) || number.startsWith(FR_COUNTRY_CODE_WITH_00)) {
            return mFrenchNumberValidator.validate(R.id.FIELD_IDENTIFY_PHONE_NUMBER, number);
        }
        return mGeneralPhoneNumberValidator.validate(R.id.FIELD_IDENTIFY_PHONE_NUMBER, number);
    }

    @Override
    public boolean handleValidatorException(FieldValidationException validationException) {
        showNumberValidatorError(validationException.getMessage());
        return true;
    }

    @Override
    public boolean handleValidatorException(List<FieldValidationException> validationExceptions) {
        // Lists of errors are not shown; returning false leaves them unhandled here.
        return false;
    }

}
