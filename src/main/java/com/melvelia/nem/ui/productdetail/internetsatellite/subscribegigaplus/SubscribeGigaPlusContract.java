package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

class SubscribeGigaPlusContract {
    /**
     * Positions passed here are indexes into the list last given to View.showSubscribes.
     */
    interface Presenter {
        void getGigaConsumptions(String subscriptionId, String type);

        void showSubscribeScreen(String subscriptionName, String subscriptionId, int pos);

        String getDescription(int position);
    }

    interface View extends Screen {
        void showSubscribes(List<SubscribeGigaPlusViewModel> subscribes);

        void showPurchaseInfo(String purchaseInfo);

        void showTooltip(android.view.View view, String text);
    }
}
