/*
 * Declares the two sides of the forward-when-unavailable screen: the view the presenter reports
 * back to, and the presenter the view asks to save.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;

class UnavailableForwardingContract {
    interface View {
        void showErrorMessage(String errorMessage);
        /**
         * Called after a successful save with the setting that was sent.
         */
        void postDataAndBack(ForwardWhenUnavailable forwardWhenUnavailable);
    }

    interface Presenter {
        void save(String productId, String voipUserId, ForwardWhenUnavailable forwardWhenUnavailable);
    }
}
