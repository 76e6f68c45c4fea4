/*
 * Shows invoices to pay in a ViewPager, starting from a ListInvoiceAll passed in arguments and
 * reloading through the Contract.Presenter when a RefreshInvoiceRequest arrives on the EventBus or
 * a GetInvoiceUseCase retry is requested. displayListInvoices is the single sink for results: it
 * fills the pager if any of the three lists has entries, and otherwise pops back to
 * InvoiceFragment with a task that posts the invoices. The stored invoiceToPay also decides the
 * options menu. EventBus registration follows the view lifecycle, from onCreateView to
 * onDestroyView.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.google.android.gms.common.util.DeviceProperties
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.TooltipWindow
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.invoice.InvoiceFragment
import com.melvelia.nem.ui.myaccount.invoice.domain.GetInvoiceUseCase
import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.MelveliaTask
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.RefreshInvoiceRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InvoicePayFragment : AbsFragment(), Contract.View {

    @BindView(R.id.viewpager)
    lateinit var viewPager: ViewPager
    /**
     * Created in onCreateFinished; the refresh and retry paths use a safe call, so they do nothing
     * before that.
     */
    var mPresenter: Contract.Presenter? = null
    /**
     * Last list passed to displayListInvoices; it is null until then, which leaves the default
     * menu.
     */
    var invoiceToPay: ListInvoiceAll? = null

    override fun getLayoutResId(): Int = R.layout.invoice_to_pay_fragment

    override fun getScreenTitle(): String = getString(R.string.my_account_pay_your_invoice)

    override fun getScreenName(): String = "TRUNK_Display_Invoices_To_Pay"

    override fun onCreateFinished() {
        super.onCreateFinished()

        mPresenter = InvoicePayPresenter(this, this)
        setHasOptionsMenu(true)

        //Don't display the ViewPager before the invoices are received.
        viewPager.visibility = View.GONE

        // With no arguments or nothing under this key, the pager stays hidden until a presenter
        // result comes in.
        val listInvoice: ListInvoiceAll? = arguments?.getParcelable("PRODUCT_INFO")
        if (listInvoice != null) {
            displayListInvoices(listInvoice)
        }
    }

    override fun displayListInvoices(newInvoices: ListInvoiceAll) {
        // Skipped entirely when the fragment is not attached to an activity, so neither the pager
        // nor the back-stack pop happens.
        activity?.run {
            invoiceToPay = newInvoices
            // "isEmpty() == false" is true only for a non-null, non-empty list, so a null list
            // counts the same as an empty one. Example: with rejection empty, saphirRejection null
            // and two regular invoices, the pager is shown.
            if (invoiceToPay?.rejection?.isEmpty() == false || invoiceToPay?.saphirRejection?.isEmpty() == false || invoiceToPay?.regular?.isEmpty() == false) {
                val adapter = InvoiceToPayPagerAdapter(supportFragmentManager, newInvoices)
                // Sets the adapter on a view looked up again from the root view, which has the
                // same id as the bound viewPager.
                requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
                viewPager.visibility = View.VISIBLE
                // Makes the activity rebuild its menu so onPrepareOptionsMenu sees the new
                // invoiceToPay.
                invalidateOptionsMenu()
            } else {
                // When all three lists are empty or null, the screen goes back toward
                // InvoiceFragment, and the task posts newInvoices on the default EventBus for
                // subscribers there.
                HomeFragmentTransaction(this)
                    .popAFragmentFromBacstackWithTask(InvoiceFragment::class.java, object : MelveliaTask {
                        override fun execute() {
                            EventBus.getDefault().post(newInvoices)
                        }
                    })
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The info menu appears only when there are rejections; regular invoices alone keep the
        // default menu.
        if (invoiceToPay?.rejection?.isEmpty() == false || invoiceToPay?.saphirRejection?.isEmpty() == false) {
            // On tablets the menu is left unchanged even when there are rejections.
            if (!DeviceProperties.isTablet(resources)) {
                menu.clear()
                activity?.menuInflater?.inflate(R.menu.menu_option_info, menu)
            }
            super.onPrepareOptionsMenu(menu)
        } else
            super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, including the info item, still falls through to the superclass.
        if (item.itemId == R.id.menu_info) {
            TooltipWindow(context)
                    .showToolTip(activity?.findViewById(R.id.toolbar), getString(R.string.pay_invoice_guide))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Checked first because onCreateView can run again for the same instance after
        // onDestroyView, and EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onCreateView, so no events reach the fragment while it
        // has no view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any RefreshInvoiceRequest posted on the default bus triggers a reload for the user id held
     * by AuthRepository; the request's contents are not read.
     */
    @Subscribe
    fun onReceiveRefreshRequest(refreshInvoiceRequest: RefreshInvoiceRequest) {

        val repo = AuthRepository.getInstance()
        val userId = repo.userId
        mPresenter?.getInvoices(userId)

    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Only the invoice load is retried; other failed use cases get only the superclass
        // handling.
        if (failedUseCase == GetInvoiceUseCase::class.java) {
            val repo = AuthRepository.getInstance()
            val userId = repo.userId
            mPresenter?.getInvoices(userId)
        }
    }

    companion object {

        /**
         * Puts the list under the key that onCreateFinished reads, so the first display needs no
         * request.
         */
        fun newInstance(invoicesToPay: ListInvoiceAll): AbsFragment {
            val invoiceToPayFragment = InvoicePayFragment()

            val bundle = Bundle()
            bundle.putParcelable("PRODUCT_INFO", invoicesToPay)
            invoiceToPayFragment.arguments = bundle

            return invoiceToPayFragment
        }
    }
}
