/*
 * Presenter for the WiMax product screen. It builds a detail request, runs it through the shared
 * wifimax use case backed by the WiMax repository, and hands the response body to the view. The
 * request and product fields it sets come from ProductInternetPresenter.
 */
package com.melvelia.nem.ui.productdetail.wimax;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetContract;
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetPresenter;
import com.melvelia.nem.ui.productdetail.wifimax.domain.ViewWifiMaxProductUseCase;

class ProductInternetWiMaxPresenter extends ProductInternetPresenter {


    ProductInternetWiMaxPresenter(ProductInternetContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getInternetProduct(String productId, String customerId) {
        // The request is kept in the inherited field, so it stays available after the call.
        request = new ProductDetailRequest(productId, customerId);
        mUseCaseHandler.newUseCaseCall(new ViewWifiMaxProductUseCase(new APIGetWiMaxProductRepository(), request))
                .execute(response -> {
                    // Retrofit leaves the body null for unsuccessful responses, and that null is
                    // stored and passed to the view as is.
                    product = response.body();
                    mView.showProductDetail(product);
                });

    }

}
