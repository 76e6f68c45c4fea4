/*
 * Fetches one box's detail for the stored user and box ids by delegating to the repository in
 * executeBackgroundWork, returning the Retrofit Response as is; getMethod reports GET.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class GetBoxDetailUsecase(
    var repositoryImpl: InternetBoxRepositoryImpl,    var userId:String,
                          var boxId:String ): AbsUseCase<Response<BoxProduct>>() {
    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<BoxProduct> {
        return repositoryImpl.getBox(userId, boxId)
    }

    override fun getMethod(): Method {
        return Method.GET
    }

}
