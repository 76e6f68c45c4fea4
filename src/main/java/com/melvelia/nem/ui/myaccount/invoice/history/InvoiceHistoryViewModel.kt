package com.melvelia.nem.ui.myaccount.invoice.history

import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

/**
 * One row of the invoice history: the invoice id, its date as "d MMMM yyyy" and its amount.
 */
class InvoiceHistoryViewModel(invoice: Invoice) {
    val id: String = invoice.id ?: ""
    val date: String = invoice.date?.let {
        DateTimeUtils.convertDateStringWithLocaleFrance(it, "yyyy-MM-dd HH:mm:ssZZZZZ", "d MMMM yyyy")
    } ?: ""
    val value: String = StringUtil.formatPrice(invoice.value)
}
