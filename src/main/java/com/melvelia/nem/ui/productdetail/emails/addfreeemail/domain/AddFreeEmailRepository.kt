/*
 * Declares the single call that adds a free email with a user id, address and password, returning
 * the raw Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail.domain

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface AddFreeEmailRepository {
  @Throws(UseCaseException::class)
  fun addFreeEmail(userId:String, email:String,password:String) : Response<EmailProduct>
}
