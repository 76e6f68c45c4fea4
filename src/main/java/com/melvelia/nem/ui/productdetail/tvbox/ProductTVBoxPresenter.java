/*
 * Loads TV box data for the product screen and hands it to ProductTVBoxView. It either fetches one
 * box by customer and product id, or fetches the user's boxes and shows the reply directly when it
 * is a single product, or as a list otherwise. The last product received is stored in product,
 * which the consumption screen later opens with; it is null until a reply sets it. Both paths
 * build a new APIGetNetgemProductDetailRepository for each call.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.ConsumptionSummaryFragment;
import com.melvelia.nem.ui.productdetail.tvbox.domain.GetProductMultiTVBoxUseCase;
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBoxResponse;
import com.melvelia.nem.ui.productdetail.tvbox.domain.ViewTVBoxProductUseCase;

public class ProductTVBoxPresenter extends AbsPresenter<ProductTVBoxView> {

    /**
     * Set only by the public getProductTVBox and read by the private one, so the public overload
     * must run first.
     */
    private ProductDetailRequest request;
    /**
     * Shared state written by both fetch paths and read by handleProductResponse and
     * showConsumptionTrackingScreen.
     */
    private NetgemProduct product;

    ProductTVBoxPresenter(ProductTVBoxView view, AbsFragment absFragment) {
        super(view, absFragment);
    }


    void getProductTVBox(String customerId, String productId) {
        request = new ProductDetailRequest(customerId, productId);
        getProductTVBox();
    }


    void getMultiProductTVBox(String userId) {
        mUseCaseHandler.newUseCaseCall(new GetProductMultiTVBoxUseCase(
                new APIGetNetgemProductDetailRepository(), userId)).execute(response -> {
            // A single box comes back as the product itself, several as a list to choose from
            if (response.body() instanceof NetgemProduct) {
                // Stored so that showConsumptionTrackingScreen can open with this box.
                product = (NetgemProduct) response.body();
                handleProductResponse();
            } else {
                // A null body fails the instanceof test and reaches this cast, which passes null
                // on to the view.
                mView.showMultiTVBox((MultiTVBoxResponse) response.body());
            }
        });
    }


    private void getProductTVBox() {
        mUseCaseHandler.newUseCaseCall(new ViewTVBoxProductUseCase(
                new APIGetNetgemProductDetailRepository(), request)).execute(response -> {
            // A null body replaces any earlier product with null.
            product = response.body();
            handleProductResponse();
        });
    }

    /**
     * When product is null, nothing is sent to the view, and it keeps what it already shows.
     */
    private void handleProductResponse() {
        if (product != null) {
            mView.showTVBoxProduct(product);
        }
    }

    void showConsumptionTrackingScreen() {
        HomeFragmentTransaction transaction = new HomeFragmentTransaction(mActivity);
        // Uses the product from the latest reply; before any reply has set it, that value is null.
        transaction.add(ConsumptionSummaryFragment.newInstance(product));
    }
}
