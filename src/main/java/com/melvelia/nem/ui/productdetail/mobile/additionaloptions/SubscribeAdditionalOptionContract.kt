/*
 * Pairs presenter and view for subscribing to additional mobile options. The view calls the
 * presenter to load effective-date information or submit a subscription. The presenter reports
 * back through showInfo with the loaded MobileOptionResponse, or through subscribeSuccess once the
 * subscription call completes.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse

interface SubscribeAdditionalOptionContract {
    interface Presenter {
        fun getEffectiveDate(userid: String, ref: String)
        fun subscribeAdditionalOption(
                productDetailRequest: ProductDetailRequest,
                additionalOptionRequest: AdditionalOptionRequest
        )
    }

    interface View {
        fun showInfo(response: MobileOptionResponse)
        fun subscribeSuccess()
    }
}
