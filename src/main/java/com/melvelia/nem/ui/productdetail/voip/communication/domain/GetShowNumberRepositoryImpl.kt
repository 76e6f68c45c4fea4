/*
 * Serves the read contract from the ShowFullNumberApi service.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import retrofit2.Call

class GetShowNumberRepositoryImpl : GetShowNumberRepository {

    private var mShowFullNumberApi = ApisManager.getApi(ShowFullNumberApi::class.java)

    /**
     * Returns the call unexecuted; the customer and product ids fill the URL path.
     */
    override fun getShowFullNumber(request: ProductDetailRequest): Call<Boolean> = mShowFullNumberApi.getShowFullNumber(request.customerId, request.productId)
}
