/*
 * Fetches the blocked-caller list over the network. It obtains the Retrofit proxy from ApisManager
 * once per repository instance, and for each lookup hands the new Call to HttpUtils.makeCall and
 * returns that Response unchanged.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse

import retrofit2.Response

class GetBlockedNumbersRepositoryImpl : GetBlockedNumbersRepository {
    /**
     * Built when the repository is constructed, so each instance reuses one API proxy for all of
     * its calls.
     */
    private val mGetBlockedNumbersApi: GetBlockedNumbersApi =
            ApisManager.getApi(GetBlockedNumbersApi::class.java)

    override fun getBlockedNumbers(
            userId: String,
            productId: String
    ): Response<BlockNumberResponse> {
        return HttpUtils.makeCall(mGetBlockedNumbersApi.getBlockedNumbers(userId, productId))
    }
}
