/*
 * Loads the parental control product for a user through GetMainParentalControlUsecase and pushes
 * it to the view. Each call builds a new use case and repository and runs them through the
 * inherited mUseCaseHandler.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.GetMainParentalControlUsecase
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.ParentalRepositoryImpl
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl
import com.melvelia.nem.usecase.Response

class ParentalControlPresenter(view: ParentalControlMainContract.View, fragment: AbsFragment)
    : AbsPresenter<ParentalControlMainContract.View>(view, fragment), ParentalControlMainContract.Presenter {

    override fun getInfos(userId: String) {

        mUseCaseHandler.newUseCaseCall(GetMainParentalControlUsecase(ParentalRepositoryImpl(), userId)).execute(object : Response.Listener<retrofit2.Response<ProductParentControl>> {
            override fun onSuccess(response: retrofit2.Response<ProductParentControl>) {
                // Retrofit's body() returns null for an unsuccessful response. In that case
                // displayMainScreen is never called and the fragment's root stays hidden.
                response.body()?.let {
                    mView.displayMainScreen(it)
                }
            }
        })
    }
}
