/*
 * Contract for loading a user's box list, or one box by id, as raw Retrofit responses; both
 * methods declare UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface InternetBoxRepository {
    @Throws(UseCaseException::class)
    fun getBoxes(userId: String): Response<Boxes>
    @Throws(UseCaseException::class)
    fun getBox(userId: String, boxId: String): Response<BoxProduct>
}
