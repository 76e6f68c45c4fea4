/*
 * Use case that issues a GET and whose background work returns the repository's version response
 * unchanged, declaring UseCaseException for failures.
 */
package com.melvelia.nem.ui.splash.domain

import com.melvelia.nem.ui.splash.domain.data.Version
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class GetVersionUsecase(var repository: GetDataStaticRepository) : AbsUseCase<Response<Version>>() {

    override fun getMethod(): Method {
        return AbsUseCase.Method.GET
    }

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<Version> {
        return repository.version
    }
}
