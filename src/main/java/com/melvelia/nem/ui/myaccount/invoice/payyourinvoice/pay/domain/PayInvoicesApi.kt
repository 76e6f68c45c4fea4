/*
 * Retrofit declaration of the invoice payment endpoint. The userId argument fills the path
 * segment, the PayRequest is sent as the body, and the method returns a Call that has not yet run.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PayInvoicesApi {

    @POST("users/{userId}/invoices")
    fun postInvoicesToPay(
        @Path("userId") userId: String,
        @Body payRequest: PayRequest
    ): Call<InvoicePaymentResponse>
}
