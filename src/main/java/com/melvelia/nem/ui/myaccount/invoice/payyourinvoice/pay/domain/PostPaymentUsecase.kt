/*
 * Use case that posts one PayRequest for one user. executeBackgroundWork delegates to the
 * repository and returns its Response unchanged. The overrides report POST as the method and say
 * that no new screen is opened.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class PostPaymentUsecase (
    var repository: PayInvoicesRepository,
    var userId: String,
    var payRequest: PayRequest
): AbsUseCase<Response<InvoicePaymentResponse>>() {

    override fun getMethod(): AbsUseCase.Method {
        return AbsUseCase.Method.POST
    }

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<InvoicePaymentResponse> {
        return repository.postPaymentRequest(userId, payRequest)
    }

    override fun isOpenNewScreen(): Boolean {
        return false
    }
}
