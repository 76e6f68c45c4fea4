/*
 * Gets the server's current time with a GET use case: it reads the repository's version response
 * and parses that reply's HTTP Date header into a Date, ignoring the body.
 */
package com.melvelia.nem.ui.common.servertime

import com.melvelia.nem.ui.splash.domain.GetDataStaticRepository
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import com.melvelia.nem.utils.DateTimeUtils

import java.util.Date

open class GetServerTimeUsecase(var mGetDataStaticRepository: GetDataStaticRepository) :
    AbsUseCase<Date>() {
    override fun getMethod(): AbsUseCase.Method = AbsUseCase.Method.GET

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Date {
        val dateHeader = mGetDataStaticRepository.version.headers()["Date"]
        return DateTimeUtils.parseHeader(dateHeader)
    }

    override fun isOpenNewScreen() = true
}
