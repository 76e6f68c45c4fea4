/*
 * Sends activation requests over the network. Each repository call becomes a call on the
 * GetActivationAPI interface, which is handed to HttpUtils.makeCall, and its response is returned
 * unchanged.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationForm
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationResponse
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.GetActivationAPI
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.GetActivationRepository
import com.melvelia.nem.usecase.UseCaseException

class GetActivationRepositoryImpl: GetActivationRepository {

    /**
     * The API is looked up once per instance, but the presenter creates a new instance for every
     * request, so this lookup repeats on each request.
     */
    private val mApi = ApisManager.getApi(GetActivationAPI::class.java)

    @Throws(UseCaseException::class)
    override fun getActivation(userId: String, ref: String): retrofit2.Response<ActivationResponse> {
        return HttpUtils.makeCall(mApi.getMobileActivation(userId, ref))
    }

    @Throws(UseCaseException::class)
    override fun updateActivation(userId: String, ref: String, activationForm: ActivationForm): retrofit2.Response<Void> {
        return HttpUtils.makeCall(mApi.updateMobileActivation(userId, ref, activationForm))
    }
}
