/*
 * Fetches a user's invoices to pay from the server by building a GetInvoicePayAPI call through
 * ApisManager and running it with HttpUtils.makeCall, which returns the Retrofit Response and may
 * throw UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain.InvoicePayRepository
import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain.InvoiceToPay
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class APIGetInvoicePayRepository : InvoicePayRepository {

    private val mApi: GetInvoicePayAPI = ApisManager.getApi(GetInvoicePayAPI::class.java)

    @Throws(UseCaseException::class)
    override fun getInvoiceToPay(userId: String): Response<InvoiceToPay> {
        return HttpUtils.makeCall(mApi.getInvoiceToPay(userId))
    }

}
