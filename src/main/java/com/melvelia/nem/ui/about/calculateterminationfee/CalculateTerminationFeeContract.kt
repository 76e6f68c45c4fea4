/*
 * Pairs view and presenter interfaces: the presenter requests fee validation or server time, and
 * the view receives a fee, a fallback estimation, or a Date.
 */
package com.melvelia.nem.ui.about.calculateterminationfee

import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFee

import java.util.Date

class CalculateTerminationFeeContract {
    interface View {
        fun showValidator(terminationFee: TerminationFee)
        fun showEstimation()
        fun onServerTimeUpdated(date: Date)
    }

    interface Presenter {
        fun validateTerminationFee(userId: String, terminationDate: String, subscriptionId: String)
        fun getServerTime()
    }
}
