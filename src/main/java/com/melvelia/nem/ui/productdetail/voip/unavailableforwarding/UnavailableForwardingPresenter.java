/*
 * Validates a forward-when-unavailable setting and, when it passes, sends it to the server through
 * a use case, reporting back to the view. save checks the phone first. A FieldValidationException
 * stops the flow and its message goes to the view's error display. Otherwise a fresh repository
 * and use case are built, and on response the same setting object is handed to the view to post
 * and close.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;
import com.melvelia.nem.ui.productdetail.voip.unavailableforwarding.domain.UpdateVoIPCallForwardUnavailableRepository;
import com.melvelia.nem.ui.productdetail.voip.unavailableforwarding.domain.UpdateVoIPCallForwardUnavailableUseCase;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.FrenchValidator;

class UnavailableForwardingPresenter extends AbsPresenter<UnavailableForwardingContract.View> implements UnavailableForwardingContract.Presenter {

    UnavailableForwardingPresenter(UnavailableForwardingContract.View view, AbsFragment absFragment) {
        super(view, absFragment);
    }

    @Override
    public void save(String productId, String voipUserId, ForwardWhenUnavailable forwardWhenUnavailable) {
        try {
            validateIfNeed(forwardWhenUnavailable);
            final UpdateVoIPCallForwardUnavailableRepository repository = new UpdateVoIPCallForwardUnavailableRepositoryImpl();
            // The use case takes voipUserId before productId.
            final UpdateVoIPCallForwardUnavailableUseCase updateUseCase = new UpdateVoIPCallForwardUnavailableUseCase(repository, voipUserId, productId, forwardWhenUnavailable);
            // The callback ignores the response contents and passes the original setting object to
            // the view.
            mUseCaseHandler.newUseCaseCall(updateUseCase).execute(response -> mView.postDataAndBack(forwardWhenUnavailable));
        } catch (FieldValidationException e) {
            handlePhoneNumberInvalidException(e);
        }
    }

    private void validateIfNeed(ForwardWhenUnavailable forwardWhenUnavailable) throws FieldValidationException {
        // Only OTHER_NUMBER is validated. Any other type is sent as it is.
        if ("OTHER_NUMBER".equals(forwardWhenUnavailable.getType())) {
            if (StringUtil.isNullOrEmpty(forwardWhenUnavailable.getPhone())) {
                // A null or empty phone yields the required-field message, keyed to the phone
                // field id.
                throw new FieldValidationException(R.id.FIELD_IDENTIFY_PHONE_NUMBER, (mActivity).getString(R.string.form_field_required));
            } else {
                FrenchValidator frenchValidator = new FrenchValidator(mActivity);
                // validate may throw FieldValidationException, which save catches.
                frenchValidator.validate(forwardWhenUnavailable.getPhone());
            }
        }
    }

    private void handlePhoneNumberInvalidException(FieldValidationException e) {
        mView.showErrorMessage(e.getMessage());
    }
}
