/*
 * Fetches blocked numbers synchronously, returning the raw Retrofit Response so callers can
 * inspect status and body.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get

import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse

import retrofit2.Response

interface GetBlockedNumbersRepository {
    fun getBlockedNumbers(userId: String, productId: String): Response<BlockNumberResponse>
}
