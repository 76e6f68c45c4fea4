/*
 * Presenter for the coupon-by-email screen. It keeps the base activation-code presenter's flow but
 * sends the email request through APIReceiveCouponByEmailRepository to the send-churn endpoint.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailView;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailUseCase;
import com.melvelia.nem.ui.productdetail.satkit.sendactivationcode.SendActivationCodePresenter;

class ReceiveCouponByEmailPresenter extends SendActivationCodePresenter {

    ReceiveCouponByEmailPresenter(InputEmailView view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    protected void executePutEmailActivation(ReceiveByEmailParam values) {
        // Only a success callback is attached, and it has the view show its toast and return to
        // the previous screen.
        mUseCaseHandler.newUseCaseCall(new ReceiveByEmailUseCase(new APIReceiveCouponByEmailRepository(), values))
                .execute(response -> mView.backToPreviousScreen());
    }
}
