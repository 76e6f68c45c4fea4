package com.melvelia.nem.ui.productdetail.internetsatellite.debitinfo;

import com.melvelia.nem.usecase.Screen;

/**
 * Pairs the debit info screen with its presenter. The view only renders and the presenter only
 * tells it when to.
 */
class DebitInfoContract {

    interface View extends Screen {
        /**
         * Show information about the debit to UI
         */
        void showDebitInfo();
    }

    /**
     * The only action is getDebitInfo, which takes no arguments.
     */
    interface Presenter {
        /**
         * Get Debit information
         */
        void getDebitInfo();
    }
}
