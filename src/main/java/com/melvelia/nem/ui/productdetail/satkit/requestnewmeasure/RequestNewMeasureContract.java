/*
 * Pairs a screen that reports success and goes back with a presenter that starts or cancels the
 * request.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure;

import com.melvelia.nem.usecase.Screen;

interface RequestNewMeasureContract {

    interface View extends Screen {

        void showSuccessAndBackToMainScreen();
    }

    interface Presenter {

        void requestNewMeasure(String subscriptionId);

        void cancelRequest();
    }
}
