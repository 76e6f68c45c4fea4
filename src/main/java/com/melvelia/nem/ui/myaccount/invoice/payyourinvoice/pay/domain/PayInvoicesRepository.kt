/*
 * Sends one user's payment request and returns the raw Retrofit Response. Callers must handle
 * UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface PayInvoicesRepository {
    @Throws(UseCaseException::class)
    fun postPaymentRequest(userId: String, paymentRequest: PayRequest): Response<InvoicePaymentResponse>
}
