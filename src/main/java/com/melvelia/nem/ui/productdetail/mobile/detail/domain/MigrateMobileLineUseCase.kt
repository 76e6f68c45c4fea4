/*
 * Runs a POST use case that moves a mobile line to another offer and option. Only the status of
 * the Retrofit response matters, because its body type is Void.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response
import java.io.IOException

class MigrateMobileLineUseCase(private val repository: MobileDetailRepository, private val userId: String, private val productId: String, private val offerCode: String, private val optionCode: String):
    AbsUseCase<Response<Void>>() {
    /**
     * Returns false to override the base class's isOpenNewScreen for this action.
     */
    override fun isOpenNewScreen(): Boolean = false
    override fun getMethod(): Method = Method.POST
    @Throws(UseCaseException::class, IOException::class)
    override fun executeBackgroundWork() = repository.migrateLine(userId, productId, offerCode, optionCode)
}
