/*
 * Loads a WifiMax product for the screen through ViewWifiMaxProductUseCase and the network
 * repository, then hands it to the view.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.wifimax.domain.ViewWifiMaxProductUseCase;

class ProductInternetWifiMaxPresenter extends ProductInternetPresenter {

    ProductInternetWifiMaxPresenter(ProductInternetContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getInternetProduct(String productId, String userId) {
        request = new ProductDetailRequest(productId, userId);
        mUseCaseHandler
                .newUseCaseCall(new ViewWifiMaxProductUseCase(new APIGetWifiMaxProductRepository(), request))
                .execute(response -> {
                    // The body is kept in product for the help link lookup; a null body reaches
                    // showProductDetail, which then changes nothing.
                    product = response.body();
                    mView.showProductDetail(product);
                });
    }
}
