/*
 * Adds a free email by calling the Retrofit AddFreeEmailAPI service obtained from ApisManager and
 * running the call through HttpUtils.makeCall, which returns the Response unchanged; the method is
 * declared to throw UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.emails.addfreeemail.domain.AddFreeEmailRepository
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class APIAddFreeEmailRepository : AddFreeEmailRepository {

    private val mApi = ApisManager.getApi(AddFreeEmailAPI::class.java)

    @Throws(UseCaseException::class)
    override fun addFreeEmail(userId: String,
                              email: String,
                              password: String):Response<EmailProduct> {
        return HttpUtils.makeCall(mApi.addFreeEmail(userId,email,password))
    }
}
