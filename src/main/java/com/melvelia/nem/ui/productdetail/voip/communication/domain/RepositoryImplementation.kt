/*
 * Sends the full-number flag for one VoIP product by PATCH. Unlike the read repository, which only
 * builds the call, it runs the call itself through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class RepositoryImplementation : UpdateShowNumberRepository {

    var mUpdateShowNumberApi: ShowFullNumberApi = ApisManager.getApi(ShowFullNumberApi::class.java)

    @Throws(UseCaseException::class)
    override fun updateShowFullNumber(request: ProductDetailRequest, isShowFullNumber: ShowNumberRequest): Response<Void> =
        HttpUtils.makeCall(mUpdateShowNumberApi.updateShowFullNumber(request.customerId, "${request.productId}", isShowFullNumber))
}
