/*
 * Answers the InvoicePayRepository call from the bundled raw JSON resource invoice_to_pay, read
 * through ResourceUtil and wrapped in a successful Retrofit Response; userId is ignored, so every
 * user gets the same data.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.HttpIOException
import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain.InvoicePayRepository
import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain.InvoiceToPay
import com.melvelia.nem.utils.ResourceUtil

import retrofit2.Response

class FakeGetInvoiceToPayRepository(val activity: Activity) : InvoicePayRepository {

    @Throws(HttpIOException::class)
    override fun getInvoiceToPay(userId: String): Response<InvoiceToPay> {
        return Response.success(ResourceUtil.readObjectFromJson(activity, R.raw.invoice_to_pay, InvoiceToPay::class.java))
    }
}
