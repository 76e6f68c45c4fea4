/*
 * Sends payments through the PayInvoicesApi obtained from ApisManager when the repository is
 * constructed. postPaymentRequest builds the Call from the user id and request, passes it to
 * HttpUtils.makeCall, and returns that Response unchanged.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class PayInvoicesRepositoryImpl : PayInvoicesRepository {

    var mApi: PayInvoicesApi = ApisManager.getApi(
        PayInvoicesApi::class.java
    )

    @Throws(UseCaseException::class)
    override fun postPaymentRequest(
        userId: String,
        paymentRequest: PayRequest
    ): Response<InvoicePaymentResponse> {
        val call = mApi.postInvoicesToPay(userId, paymentRequest)
        return HttpUtils.makeCall(call)
    }
}
