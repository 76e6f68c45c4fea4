/*
 * Data source for invoices to pay: given a user id, it returns the Retrofit response or throws
 * UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface InvoicePayRepository {
    @Throws(UseCaseException::class)
    fun getInvoiceToPay(userId: String): Response<InvoiceToPay>
}
