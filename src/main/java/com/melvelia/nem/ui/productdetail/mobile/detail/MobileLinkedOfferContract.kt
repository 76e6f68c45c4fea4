/*
 * Pairs the interfaces for fetching a contract's linked offers and migrating its line. The
 * presenter fetches or migrates, then calls the view to show the offers or move to the main
 * screen.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse

class MobileLinkedOfferContract {

    interface View {
        /**
         * The parameter is nullable, though the presenter shown only passes a non-null body.
         */
        fun displayMobileLinkedOffer(mobileOfferResponse: MobileOptionResponse?)
        fun goToMobileMainScreen()
    }


    interface Presenter {
        fun getMobileLinkedOffer(userId: String, contractId: String)
        fun migrateLine(userId: String, contractId: String, mobileOptionResponse: MobileOptionResponse)
    }
}
