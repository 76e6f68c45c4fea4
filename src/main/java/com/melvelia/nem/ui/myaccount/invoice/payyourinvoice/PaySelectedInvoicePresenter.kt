/*
 * Sends a payment request for the selected invoices through a use case and hands the returned
 * payment URL to the view. validatePayment builds a PostPaymentUsecase from a new repository, the
 * user id and the request, then stores the resulting call and executes it. cancelPostPayment
 * cancels whichever call was stored last.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.InvoicePaymentResponse
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.PayInvoicesRepositoryImpl
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.PayRequest
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain.PostPaymentUsecase
import com.melvelia.nem.usecase.UseCaseCall
import retrofit2.Response

class PaySelectedInvoicePresenter (view: PaySelectedInvoiceContract.View, fragment: AbsFragment) : AbsPresenter<PaySelectedInvoiceContract.View>(view, fragment), PaySelectedInvoiceContract.Presenter {

	/**
	 * Each validatePayment call replaces this field, so only the latest call can be cancelled.
	 */
	var mPayinvoiceCall: UseCaseCall<Response<InvoicePaymentResponse>>? = null

	override fun  validatePayment(userId: String, request: PayRequest) {
		mPayinvoiceCall = mUseCaseHandler.newUseCaseCall(PostPaymentUsecase(PayInvoicesRepositoryImpl(), userId, request))
		mPayinvoiceCall?.execute(object : com.melvelia.nem.usecase.Response.Listener<Response<InvoicePaymentResponse>> {
			override fun onSuccess(response: Response<InvoicePaymentResponse>?) {
				// The view opens the page only when the response, its body and the body's url are
				// all non-null; otherwise the success callback does nothing.
				response?.let {
					response.body()?.let { body ->
						body.url?.let {
							mView.openPaymentPage(it)

						}
					}
				}
			}
		})

	}

	override fun  cancelPostPayment() {
		mPayinvoiceCall?.let {
			it.cancel()
		}
	}


}
