/*
 * Defines the two sides of the mandates screen. The view shows a list or an empty state. The
 * presenter loads mandates for a user and opens the detail screen for a tapped position.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

class MandateContract {

    interface View extends Screen{

        void showMandates(List<MandateViewModel> invoiceList);
        void showEmpty();
    }

    interface Presenter{

        void getMandate(String userId);
        void showMandateDetailScreen(int position);
    }
}
