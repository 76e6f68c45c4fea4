/*
 * Serves activation data without the network. The fetch reads a bundled raw JSON resource through
 * the activity and wraps it as a successful Retrofit response. The update reports success without
 * sending anything.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.HttpIOException
import com.melvelia.nem.network.http.ResponseUtils
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationForm
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationResponse
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.GetActivationRepository
import com.melvelia.nem.utils.ResourceUtil

import retrofit2.Response

class FakeGetActivationRepository(val mActivity: Activity): GetActivationRepository {
    @Throws(HttpIOException::class)
    override fun getActivation(userId: String, ref: String): retrofit2.Response<ActivationResponse> {
        // userId and ref are ignored, so every caller gets the same bundled activation.
        return retrofit2.Response.success(ResourceUtil.readObjectFromJson(mActivity, R.raw.json_mobile_activation, ActivationResponse::class.java))
    }

    override fun updateActivation(userId: String, ref: String, activationForm: ActivationForm): retrofit2.Response<Void> {
        // The body is null, as the Void type requires, and the form is discarded.
        return Response.success(null, ResponseUtils.successfulResponse(200))
    }
}
