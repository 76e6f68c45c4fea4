/*
 * Repository contract over the activation endpoints that returns Retrofit responses synchronously
 * and may throw UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface GetActivationRepository {
    @Throws(UseCaseException::class)
    fun getActivation(userId: String,
                      ref: String): Response<ActivationResponse>

    @Throws(UseCaseException::class)
    fun updateActivation(userId: String,
                         ref: String,
                         activationForm: ActivationForm): Response<Void>
}
