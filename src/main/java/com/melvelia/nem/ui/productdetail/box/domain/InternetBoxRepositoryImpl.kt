/*
 * Network-backed box repository: it gets the Retrofit service once at construction from
 * ApisManager, and each method builds the matching call and hands it to HttpUtils.makeCall, whose
 * response it returns unchanged.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class InternetBoxRepositoryImpl : InternetBoxRepository {
    private val mApi: APIInternetBox

    init {
        mApi = ApisManager.getApi(APIInternetBox::class.java)

    }

    @Throws(UseCaseException::class)
    override fun getBoxes(userId: String): Response<Boxes> {
        return HttpUtils.makeCall(mApi.getBoxes(userId))
    }

    @Throws(UseCaseException::class)
    override fun getBox(userId: String, boxId: String): Response<BoxProduct> {
        return HttpUtils.makeCall(mApi.getBox(userId, boxId))
    }
}
