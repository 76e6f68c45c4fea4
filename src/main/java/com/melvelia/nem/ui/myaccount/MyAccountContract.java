package com.melvelia.nem.ui.myaccount;

import com.melvelia.nem.ui.myaccount.domain.MyAccountInformationItem;

import java.util.List;

/**
 * My account screen contract defines's its Presenter and view same as the @{@link MyAccountFragment} implementation
 */

class MyAccountContract {

    /**
     * The view receives the whole list; filtering by key and visibility is done by the fragment,
     * not the presenter.
     */
    interface View {

        /**
         * Show list of items into my account screen
         * @param items list of items
         */
        void showInformation(List<MyAccountInformationItem> items);
    }

    interface Presenter {

        /**
         * Get all available items
         */
        void getInformation();
    }

}
