/*
 * Pairs a view that opens the payment page with a presenter that submits or cancels invoice
 * payment.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice

import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.PayRequest

class PaySelectedInvoiceContract {
	interface View {
		fun openPaymentPage(queryString: String)

	}

	interface Presenter {
		fun validatePayment(userId: String, request: PayRequest)
		fun cancelPostPayment()
	}
}
