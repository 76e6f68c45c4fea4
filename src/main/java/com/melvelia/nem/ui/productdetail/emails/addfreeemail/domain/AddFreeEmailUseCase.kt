/*
 * Wraps one repository call in the AbsUseCase framework: the constructor captures the user id,
 * address and password, and the background work forwards them unchanged.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail.domain

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class AddFreeEmailUseCase(val repository: AddFreeEmailRepository, val userId:String ,val email:String, val password:String) :
    AbsUseCase<Response<EmailProduct>>() {
  override fun getMethod(): Method {
    return Method.POST
  }

  @Throws(UseCaseException::class)
  override fun executeBackgroundWork(): Response<EmailProduct> {
    // Any UseCaseException from the repository propagates to whoever runs executeBackgroundWork.
    return repository.addFreeEmail(userId,email,password)
  }

  override fun isOpenNewScreen(): Boolean = false
}
