/*
 * Shows the invoices passed in the fragment arguments so the user can pick some and hand them to
 * the payment screen in the rejection flow. newInstance stores the invoices under PRODUCT_INFO.
 * onCreateFinished wraps each one in an InvoiceViewModel and binds them through an InvoiceAdapter,
 * with a header row, plus a footer on tablets. Selection callbacks in onItemClicked toggle the
 * submit button, and the submit click opens PaySelectedInvoicesFragment with the selected items
 * and the "REJECTION" tag.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ListView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.invoice.InvoiceAdapter
import com.melvelia.nem.ui.myaccount.invoice.domain.InvoiceViewModel
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.PaySelectedInvoicesFragment

class InvoiceToPayRejectionFragment: AbsFragment(), InvoiceAdapter.OnInvoiceItemClicked {

    @BindView(R.id.lv_invoice_rejection)
    lateinit var lvInvoice: ListView

    @BindView(R.id.btn_submit_rejection)
    lateinit var btnSubmit: Button

    var mInvoiceAdapter: InvoiceAdapter? = null

    override fun getScreenName() = "TRUNK_Base"

    override fun getScreenTitle() = getString(R.string.my_account_pay_your_invoice)

    override fun getLayoutResId() = R.layout.invoice_list_rejection_fragment

    override fun onCreateFinished() {
        super.onCreateFinished()

        arguments?.let { args ->
            (args.getParcelableArray("PRODUCT_INFO")?.map { InvoiceViewModel(it as Invoice) })?.let {
                mInvoiceAdapter = InvoiceAdapter(this, it, true)
                mInvoiceAdapter?.setItemClickedListener(this)
                lvInvoice.adapter = mInvoiceAdapter

                val headerView = LayoutInflater.from(context).inflate(R.layout.pay_rejection_invoice_header, lvInvoice, false)
                lvInvoice.addHeaderView(headerView)

                // The footer is added only when the isTablet resource is true, so phones get only
                // the header.
                if(resources.getBoolean(R.bool.isTablet)){
                    val footerView = LayoutInflater.from(context).inflate(R.layout.pay_rejection_invoice_footer, lvInvoice, false)
                    lvInvoice.addFooterView(footerView)
                }

            }
        }
    }

    override fun onItemClicked() {
        btnSubmit.isEnabled = mInvoiceAdapter != null && !mInvoiceAdapter!!.getSelectedItem().isNullOrEmpty()
    }

    @OnClick(R.id.btn_submit_rejection)
    fun onSubmitButtonClicked() {
        activity?.let {
            KeyboardController(it).hideKeyboard()

            // The selection is checked again so that the !! below cannot hit null; with nothing
            // selected, the click only hides the keyboard.
            if(mInvoiceAdapter != null && !mInvoiceAdapter!!.getSelectedItem().isNullOrEmpty()){
                HomeFragmentTransaction(it).add(PaySelectedInvoicesFragment.newInstance(mInvoiceAdapter!!.getSelectedItem()!!, "REJECTION"))
            }
        }
    }

    companion object {

        /**
         * The PRODUCT_INFO key must match the one read in onCreateFinished, which casts each array
         * entry back to Invoice.
         */
        fun newInstance(invoiceToPay: List<Invoice>): AbsFragment {
            val args = Bundle()
            val fragment = InvoiceToPayRejectionFragment()
            args.putParcelableArray("PRODUCT_INFO", invoiceToPay.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }
}
