/*
 * Reuses the inherited letter presenter and changes only where the request goes:
 * PutPurchaseADSLByLetterUseCase runs with the satellite kit repository, so the shared ADSL flow
 * reaches the activation-code endpoint.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcodebyletter;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.domain.PutPurchaseADSLByLetterUseCase;

class SendSatKitActivationCodeByLetterPresenter extends ReceiveByLetterPresenter {

    SendSatKitActivationCodeByLetterPresenter(SendSatKitActivationCodeByLetterFragment fragment, AbsFragment absFragment) {
        super(fragment, absFragment);
    }

    @Override
    public void executePurchaseADSLByLetter(ReceiveByLetterParam param) {
        // Server errors go to handleServerValidator; on success the view shows its message and
        // returns to the previous screen.
        mUseCaseHandler.newUseCaseCall(new PutPurchaseADSLByLetterUseCase(
                new APISendSatKitActivationCodeByLetterRepository(), param))
                .errorListener((e, uc) -> handleServerValidator(e))
                .execute(response -> mView.showSuccessMessageAndBackToPreviousScreen());
    }
}
