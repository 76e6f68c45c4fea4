/*
 * Pairs the view and presenter of the VoIP main screen. The presenter loads the detail and changes
 * the hidden-number setting for a ProductDetailRequest, and the view receives either the loaded
 * product with its date or the new switch state.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;
import com.melvelia.nem.usecase.Screen;

import java.util.Date;

class VoIPMainContract {
    interface View extends Screen {
        void showVoIPDetail(VoIPProduct voIPProducts, Date date);

        void updatePermanentSecretStatus(boolean permanentSecretStatus);
    }

    interface Presenter {
        void getVoIPDetail(ProductDetailRequest request);

        void changePermanentSecret(ProductDetailRequest request, boolean statuSecret);
    }
}
