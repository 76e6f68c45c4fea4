/*
 * Groups the View and Presenter interfaces of the antivirus settings screen, implemented by
 * EmailAntivirusFragment and EmailAntivirusPresenter.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.AntivirusRequestParameter;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;
import com.melvelia.nem.usecase.Screen;

class EmailAntivirusContract {
    interface View extends Screen {
        void showAntivirusConfig(Antivirus antivirus);
        /**
         * Receives the config after a successful update, to publish it and leave the screen.
         */
        void postDataAndBackToPreviousScreen(Antivirus responseData);
    }

    interface Presenter {
        void getAntivirusConfig(AntivirusRequestParameter requestParameter);
        void updateAntivirusConfig(AntivirusRequestParameter requestParameter);
        /**
         * Tells whether the switch state differs from the last loaded config; the fragment uses
         * the answer to enable submit.
         */
        boolean isDataChanged(Antivirus responseData);
        /**
         * Stops a pending update request.
         */
        void cancelRequest();
    }
}
