/*
 * Pairs the presenter and view of the call-forward screen. The view asks the presenter to validate
 * input or submit a setting.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;

/**
 * CallForwardContract : provide native structure , MVP_Pattern.
 */
class CallForwardContract {

    interface Presenter {

        void validatePhoneNumber(String newNumber);

        void validateEmail(String newEmail);

        void submit(String userId, String productId, CallForward newSetting);
    }

    /**
     * The presenter answers through these callbacks with field errors or the saved setting.
     */
    interface View {
        void showPhoneNumberError(String error);

        void showEmailError(String error);

        void updateAndBackToPreviousScreen(CallForward newSetting);
    }
}
