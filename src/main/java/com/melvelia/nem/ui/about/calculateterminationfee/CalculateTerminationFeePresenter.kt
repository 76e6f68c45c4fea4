/*
 * Runs two use cases through the inherited mUseCaseHandler and forwards their outcomes to mView:
 * validation builds a new network-backed repository on each call, and server time uses APIStatic.
 */
package com.melvelia.nem.ui.about.calculateterminationfee

import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFee
import com.melvelia.nem.ui.about.calculateterminationfee.domain.ValidateTerminationFeeUseCase
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase
import com.melvelia.nem.ui.splash.APIStatic

import java.util.Date

/**
 * The presenter for calculating the termination fee. Validates the termination fee,
 * fetches the server time and delegates view responsibilities established in
 * CalculateTerminationFeeContract.
 */
class CalculateTerminationFeePresenter(view: CalculateTerminationFeeContract.View, fragment: AbsFragment?) :
        AbsPresenter<CalculateTerminationFeeContract.View>(view, fragment), CalculateTerminationFeeContract.Presenter {
    /**
     * Any validation error switches the view to showEstimation instead, while a successful call
     * whose body is null leaves the view unchanged.
     */
    override fun validateTerminationFee(userId: String, terminationDate: String, subscriptionId: String) {
        mUseCaseHandler
                .newUseCaseCall(ValidateTerminationFeeUseCase(APIValidateTerminationFeeRepository(), userId, terminationDate, subscriptionId))
                .errorListener { error, useCase ->
                    mView.showEstimation()
                    false
                }
                .execute { response: retrofit2.Response<TerminationFee?>? ->
                    if (response != null) {
                        // Retrofit's body() is null for non-2xx responses, so only a parsed fee
                        // reaches showValidator.
                        val fee = response.body()
                        if (fee != null) {
                            mView.showValidator(fee)
                        }
                    }
                }
    }

    /**
     * No error listener is attached here, so onServerTimeUpdated is called only with a fetched
     * Date.
     */
    override fun getServerTime() {
        mUseCaseHandler
                .newUseCaseCall(GetServerTimeUsecase(APIStatic()))
                .execute { date: Date -> mView.onServerTimeUpdated(date) }
    }
}
