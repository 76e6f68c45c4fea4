/*
 * Presenter that sends the activation-code email request for the receive-by-email screen.
 * executePutEmailActivation builds a ReceiveByEmailUseCase over a new
 * APISendActivationCodeRepository, runs it through the inherited handler and sends the view back
 * on success. The running call is kept so cancelRequest can hand it to the base cancellation.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcode;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailView;
import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailPresenter;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailUseCase;
import com.melvelia.nem.usecase.UseCaseCall;

import retrofit2.Response;

public class SendActivationCodePresenter extends ReceiveByEmailPresenter {
    /**
     * Holds the latest call; each new request replaces it, and it stays null until the first
     * request.
     */
    private UseCaseCall<Response<Void>> mUseCaseCall;

    public SendActivationCodePresenter(InputEmailView view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    protected void executePutEmailActivation(ReceiveByEmailParam param) {
        mUseCaseCall = mUseCaseHandler.newUseCaseCall(new ReceiveByEmailUseCase(new APISendActivationCodeRepository(), param));
        // Only the success callback is given; the response itself is ignored apart from triggering
        // the return to the previous screen.
        mUseCaseCall.execute(response -> mView.backToPreviousScreen());
    }

    @Override
    protected void cancelRequest() {
        // Passes the stored call, which may be null if no request was made.
        super.cancelRequest(mUseCaseCall);
    }
}
