/*
 * Contract for sending the full-number flag; implementations run the HTTP call and return the
 * completed Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface UpdateShowNumberRepository {

    @Throws(UseCaseException::class)
    fun updateShowFullNumber(request: ProductDetailRequest, isShowFullNumber: ShowNumberRequest): Response<Void>
}
