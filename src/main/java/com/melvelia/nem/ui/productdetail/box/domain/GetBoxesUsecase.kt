/*
 * Use case that fetches a user's boxes: its background work passes the stored user id to the
 * repository and returns the raw Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class GetBoxesUsecase(val userId: String, val repository: InternetBoxRepository) : AbsUseCase<Response<Boxes>>() {
    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<Boxes> =
            repository.getBoxes(userId)

    override fun getMethod(): Method = Method.GET
}
