/*
 * Links the choose-an-offer screen to its presenter: offers are requested by user and product id,
 * and come back as the full response plus the options to show.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse

class MobileChooseAnOfferContract {

    interface View {

        fun showOffers(response: MobileOptionResponse, options: List<MobileOption>)

    }

    interface Presenter {

        fun getOffers(userId: String, offer : String)
    }
}
