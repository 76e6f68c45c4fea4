/*
 * Pairs the preview-purchase screen with its presenter. The View shows the confirm and success
 * dialogs, and the Presenter fetches server time, submits a confirmed request and navigates back.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.PurchaseExtraRequest;
import com.melvelia.nem.usecase.Screen;

import java.util.Date;

class PreviewPurchaseContract {
    interface View extends Screen {
        void showDialogConfirmPurchase(Date serverTime);

        void showPurchaseSuccessDialog();
    }

    interface Presenter {
        void getServerTime();

        void onBuyConfirmed(PurchaseExtraRequest purchaseInformation);

        void goToSatelliteMainScreen();
    }
}
