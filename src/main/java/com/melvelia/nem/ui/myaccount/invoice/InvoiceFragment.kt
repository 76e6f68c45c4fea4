/*
 * Shows the current user's invoices. On creation the root layout is hidden and the presenter is
 * asked to fetch invoices, and the presenter calls back displayListInvoice. That method filters
 * the invoices by a limit date, builds the list rows, rebuilds the footer and then reveals the
 * layout. The same display path runs when a ListInvoiceAll is posted on the default EventBus,
 * which the fragment joins in onCreateView and leaves in onDestroyView. Footer links open the
 * history or payment screens from the last list received, and customers of type WIBOX get an extra
 * link that asks the presenter for an SSO page.
 */
package com.melvelia.nem.ui.myaccount.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.invoice.domain.InvoiceViewModel
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice
import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll
import com.melvelia.nem.ui.myaccount.invoice.history.InvoiceHistoryFragment
import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.InvoicePayFragment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class InvoiceFragment : AbsFragment(), InvoiceContract.View {

    @BindView(R.id.lv_invoice)
    internal lateinit var listViewInvoice: ListView

    private lateinit var footerInvoiceView: View

    @BindView(R.id.lay_root)
    internal lateinit var layRoot: LinearLayout

    /**
     * Holds the last list passed to displayListInvoice. The footer click handlers read it, so they
     * do nothing until a first display has happened.
     */
    private var invoicesAll: ListInvoiceAll? = null

    @BindView(R.id.txt_rejection_warning)
    internal lateinit var txtRejectionWarning: TextView

    internal var mPresenter: InvoicePresenter? = null

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Stays hidden until displayListInvoice has filled the list and footer; that method sets
        // it visible as its last step.
        layRoot.visibility = View.INVISIBLE
        mPresenter = InvoicePresenter(this, this)
        getInvoices()
    }

    override fun getScreenTitle(): String {
        return getString(R.string.my_account_invoices)
    }

    private fun getInvoices() {
        mPresenter?.getInvoice(mAuthRepository.userId)
    }

    /**
     * The base handling runs first, then invoices are fetched again whichever use case failed.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        getInvoices()
    }

    override fun displayListInvoice(invoices: ListInvoiceAll) {
        invoicesAll = invoices
        // This is null when the server sends no limit date, and the filter below then keeps every
        // invoice.
        val limitDate = invoices.limitDate?.let { DateTimeUtils.convertStringToDate(it, "yyyy-MM-dd HH:mm:ssZZZZZ") }
        var invoicesFiltered: List<Invoice> = invoices.invoices
            ?.filter {
                // Keeps an invoice dated at or after the limit. An invoice without a date counts
                // as now, so it passes unless the limit lies in the future. For example, with a
                // limit at time T, an invoice dated one day before T is dropped.
                limitDate?.let { limitDate ->
                    (it.date?.let {
                        DateTimeUtils.convertStringToDate(
                            it,
                            "yyyy-MM-dd HH:mm:ssZZZZZ"
                        )
                    } ?: Date()).time >= limitDate.time
                } ?: true
            } ?: emptyList()
        // If the filter removed every invoice, the first unfiltered invoice is still shown. The
        // footer's empty-state text therefore appears only when the server list itself is empty or
        // null.
        if (invoicesFiltered.isEmpty()) {
            // Fall back to the first invoice when none is recent enough
            invoices.invoices?.firstOrNull()?.let { invoicesFiltered = listOf(it) }
        }

        val invoiceItemList: MutableList<InvoiceViewModel> = ArrayList()
        for (invoice in invoicesFiltered) {
            // Each row gets the date converted from the server pattern to day, month name and year
            // through the French-locale helper, plus both the formatted price and the raw value.
            val invoiceItem = InvoiceViewModel(
                invoice.id,
                invoice.subtitle,
                invoice.date?.let {
                    DateTimeUtils.convertDateStringWithLocaleFrance(
                        it,
                        "yyyy-MM-dd HH:mm:ssZZZZZ",
                        "d MMMM yyyy"
                    )
                },
                StringUtil.formatPrice(invoice.value),
                invoice.value
            )
            invoiceItemList.add(invoiceItem)
        }

        // A new adapter is built on every call, which replaces the previous rows.
        listViewInvoice.adapter = InvoiceAdapter(this, invoiceItemList)

        // The footer receives the filtered list, so its empty-state check follows the rows
        // actually shown.
        setupFooter(invoicesFiltered, invoices.flagInvoicesToPay)

        // The warning appears only when the flag is set and the notification has non-blank text,
        // and its divider is toggled with it. Both branches look up the divider in the fragment's
        // view, so this method must run while that view exists.
        if (invoices.flagRejectionToPay && !invoices.rejectionNotification.isNullOrBlank()) {
            txtRejectionWarning.visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.rejectionWarningDivider).visibility = View.VISIBLE
            txtRejectionWarning.text = invoices.rejectionNotification ?: ""
        } else {
            txtRejectionWarning.visibility = View.GONE
            view!!.findViewById<View>(R.id.rejectionWarningDivider).visibility = View.GONE
        }
        layRoot.visibility = View.VISIBLE
    }

    private fun setupFooter(invoices: List<Invoice>, invoiceToPay: Boolean) {
        // Without a context nothing happens, and any earlier footer is left as it was.
        context?.let { context ->
            if (listViewInvoice.footerViewsCount > 0) {
                listViewInvoice.removeFooterView(footerInvoiceView)
            }
            footerInvoiceView = LayoutInflater.from(context).inflate(R.layout.invoice_footer_view, null)


            footerInvoiceView.findViewById<View>(R.id.txt_invoice_history).setOnClickListener { onInvoiceHistoryClicked() }
            val txtPayinvoice = footerInvoiceView.findViewById<View>(R.id.txt_pay_your_invoice)
            val divPayInvoice = footerInvoiceView.findViewById<View>(R.id.div_pay_facture)
            val historyInvoiceDivider = footerInvoiceView.findViewById<View>(R.id.div_history)

            txtPayinvoice.setOnClickListener { onPayinvoiceClicked() }

            val txtEmptyInvoice = footerInvoiceView.findViewById<TextView>(R.id.txt_empty_invoice)
            val divEmptyInvoice = footerInvoiceView.findViewById<View>(R.id.view_divider_empty_invoice)
            if (invoices.isEmpty()) {
                txtEmptyInvoice.visibility = View.VISIBLE
                divEmptyInvoice.visibility = View.VISIBLE
            } else {
                txtEmptyInvoice.visibility = View.GONE
                divEmptyInvoice.visibility = View.GONE
            }

            val wiboxInvoice = footerInvoiceView.findViewById<ViewGroup>(R.id.lay_wibox_invoice)

            // Si c'est un client wibox, on ajoute un bouton qui ouvre in frame sur l'url retourné par le SSO
            if ("WIBOX".equals(AuthRepository.getInstance().customerType, ignoreCase = true)) {
                // For WIBOX customers the pay divider is always hidden. When nothing is to be
                // paid, the history divider is hidden as well.
                wiboxInvoice.visibility = View.VISIBLE
                divPayInvoice.visibility = View.GONE
                if (invoiceToPay) {
                    txtPayinvoice.visibility = View.VISIBLE
                    txtPayinvoice.setOnClickListener { onPayinvoiceClicked() }
                } else {
                    txtPayinvoice.visibility = View.GONE
                    historyInvoiceDivider.visibility = View.GONE
                }

                // The user id and SSO site are captured when the footer is built, not when the
                // link is clicked.
                val pUserId = mAuthRepository.userId
                val site = StaticDataProvider.getInstance(context).getSsoFromKey("wibox_invoices")
                footerInvoiceView.findViewById<View>(R.id.txt_wibox_invoice).setOnClickListener {
                    mPresenter?.openWiboxInvoice(pUserId, site)
                }
            } else {
                // For other customers the pay text and its divider follow invoiceToPay, and the
                // history divider is shown when there is nothing to pay.
                wiboxInvoice.visibility = View.GONE
                if (invoiceToPay) {
                    txtPayinvoice.visibility = View.VISIBLE
                    txtPayinvoice.setOnClickListener { onPayinvoiceClicked() }
                    divPayInvoice.visibility = View.VISIBLE
                } else {
                    txtPayinvoice.visibility = View.GONE
                    divPayInvoice.visibility = View.GONE
                    historyInvoiceDivider.visibility = View.VISIBLE
                }
            }

            listViewInvoice.addFooterView(footerInvoiceView)
        }
    }

    fun onInvoiceHistoryClicked() {
        // The history screen gets the full unfiltered invoice list, not the filtered rows.
        invoicesAll?.invoices?.let { InvoiceHistoryFragment.newInstance(it) }?.let {
            HomeFragmentTransaction(activity).add(it)
        }
    }

    fun onPayinvoiceClicked() {
        // The payment screen gets the whole ListInvoiceAll, including its flags.
        invoicesAll?.let { InvoicePayFragment.newInstance(it) }?.let {
            HomeFragmentTransaction(activity).add(it)
        }
    }

    /**
     * Any ListInvoiceAll posted on the default bus redraws the screen through displayListInvoice.
     * Under EventBus's default thread mode it runs on the posting thread.
     */
    @Subscribe
    fun onReceiveRefreshRequest(newInvoice: ListInvoiceAll) {
        displayListInvoice(newInvoice)
    }

    override fun getLayoutResId() = R.layout.invoice_list_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guard avoids registering twice when onCreateView runs again for the same instance.
        // onDestroyView unregisters to match it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun getScreenName() = "TRUNK_Invoices_Main_Screen"

    companion object {

        fun newInstance(): InvoiceFragment {
            return InvoiceFragment()
        }
    }
}
