/*
 * Callbacks used to show a loaded ADSL product and to show or hide the improve-offer section.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.usecase.Screen;

interface ProductADSLView extends Screen {
    void showADSLProduct(InternetProduct product);

    void showImproveOffer(String migrationForm);

    void hideImproveOffer();
}
