/*
 * Retrofit interface for a GET to users/{userId}/invoices-to-pay, with userId filling the path and
 * the body parsed as InvoiceToPay.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain.InvoiceToPay

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface GetInvoicePayAPI {
    @GET("users/{userId}/invoices-to-pay")
    fun getInvoiceToPay(@Path("userId") userId: String): Call<InvoiceToPay>
}
