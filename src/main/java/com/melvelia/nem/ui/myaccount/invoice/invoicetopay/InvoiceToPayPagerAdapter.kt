/*
 * Gives the invoice pager exactly one page and picks its fragment from the invoice lists. A
 * non-empty rejection list wins, then a non-empty saphirRejection list; otherwise the regular
 * invoices are shown.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll

class InvoiceToPayPagerAdapter(fragmentManager: FragmentManager, private val invoiceToPay: ListInvoiceAll) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Fragment {
        return when {
            !invoiceToPay.rejection.isNullOrEmpty() -> {
                InvoiceToPayRejectionFragment.newInstance(invoiceToPay.rejection!!)
            }
            !invoiceToPay.saphirRejection.isNullOrEmpty() -> {
                InvoiceToPayRejectionFragment.newInstance(invoiceToPay.saphirRejection!!)
            }
            else -> {
                // A null regular list becomes an empty list, so the regular fragment always gets a
                // list.
                InvoiceToPayRegularFragment.newInstance(invoiceToPay.regular ?: emptyList())
            }
        }
    }
}
