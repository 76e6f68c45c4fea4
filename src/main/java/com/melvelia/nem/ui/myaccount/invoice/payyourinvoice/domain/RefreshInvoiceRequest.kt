/*
 * Holds a result code with an optional invoice list and an optional time; both can be reassigned
 * after construction.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll

import java.util.Date

data class RefreshInvoiceRequest (
    val resultCode: Int,
    var invoices: ListInvoiceAll?,
    var currentTime: Date?
)
