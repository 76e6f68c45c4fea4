/*
 * In the recharge preview contract, the presenter submits a user id, a reference and an extra-item
 * request, and the view receives a payment response that may be null.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge

import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.ListExtraRequest
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.OnlinePaymentResponse

interface RechargePreviewContract {

    interface View {
        fun onPostRechargeSuccess(onlinePaymentResponse: OnlinePaymentResponse?)
    }

    interface Presenter {
        fun submitRechargeInfos(userId: String, referent: String, listExtraRequest: ListExtraRequest)
    }
}
