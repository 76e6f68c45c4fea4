/*
 * Declares the traffic consumption screen pair: the presenter builds a subtitle plus download and
 * upload texts, and the view displays them.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.consumetrafficnoctambule;

import com.melvelia.nem.usecase.Screen;

interface SatKitConsumeTrafficNoctambuleContract {
    interface View extends Screen {

        void showConsumeTrafficInfo(String subtitle, String downloadValue, String uploadValue);
    }

    interface Presenter {
        void getConsumeTrafficInfo();
    }
}
