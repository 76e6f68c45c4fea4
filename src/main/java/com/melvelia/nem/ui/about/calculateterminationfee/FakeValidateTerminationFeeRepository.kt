/*
 * Serves a canned termination fee parsed from the termination_fee_response raw JSON resource,
 * ignoring the user, time and subscription arguments entirely.
 */
package com.melvelia.nem.ui.about.calculateterminationfee

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.HttpIOException
import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFee
import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFeeRepository
import com.melvelia.nem.utils.ResourceUtil

/**
 * A fake [TerminationFeeRepository] that returns the termination fee read from a bundled JSON resource.
 */
class FakeValidateTerminationFeeRepository(val activity: Activity) : TerminationFeeRepository {
    /**
     * Always yields a successful Response, so a caller's error path can only be reached if reading
     * the resource throws.
     */
    @Throws(HttpIOException::class)
    override fun validateTerminationFee(userId: String, time: String, subscriptionId: String): retrofit2.Response<TerminationFee?> {
        return retrofit2.Response.success(ResourceUtil.readObjectFromJson(activity, R.raw.termination_fee_response, TerminationFee::class.java))
    }
}
