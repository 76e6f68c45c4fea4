package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteConfiguration;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct;
import com.melvelia.nem.usecase.Screen;

public class SatelliteMainScreenContract {
    /**
     * Screen callbacks. showImproveOffer and hideImproveOffer toggle the same improve offer block.
     */
    public interface View extends Screen {
        /**
         * Show improve offer url
         * @param url link to the improve offer
         */
        void showImproveOffer(String url);

        /**
         * Show satellite product object
         * @param product satellite product object
         */
        void showSatellite(SatelliteProduct product);

        /**
         * Hide layout improve offer
         */
        void hideImproveOffer();

    }

    /**
     * Presenter actions. The open and show methods each push a new screen, and getSatelliteProduct
     * loads the data that those screens rely on.
     */
    public interface Presenter {
        /**
         * Get satellite product
         * @param userId the user id
         * @param subscriptionId subscription id
         */
        void getSatelliteProduct(String userId, String subscriptionId);

        /**
         * Open information and help screen
         */
        void openInformationAndHelpScreen();

        /**
         * Open debit info screen
         * @param configuration satellite configuration object
         */
        void openDebitInfoScreen(SatelliteConfiguration configuration);

        /**
         * Open list actual package screen
         * @param id id of package
         * @param name name of package
         * @param packageType type of package
         * @param displayPrice price to display on  UI
         */
        void showActualSubscriptionScreen(String id, String name, String packageType, String displayPrice);

        /**
         * Open list possible packages screen
         * @param id id of package
         * @param name name of package
         * @param packageType type of package
         * @param displayPrice price to display on UI
         */
        void showPossibleSubscriptionScreen(String id, String name, String packageType, String displayPrice);
    }
}
