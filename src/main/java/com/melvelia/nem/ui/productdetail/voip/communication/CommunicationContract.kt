/*
 * Pairs the view and presenter roles for the caller-number display setting. The presenter fetches
 * or updates the flag for a request and reports back through the view's two callbacks.
 */
package com.melvelia.nem.ui.productdetail.voip.communication

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest

class CommunicationContract {
    interface View {
        /**
         * Nullable because it carries the response body as received.
         */
        fun showCurrentStage(isShowFullNumber: Boolean?)
        fun onUpdateSuccess(isShowFullNumber: Boolean)
    }

    interface Presenter {
        fun updateConfiguration(request: ProductDetailRequest, isShowFullNumber: Boolean)
        fun getShowFullNumber(request: ProductDetailRequest)
    }
}
