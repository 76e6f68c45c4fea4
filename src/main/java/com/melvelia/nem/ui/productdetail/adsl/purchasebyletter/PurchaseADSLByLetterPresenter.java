/*
 * Runs the ADSL letter purchase for ReceiveByLetterPresenter. executePurchaseADSLByLetter wraps
 * the param in a PutPurchaseADSLByLetterUseCase over a new API repository and executes it through
 * mUseCaseHandler.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyletter;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.domain.PutPurchaseADSLByLetterUseCase;

public class PurchaseADSLByLetterPresenter extends ReceiveByLetterPresenter {

    /**
     * Constructor.
     * @param absFragment parent fragment
     * @param view  this screen view
     */
    protected PurchaseADSLByLetterPresenter(AbsFragment absFragment, PurchaseADSLByLetterFragment view) {
        // The arguments are reordered into the (view, parent) order that the base constructor
        // takes.
        super(view, absFragment);
    }

    @Override
    public void executePurchaseADSLByLetter(ReceiveByLetterParam param) {
        // A new repository and use case are built on every call, so no request state carries over
        // between submissions.
        PutPurchaseADSLByLetterUseCase useCase = new PutPurchaseADSLByLetterUseCase(
                new APIPutPurchaseADSLByLetterRepository(), param);
        // Errors go to handleServerValidator instead of the default handling.
        mUseCaseHandler.newUseCaseCall(useCase)
                .errorListener((e, uc) -> handleServerValidator(e)) // server validator
                .execute(response -> mView.showSuccessMessageAndBackToPreviousScreen());
    }
}
