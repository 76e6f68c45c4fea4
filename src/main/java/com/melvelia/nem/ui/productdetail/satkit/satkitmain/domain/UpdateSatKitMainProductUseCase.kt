/*
 * Wraps a PUT request that pushes the SatKit main product for one user and subscription through
 * the repository and returns the raw Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import java.io.IOException

import retrofit2.Response

class UpdateSatKitMainProductUseCase(private val repository: SatKitMainRepository, private val userId: String, private val subscriptionId: String) : AbsUseCase<Response<Void>>() {
    override fun getMethod(): AbsUseCase.Method? {
        return AbsUseCase.Method.PUT
    }

    @Throws(UseCaseException::class, IOException::class)
    override fun executeBackgroundWork(): Response<Void> {
        return repository.pushSatKitMainProduct(userId, subscriptionId)
    }

    /**
     * A successful run does not open a new screen.
     */
    override fun isOpenNewScreen(): Boolean {
        return false
    }

}
