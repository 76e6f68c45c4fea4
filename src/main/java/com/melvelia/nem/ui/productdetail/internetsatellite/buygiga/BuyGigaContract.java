/*
 * Declares the two halves of the giga purchase screen: the view shows the fetched giga info, and
 * the presenter loads that info and opens the order preview.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.buygiga;

import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;
import com.melvelia.nem.usecase.Screen;

public interface BuyGigaContract {
    interface View extends Screen {

        void showGigaInfo(GigaExtraInfoResponse purchaseInformation);
    }

    interface Presenter {

        void getGigaInfo(String subscriptionId, String type);

        void showPreviewOrderScreen(String name, String subscriptionId);
    }
}
