/*
 * Pairs the history screen with its presenter: the presenter loads by user, subscription and extra
 * type, then calls one of the View's display methods.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

public class AddedGigaContract {

    interface View extends Screen {
        void showAddedGigaBooster(List<GigaBoosterViewModel> gigaBoosters);

        void showAddedComplementaryGiga(List<GigaBoosterViewModel> added);
    }

    interface Presenter {
        void getGigaConsumptions(String userId, String subscriptionId, String extraType);
    }
}
