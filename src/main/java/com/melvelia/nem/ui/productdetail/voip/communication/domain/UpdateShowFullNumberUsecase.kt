/*
 * Changes the full-number flag for one VoIP product. The constructor stores the repository, the
 * product request and the new flag, and running the use case hands them to the repository's PATCH.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class UpdateShowFullNumberUsecase(repository: UpdateShowNumberRepository,
                                  request: ProductDetailRequest,
                                  isShowFullNumber: ShowNumberRequest) : AbsUseCase<Response<Void>>() {

    /**
     * These fields are mutable and are read only when executeBackgroundWork runs, so reassigning
     * them before execution changes what is sent.
     */
    var mUpdateShowFullNumberRepository: UpdateShowNumberRepository = repository
    var mProductRequest: ProductDetailRequest = request
    var mIsShowFullNumber: ShowNumberRequest = isShowFullNumber

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<Void> = mUpdateShowFullNumberRepository.updateShowFullNumber(request = mProductRequest,
                                                                                                                isShowFullNumber = mIsShowFullNumber)

    override fun getMethod(): Method = Method.PATCH
}
