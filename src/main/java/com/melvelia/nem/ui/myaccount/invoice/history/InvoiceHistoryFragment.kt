/*
 * Shows invoice history entries in a list, taken either from invoices passed in the fragment
 * arguments or, when no list was passed, fetched through an InvoiceHistoryPresenter. Both paths
 * end in showInvoices or showEmptyView, and the presenter can call these back through the
 * InvoiceHistoryContract.View interface. The presenter is created only on the fetch path, so a
 * retry does nothing when the list came from arguments.
 */
package com.melvelia.nem.ui.myaccount.invoice.history

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice

class InvoiceHistoryFragment : AbsFragment(), InvoiceHistoryContract.View {

    @BindView(R.id.lv_invoice_history)
    lateinit var lvInvoices: ListView

    @BindView(R.id.lay_root)
    lateinit var layRoot: LinearLayout

    @BindView(R.id.txt_invoice_empty)
    lateinit var txtInvoiceEmpty: TextView
    /**
     * Stays null when invoices arrive through arguments, which is why every use goes through a
     * safe call.
     */
    private var mPresenter: InvoiceHistoryPresenter? = null

    override fun getLayoutResId(): Int = R.layout.invoice_history_fragment

    override fun getScreenTitle(): String = getString(R.string.COMMON_history)

    override fun getScreenName(): String = "TRUNK_Invoices_History"

    override fun onCreateFinished() {
        super.onCreateFinished()

        // The key must match the one written by newInstance(invoices); the no-argument newInstance
        // leaves arguments null, which selects the presenter branch.
        val invoices = arguments?.getParcelableArrayList<Invoice>("PRODUCT_INFO")
        if (invoices != null) {
            val invoiceHistoryViewModels = invoices.map { InvoiceHistoryViewModel(it) }
            // A non-null but empty list shows the empty view without asking the presenter.
            if (invoiceHistoryViewModels.isNotEmpty())
                showInvoices(invoiceHistoryViewModels)
            else
                showEmptyView()
        } else {
            mPresenter = InvoiceHistoryPresenter(this, this)
            mPresenter?.getInvoices()
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        mPresenter?.getInvoices()
    }

    override fun showInvoices(invoiceViewModels: List<InvoiceHistoryViewModel>) {
        val adapter = InvoiceHistoryAdapter(this, invoiceViewModels)
        lvInvoices.adapter = adapter
        // The root layout is made visible here and in showEmptyView, so it appears only once
        // either result is known.
        layRoot.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        txtInvoiceEmpty.visibility = View.VISIBLE
        // The list is hidden so the empty message takes its place.
        lvInvoices.visibility = View.GONE
        layRoot.visibility = View.VISIBLE
    }

    companion object {

        fun newInstance(): AbsFragment {
            return InvoiceHistoryFragment()
        }

        fun newInstance(invoices: List<Invoice>): AbsFragment {
            val invoiceHistoryFragment = InvoiceHistoryFragment()

            val bundle = Bundle()
            bundle.putParcelableArrayList("PRODUCT_INFO", ArrayList(invoices))
            invoiceHistoryFragment.arguments = bundle
            return invoiceHistoryFragment
        }
    }
}
