/*
 * Drives the confirm-and-buy step for a satellite extra. getServerTime fetches the server time and
 * hands it to the view's confirmation dialog. onBuyConfirmed then sends the PurchaseExtraRequest
 * through PurchaseExtraUseCase, and on success the view shows its success dialog. Failed purchases
 * that carry an API error code are reported to tracking, and goToSatelliteMainScreen pops the back
 * stack toward SatelliteMainScreenFragment.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteMainScreenFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.PurchaseExtraRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.PurchaseExtraUseCase;
import com.melvelia.nem.ui.splash.APIStatic;
import com.melvelia.nem.utils.ScreenForFireBase;

class PreviewPurchasePresenter extends AbsPresenter<PreviewPurchaseContract.View>
        implements PreviewPurchaseContract.Presenter {

    PreviewPurchasePresenter(PreviewPurchaseContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void onBuyConfirmed(PurchaseExtraRequest request) {
        // A new repository is built for each purchase. Errors are routed to sentBuyErrorEvent, and
        // the execute callback shows the success dialog.
        mUseCaseHandler.newUseCaseCall(new PurchaseExtraUseCase(new APIPurchaseExtraRepository(), request))
                .errorListener((throwable, useCase) -> sentBuyErrorEvent(throwable))
                .execute(response -> {
            PreviewPurchasePresenter.this.mView.showPurchaseSuccessDialog();
        });
    }

    private boolean sentBuyErrorEvent(Throwable throwable) {
        // Only an ApiCallException carries an error code, so other throwables send no event. The
        // text, for example "buy error: " followed by the code, is set on the SAT_BUY object
        // itself, not on a copy.
        if(throwable instanceof ApiCallException) {
            ScreenForFireBase screen = ScreenForFireBase.SAT_BUY;
            screen.setError("buy error: " + ((ApiCallException)throwable).getErrorCode());
            mActivity.getTrackerHelper().sendErrorValidationEvent(screen);
        }
        // Answers false to the error listener in both branches, whether or not an event was sent.
        return false;
    }

    @Override
    public void goToSatelliteMainScreen() {
        new HomeFragmentTransaction(mActivity)
                .popAFragmentFromBacstack(SatelliteMainScreenFragment.class);
    }

    @Override
    public void getServerTime() {
        // The server time response goes straight to the confirm dialog, and no error listener is
        // attached to this call.
        mUseCaseHandler.newUseCaseCall(new GetServerTimeUsecase(new APIStatic()))
                .execute(response -> mView.showDialogConfirmPurchase(response));
    }
}
