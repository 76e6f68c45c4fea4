/*
 * Declares the Retrofit endpoint that lists the blocked callers of one VoIP product for one user.
 * GetBlockedNumbersRepositoryImpl runs the returned Call.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get

import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface GetBlockedNumbersApi {
    /**
     * Both path placeholders are filled from the annotated parameters; note that voipId fills
     * {productId}.
     */
    @GET("users/{userId}/voips/{productId}/blockedCallers")
    fun getBlockedNumbers(
            @Path("userId") userId: String,
            @Path("productId") voipId: String
    ): Call<BlockNumberResponse>
}
