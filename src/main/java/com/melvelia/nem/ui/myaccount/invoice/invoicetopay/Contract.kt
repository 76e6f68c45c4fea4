/*
 * Pairs a presenter that loads invoices for a user id with a view that receives them as one
 * ListInvoiceAll.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll

interface Contract {
    interface Presenter {
        fun getInvoices(userId: String)
    }

    interface View {
        fun displayListInvoices(invoices: ListInvoiceAll)
    }
}
