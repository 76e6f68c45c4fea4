/*
 * Builds, without running, the Retrofit call that reads the full-number flag;
 * GetShowFullNumberUseCase executes it.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Call

interface GetShowNumberRepository {

    @Throws(UseCaseException::class)
    fun getShowFullNumber(request: ProductDetailRequest): Call<Boolean>
}
