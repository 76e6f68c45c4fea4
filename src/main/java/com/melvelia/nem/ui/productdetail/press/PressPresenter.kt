/*
 * Loads a press product for a product detail request and shows it in the view. A use case is built
 * over a new repository and run through the inherited use case handler, and on success the parsed
 * body goes to displayMainScreen.
 */
package com.melvelia.nem.ui.productdetail.press

import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.press.domain.GetPressProductUsecase
import com.melvelia.nem.ui.productdetail.press.domain.PressRepositoryImpl
import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct
import com.melvelia.nem.usecase.Response

class PressPresenter(view: PressContract.View, fragment: PressFragment) : AbsPresenter<PressContract.View>(view, fragment),
    PressContract.Presenter {

    override fun getPressProductDetail(request: ProductDetailRequest) {

        mUseCaseHandler!!.newUseCaseCall(GetPressProductUsecase(PressRepositoryImpl(), request)).execute(
            object : Response.Listener<retrofit2.Response<PressProduct>> {
                override fun onSuccess(response: retrofit2.Response<PressProduct>) {
                    val pressProduct = response.body()
                    // Retrofit gives a null body for an unsuccessful HTTP status, and in that case
                    // the view is not updated.
                    pressProduct?.let { mView.displayMainScreen(it) }
                }
            }
        )
    }
}
