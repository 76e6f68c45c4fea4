/*
 * Supplies a fixed blocked-numbers result without any network call. Whatever userId and productId
 * are given, it parses the same bundled raw JSON resource into a BlockNumberResponse and wraps it
 * as a successful Retrofit Response.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse
import com.melvelia.nem.utils.ResourceUtil

import retrofit2.Response

class FakeGetBlockNumbersRepositoryImpl(
        var context: Activity
) : GetBlockedNumbersRepository {
    override fun getBlockedNumbers(
            userId: String,
            productId: String
    ): Response<BlockNumberResponse> {
        // Response.success marks the result as a successful reply. The nullable cast lets a null
        // parse result through as the body.
        return Response.success(ResourceUtil.readObjectFromJson(
                context,
                R.raw.json_voip_main_blocked_numbers_with_existed_list_add_05050505,
                BlockNumberResponse::class.java) as BlockNumberResponse?)
    }
}
