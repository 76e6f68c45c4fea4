/*
 * Pairs the mobile products screen with its presenter: the presenter loads products for a customer
 * id and handles item and openSso navigation, while the view renders the resulting response.
 */
package com.melvelia.nem.ui.productdetail.mobile;

import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse;
import com.melvelia.nem.usecase.Screen;

public interface MobileProductContract {
    interface View extends Screen {
        void showListMobileProducts(MobileProductResponse response);
    }

    interface Presenter {
        void getMobileProduct(String customerId);

        void openMobileDetail(int position, MobileProductResponse response);

        void openSsoActivateLine();

        void openSsoAddLine();
    }
}
