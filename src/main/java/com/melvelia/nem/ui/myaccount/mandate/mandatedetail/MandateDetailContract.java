/*
 * Pairs the mandate detail screen with its presenter: the presenter takes the ids to load and
 * answers by calling showMandateDetail on the view.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.usecase.Screen;

/**
 * Contract class to handle mandate detail screen events
 */
class MandateDetailContract {

    interface View extends Screen {

        void showMandateDetail(Mandate mandate);
    }

    interface Presenter {

        void getMandateDetail(String userId, String mandateId);
    }
}
