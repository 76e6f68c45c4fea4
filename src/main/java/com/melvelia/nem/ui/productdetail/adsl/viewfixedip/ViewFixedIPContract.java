/*
 * Pairs the fixed-IP screen's view, which declares nothing, with a presenter whose one call opens
 * the buy-fixed-IP screen for a product.
 */
package com.melvelia.nem.ui.productdetail.adsl.viewfixedip;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

class ViewFixedIPContract {
    interface View{

    }

    interface Presenter{
        void showBuyFixedIPScreen(InternetProduct product);
    }
}
