/*
 * Pairs the fiber screen's view, which shows product details and toggles the improve-offer
 * section, with the presenter actions that load the product and open the port, help and Wibox
 * offer pages.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.usecase.Screen;

interface FiberInfoContract {

    interface View extends Screen {

        void showFiberInfo(InternetProduct fiberProduct);

        void showImproveOffer(String migrationFormUrl);

        void hideImproveOffer();
    }

    interface Presenter {

        void getFiberInfo(String productId);

        void openPortNumberScreen();

        void openInfoAndHelpPage();

        void getWiboxSsoOfferDetail();
    }

}
