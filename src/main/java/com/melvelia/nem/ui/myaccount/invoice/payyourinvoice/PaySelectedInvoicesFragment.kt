/*
 * Lists the invoices passed in the fragment arguments, adds a footer with their total, and starts
 * payment when the pay button is tapped. Setup reads the list, builds the adapter and footer, and
 * creates the presenter. Tapping pay collects each invoice's downloadId and the payment type into
 * a PayRequest for the presenter, which calls back openPaymentPage with a URL. That URL opens in a
 * web view activity for result. The result either routes to Contact Us or pops back to the invoice
 * list with a refresh event. Stopping the fragment cancels any pending payment call.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.webview.WebViewUrlActivity
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.contactus.ContactUsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.invoice.InvoiceAdapter
import com.melvelia.nem.ui.myaccount.invoice.domain.InvoiceViewModel
import com.melvelia.nem.ui.myaccount.invoice.invoicetopay.InvoicePayFragment
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.MelveliaTask
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.RefreshInvoiceRequest
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.PayRequest
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.PostPaymentUsecase
import com.melvelia.nem.utils.Constant
import com.melvelia.nem.utils.StringUtil

import org.greenrobot.eventbus.EventBus

class PaySelectedInvoicesFragment : AbsFragment(), PaySelectedInvoiceContract.View {
	@BindView(R.id.lv_selected_invoice)
	lateinit var lvSelectedInvoice: ListView

	lateinit var mInvoices: ArrayList<InvoiceViewModel>

	lateinit var mAdapter: InvoiceAdapter

	override fun getLayoutResId(): Int {
		return R.layout.pay_selected_invoices_fragment
	}

	override fun getScreenTitle(): String {

		return getString(R.string.txt_pay_selected_invoices_title)
	}

	lateinit var mPresenter: PaySelectedInvoiceContract.Presenter

	override fun getScreenName(): String = "TRUNK_Perform_Pay_Invoice"

	override fun onCreateFinished() {
		super.onCreateFinished()

		// mInvoices, mAdapter and mPresenter are only assigned when the arguments carry
		// PRODUCT_INFO.
		arguments?.getParcelableArrayList<InvoiceViewModel>("PRODUCT_INFO")?.let {
			mInvoices = it

			var  total = 0.00

			// For example, invoice values 10.5 and 4.25 give a total of 14.75, which is passed to
			// formatPrice for the footer.
			for (invoice in mInvoices){
				total +=  invoice.value
			}
			mAdapter = InvoiceAdapter(this, mInvoices)

			val view = mAbsActivity!!.layoutInflater.inflate(R.layout.invoice_pay_footer, null, false)
			view.findViewById<TextView>(R.id.txt_total_invoces_pay).text = StringUtil.formatPrice(total)

			lvSelectedInvoice.adapter = mAdapter
			// Passing false for isSelectable keeps the total row from being clickable like an
			// invoice row.
			lvSelectedInvoice.addFooterView(view, null, false)

			mPresenter = PaySelectedInvoicePresenter(this, this)
		}


	}

	@OnClick(R.id.btn_pay_selected_invoices)
	fun postPaymentRequest() {
		var invoicesRequest = mutableListOf<String>()

		for (invoice in mInvoices) {
			invoicesRequest.add(invoice.downloadId)
		}
		var paymentType = ""
		// The let block returns Unit, so also runs only when EXTRA_TYPE is present; without it no
		// request is sent.
		arguments?.getString("EXTRA_TYPE")?.let {
			paymentType = it
		}?.also {
			val request = PayRequest(paymentType, invoicesRequest)
			val userId: String = mAuthRepository.userId
			mPresenter.validatePayment(userId, request)
		}

	}

	override fun retryUseCase(failedUseCase: Class<*>) {
		super.retryUseCase(failedUseCase)
		// Only a failed payment use case is resent here, rebuilding the request from the current
		// invoices and arguments.
		if (failedUseCase.equals(PostPaymentUsecase::class.java)) {
			postPaymentRequest()
		}
	}

	override fun openPaymentPage(url: String) {

		activity?.let {
			val intent = Intent(it, WebViewUrlActivity::class.java)
			intent.putExtra("com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL", url)
			startActivityForResult(intent, PAYMENT_REJECTED_INVOICE)
		}

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == PAYMENT_REJECTED_INVOICE) {

			// A missing intent or a REDIRECT_TO value other than the Contact Us code falls through
			// to the else branch.
			if (data?.getIntExtra("REDIRECT_TO", -1) == Constant.WEBVIEW_REDIRECT_CONTACT_US) {
				gotoContactUs()
			} else {

				// The refresh event is posted only after InvoicePayFragment is back on top,
				// carrying the web view's resultCode.
				HomeFragmentTransaction(activity).popAFragmentFromBacstackWithTask(InvoicePayFragment::class.java, object : MelveliaTask {
					override fun execute() {

						EventBus.getDefault().post(RefreshInvoiceRequest(resultCode, null, null))

					}
				})
			}


		}


	}

	private fun gotoContactUs() {
		HomeFragmentTransaction(activity).add(ContactUsFragment.newInstance(false))
	}


	override fun onStop() {
		super.onStop()
		// Cancels the in-flight payment call when the fragment stops.
		mPresenter.cancelPostPayment()
	}

	companion object {

		fun newInstance(invoices: List<InvoiceViewModel>, type: String): AbsFragment {
			val fragment = PaySelectedInvoicesFragment()

			val args = Bundle()
			args.putString("EXTRA_TYPE", type)
			// The list is copied into an ArrayList because putParcelableArrayList requires one.
			args.putParcelableArrayList("PRODUCT_INFO", java.util.ArrayList(invoices))

			fragment.arguments = args

			return fragment
		}
	}
}
