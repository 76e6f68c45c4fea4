/*
 * Loads an LTE product through the inherited use case handler, stores it in the inherited product
 * field and passes it to the view. Only the success callback is overridden here.
 */
package com.melvelia.nem.ui.productdetail.lte

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.domain.InternetProduct
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.lte.domain.GetLteProductRepositoryImpl
import com.melvelia.nem.ui.productdetail.lte.domain.GetLteProductUsecase
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetContract
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetPresenter
import com.melvelia.nem.usecase.Response

class LteProductPresenter(view: ProductInternetContract.View, fragment: AbsFragment) : ProductInternetPresenter(view, fragment) {

    override fun getInternetProduct(productId: String?, customerId: String?) {
        // The request packs the product id first and the customer id second. The repository later
        // maps the customer id onto the userId path segment.
        mUseCaseHandler
                .newUseCaseCall(GetLteProductUsecase(ProductDetailRequest(productId, customerId), GetLteProductRepositoryImpl()))
                .execute(object : Response.Listener<retrofit2.Response<InternetProduct>> {

                    override fun onSuccess(result: retrofit2.Response<InternetProduct>) {
                        // body() is null when the HTTP response carries no parsed body, so both
                        // product and the view may receive null. Storing it first keeps the
                        // inherited field in step with what the view shows.
                        product = result.body()
                        mView.showProductDetail(product)
                    }
                })
    }
}
