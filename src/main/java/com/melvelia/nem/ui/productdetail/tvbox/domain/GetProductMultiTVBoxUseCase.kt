/*
 * Fetches the user's TV boxes. When exactly one box is listed, it fetches that box's product
 * detail instead and copies the box's MAC address into the detail body. With a null body, a null
 * box list, or zero or several boxes, it returns the box-list response unchanged, so callers
 * receive either response type.
 */
package com.melvelia.nem.ui.productdetail.tvbox.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class GetProductMultiTVBoxUseCase (
    val repository: GetNetgemProductDetailRepository, val userId: String) : AbsUseCase<Response<Any>>() {

    override fun getMethod() = Method.GET

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<Any> {

        val multiTVBoxResponse = repository.getMultiTVBox(userId)

        if(multiTVBoxResponse != null && multiTVBoxResponse.body() != null
            && multiTVBoxResponse.body()!!.boxes != null && multiTVBoxResponse.body()!!.boxes!!.size == 1) {
            val netgemProductDetailResponse = repository.getNetgemProductDetail(ProductDetailRequest(multiTVBoxResponse.body()!!.boxes!![0].id, userId))
            // When the detail body is null, the MAC address is not copied.
            netgemProductDetailResponse.body()?.macAddress = multiTVBoxResponse.body()!!.boxes!![0].macAddress

            return netgemProductDetailResponse as Response<Any>
        }

        return multiTVBoxResponse as Response<Any>
    }
}
