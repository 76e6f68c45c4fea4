/*
 * Pairs the view that renders an offer migration response with the presenter that fetches it for a
 * user and contract.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse

class MobileOfferDetailContract {
    interface View {
        fun showMobileOfferDetail(offers: OfferMigrationResponse)
    }

    interface Presenter {
        fun getMobileOfferDetail(userId: String, refContract: String)
    }
}
