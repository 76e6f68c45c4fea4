/*
 * Implements AddFreeEmailRepository without a network call: every call returns a successful
 * Response whose body is null, built on a 204 raw response from ResponseUtils, so callers must
 * handle a null EmailProduct.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail

import android.app.Activity

import com.melvelia.nem.network.http.ResponseUtils
import com.melvelia.nem.ui.productdetail.emails.addfreeemail.domain.AddFreeEmailRepository
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct

import retrofit2.Response

class FakeAddFreeEmailRepository(val mActivity: Activity) : AddFreeEmailRepository {
    override fun addFreeEmail(userId: String, email: String, password: String): Response<EmailProduct> {
        val response = ResponseUtils.successfulResponse(204)
        return Response.success(null, response)
    }
}
