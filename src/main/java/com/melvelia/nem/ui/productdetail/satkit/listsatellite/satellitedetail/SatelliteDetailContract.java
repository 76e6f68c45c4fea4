/*
 * Pairs a detail screen that shows satellite information with a presenter that starts a phone
 * call.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite.satellitedetail;

import com.melvelia.nem.usecase.Screen;

interface SatelliteDetailContract {

    interface View extends Screen {

        void showSatelliteInformation();
    }

    interface Presenter {

        void callClientService(String phoneNumber);
    }

}
