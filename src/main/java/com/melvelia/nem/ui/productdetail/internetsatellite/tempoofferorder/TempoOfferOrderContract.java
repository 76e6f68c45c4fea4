/*
 * Declares the contract for the tempo offer order screen: the view shows the fetched offer, a
 * duration list, a price and a free-day count, while the presenter fetches the offer, reacts to a
 * chosen duration and opens the preview.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferorder;

import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

public class TempoOfferOrderContract {

    interface View extends Screen {

        void showTempoOfferOrder(GigaExtraInfoResponse gigaExtraInfoResponse);

        void setupSpinner(List<String> items);

        void updateTotalPriceLabel(String price);

        void updateRemainFreeDay(int freeDay);

    }

    interface Presenter {

        void getTempoOfferOrder(String subscriptionId, String extraType);

        void goToPreviewScreen(String productName, String subscriptionId);

        /**
         * The argument is the spinner position, which the presenter treats as a number of units.
         */
        void updateTotalPrice(int selectDuration);

        void updateRemainFreeDay(int selectDuration);
    }
}
