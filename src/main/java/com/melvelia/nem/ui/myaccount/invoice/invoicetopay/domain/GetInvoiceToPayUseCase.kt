/*
 * Fetches one user's invoices to pay by delegating to an InvoicePayRepository in AbsUseCase
 * background work, returning the Retrofit response unchanged and reporting itself as a GET.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class GetInvoiceToPayUseCase(val repository: InvoicePayRepository,
                             val userId: String): AbsUseCase<Response<InvoiceToPay>>() {
    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<InvoiceToPay> {
       return repository.getInvoiceToPay(userId)
    }

    override fun getMethod() = Method.GET
}
