/*
 * Abstraction the use case calls to load a user's parental-control product; failures may surface
 * as UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.domain

import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface ParentalRepository {
    @Throws(UseCaseException::class) fun getMainParentalProduct(userId: String): Response<ProductParentControl>
}
