/*
 * Payment reply holding a query string and a URL, either of which may be null.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain

data class InvoicePaymentResponse (
    var queryString: String?,
    var url: String?
)
