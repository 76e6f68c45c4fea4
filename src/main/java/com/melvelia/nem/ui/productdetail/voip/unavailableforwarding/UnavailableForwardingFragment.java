/*
 * Shows and edits the setting that decides where calls go when the line is unavailable. The
 * current setting and the product and user ids arrive as fragment arguments. The spinner is filled
 * from static call-forward categories. A new setting is rebuilt from the spinner position and
 * number field whenever it is needed. Selection and text changes re-run the check that enables OK.
 * OK hands the rebuilt setting to the presenter, which either reports a field error back or
 * returns the saved setting for posting on the EventBus before navigating back.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.helper.SpinnerHelper;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Category;
import com.melvelia.nem.ui.splash.domain.data.StaticCallForward;
import com.melvelia.nem.utils.Constant;
import com.melvelia.nem.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnavailableForwardingFragment extends AbsFragment implements UnavailableForwardingContract.View {

    // --------------------------------------------------------------------------------
    // Inject views
    // --------------------------------------------------------------------------------

    @BindView(R.id.sp_voip_unavailable_forwarding_to)
    AppCompatSpinner spVoipUnavailableForwardTo;

    /**
     * Wraps the number field and also displays validation errors. It is shown only when the
     * spinner sits at Constant.FORWARD_TO_NUMBER_POSITION.
     */
    @BindView(R.id.inputlayout_number_unavailable)
    TextInputLayout inputLayoutNumberUnavailable;

    @BindView(R.id.edt_number_unavailable)
    TextInputEditText edtNumberUnavailable;

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Created in onCreateFinished and used by updateSetting for every save and retry.
     */
    private UnavailableForwardingPresenter mPresenter;

    /**
     * Setting read from the PRODUCT_INFO argument. It is the baseline that updateButtonStatus
     * compares against and the starting point for getNewSetting.
     */
    private ForwardWhenUnavailable mCurrentForwardSetting;
    /**
     * Stays null when the static constants lack call-forward data. In that case showSetting leaves
     * the spinner and number field unpopulated.
     */
    private StaticCallForward mStaticCallForward;

    // --------------------------------------------------------------------------------
    // Public methods
    // --------------------------------------------------------------------------------

    public static UnavailableForwardingFragment newInstance(String productId, String voipUserId, ForwardWhenUnavailable forwardWhenUnavailable) {
        // These keys must match the strings read back in onCreateFinished and updateSetting.
        Bundle bundle = new Bundle();
        bundle.putParcelable("PRODUCT_INFO", forwardWhenUnavailable);
        bundle.putString("PRODUCT_ID", productId);
        bundle.putString("VOIP_USER_ID", voipUserId);
        UnavailableForwardingFragment unavailableForwardingFragment = new UnavailableForwardingFragment();
        unavailableForwardingFragment.setArguments(bundle);
        return unavailableForwardingFragment;
    }

    // --------------------------------------------------------------------------------
    // Override methods
    // --------------------------------------------------------------------------------

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_unavailable_forwarding_fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The fragment passes itself both as the contract view and as the fragment the presenter
        // base class takes.
        mPresenter = new UnavailableForwardingPresenter(this, this);
        if (getArguments() != null && getArguments().containsKey("PRODUCT_INFO")) {
            mCurrentForwardSetting = getArguments().getParcelable("PRODUCT_INFO");
            // Each level of the constants chain is checked because any of them may be null.
            if (StaticDataProvider.Companion.getInstance(getContext()).getConstants() != null &&
                    StaticDataProvider.Companion.getInstance(getContext()).getConstants().getVoip() != null &&
                    StaticDataProvider.Companion.getInstance(getContext()).getConstants().getVoip().getCallForward() != null) {
                mStaticCallForward = StaticDataProvider.Companion.getInstance(getContext()).getConstants().getVoip().getCallForward();
            }
            showSetting();
        }
    }

    private void showSetting() {
        if (mStaticCallForward != null && mStaticCallForward.getType() != null && !mStaticCallForward.getType().isEmpty()) {
            List<Category> unavailables = mStaticCallForward.getType();
            // Labels are added in category order, so spinner position i corresponds to
            // unavailables.get(i).
            List<String> unavailablesStr = new ArrayList<>(unavailables.size());
            for (Category unavailable : unavailables) {
                unavailablesStr.add(unavailable.getLabel());
            }

            new SpinnerHelper(getContext()).setupSimpleSpinner(unavailablesStr, spVoipUnavailableForwardTo);

            // The first category whose type matches the current type, ignoring case, is selected.
            // If none matches, the spinner keeps its default selection.
            for (int i = 0; i < unavailables.size(); i++) {
                if (unavailables.get(i).getType().equalsIgnoreCase(mCurrentForwardSetting.getType())) {
                    spVoipUnavailableForwardTo.setSelection(i);
                    break;
                }
            }

            // Filled regardless of type. Whether the field is visible is decided by
            // onItemSelected.
            edtNumberUnavailable.setText(mCurrentForwardSetting.getPhone());
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_unavailable_forwarding_title);
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Call_Forwarding_When_Unavailable";
    }

    /**
     * Called by the binding's selection listener with the new position, including after
     * setSelection in showSetting. The button state is recomputed before the number field is shown
     * or hidden.
     */
    public void onItemSelected(int position) {
        updateButtonStatus();
        if (position == Constant.FORWARD_TO_NUMBER_POSITION) {
            showNumberField();
        } else {
            hiddenNumberField();
            (new KeyboardController(getActivity())).hideKeyboard();
        }
    }

    // --------------------------------------------------------------------------------
    // Number field
    // --------------------------------------------------------------------------------

    private void showNumberField() {
        inputLayoutNumberUnavailable.setVisibility(android.view.View.VISIBLE);
        // Places the cursor at the end of any existing text.
        edtNumberUnavailable.setSelection(edtNumberUnavailable.getText().toString().length());
    }

    private void hiddenNumberField() {
        inputLayoutNumberUnavailable.setVisibility(android.view.View.GONE);
    }

    @OnTextChanged(R.id.edt_number_unavailable)
    public void onNumberTextChange() {
        // Runs on every edit, including setText in showSetting. It re-evaluates OK and then clears
        // any error set by showErrorMessage.
        updateButtonStatus();
        if (inputLayoutNumberUnavailable.isErrorEnabled()) {
            inputLayoutNumberUnavailable.setError(null);
            inputLayoutNumberUnavailable.setErrorEnabled(false);
        }
    }

    // --------------------------------------------------------------------------------
    // Validation
    // --------------------------------------------------------------------------------

    private void updateButtonStatus() {
        final ForwardWhenUnavailable newSetting = getNewSetting();
        // && binds tighter than ||, so OK is disabled when nothing changed, or when the type is
        // OTHER_NUMBER with an empty phone. Example: current VOICE_MESSAGING, the user picks the
        // number position with an empty field, the second clause holds, and OK is off. Typing one
        // digit turns it on.
        if (mCurrentForwardSetting.equalTo(newSetting) || "OTHER_NUMBER".equals(newSetting.getType()) && StringUtil.isNullOrEmpty(newSetting.getPhone())) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
    }

    // --------------------------------------------------------------------------------
    // Action handler
    // --------------------------------------------------------------------------------

    @OnClick(R.id.btn_ok)
    public void onClick() {
        (new KeyboardController(getActivity())).hideKeyboard();
        updateSetting();
    }

    private void updateSetting() {
        if (getArguments() != null && getArguments().containsKey("PRODUCT_ID")) {
            // PRODUCT_ID is checked, but VOIP_USER_ID is read without a check and is null if
            // absent.
            mPresenter.save(getArguments().getString("PRODUCT_ID"), getArguments().getString("VOIP_USER_ID"), getNewSetting());
        }
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        // Retrying rebuilds the setting from the current spinner and field rather than reusing the
        // one sent before.
        updateSetting();
    }

    private ForwardWhenUnavailable getNewSetting() {
        // Starts from the current setting through its constructor, so fields this screen does not
        // edit carry over. Only type and, for the number position, phone are set.
        final ForwardWhenUnavailable newSetting = new ForwardWhenUnavailable(mCurrentForwardSetting);
        if (spVoipUnavailableForwardTo.getSelectedItemPosition() == Constant.FORWARD_TO_NUMBER_POSITION) {
            newSetting.setType("OTHER_NUMBER");
            newSetting.setPhone(StringUtil.removeSpaces(edtNumberUnavailable.getText().toString()));
        } else {
            // The phone is left as the constructor produced it.
            newSetting.setType("VOICE_MESSAGING");
        }
        return newSetting;
    }

    // --------------------------------------------------------------------------------
    // Impl IView
    // --------------------------------------------------------------------------------

    @Override
    public void showErrorMessage(String errorMessage) {
        // OK stays disabled until the next text change calls updateButtonStatus again.
        inputLayoutNumberUnavailable.setEnabled(true);
        inputLayoutNumberUnavailable.setError(errorMessage);
        btnOk.setEnabled(false);
    }

    @Override
    public void postDataAndBack(ForwardWhenUnavailable forwardWhenUnavailable) {
        // Only OTHER_NUMBER phones are reformatted. This mutates the passed object, so EventBus
        // subscribers receive the formatted number.
        if ("OTHER_NUMBER".equals(forwardWhenUnavailable.getType())) {
            forwardWhenUnavailable.setPhone(StringUtil.formatPhoneNumber(forwardWhenUnavailable.getPhone()));
        }
        // Posted before back navigation, so subscribers for ForwardWhenUnavailable get the saved
        // setting as this screen closes.
        EventBus.getDefault().post(forwardWhenUnavailable);
        getActivity().onBackPressed();
    }
}
