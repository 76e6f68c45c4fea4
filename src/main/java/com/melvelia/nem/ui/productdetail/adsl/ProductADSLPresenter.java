/*
 * Loads and holds the ADSL product behind ProductADSLFragment and performs its navigation.
 * getProductADSL with identifiers saves a request and then runs the no-argument form. That form
 * executes a use case over the HTTP repository and, on response, stores the body in product and
 * passes it to the view. The navigation methods read request and product, so they depend on a
 * prior load.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.BuyAFixIPFragment;
import com.melvelia.nem.ui.productdetail.adsl.domain.ViewADSLProductUseCase;
import com.melvelia.nem.ui.productdetail.adsl.relocationguide.RelocationGuideFragment;
import com.melvelia.nem.ui.productdetail.adsl.viewfixedip.ViewFixedIPFragment;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

class ProductADSLPresenter extends AbsPresenter<ProductADSLView> {
    /**
     * Set only by the two-argument getProductADSL; the retry form reuses it.
     */
    private ProductDetailRequest request;
    private InternetProduct product;


    ProductADSLPresenter(ProductADSLView view, AbsFragment fragment) {
        super(view, fragment);
    }

    void getProductADSL(String productId, String customerId) {
        this.request = new ProductDetailRequest(productId, customerId);
        getProductADSL();
    }

    void getProductADSL() {
        // A new use case and HTTP repository are built on every load, including retries.
        ViewADSLProductUseCase getADSLProductDetailUseCase = new ViewADSLProductUseCase(new APIGetADSLProductRepository(), this.request);

        mUseCaseHandler.newUseCaseCall(getADSLProductDetailUseCase)
                .execute(response -> {
                    // Only the response callback is supplied here; a null body is stored and
                    // passed on as is.
                    product = response.body();
                    mView.showADSLProduct(product);
                });
    }

    void showBuyAFixIPScreen() {
        new HomeFragmentTransaction(mActivity)
                .add(BuyAFixIPFragment.newInstance(
                        String.valueOf(request.getProductId()),
                        product.getExternalLink().getProductInfo())
                );
    }

    void showInformationAndSupportInBrowser() {
        // Starts from the static assistance URL and replaces it only when the loaded product
        // carries a non-empty assistance link.
        String url = StaticDataProvider.Companion.getInstance(mActivity).getAssistanceUrl();
        if (product != null) {
            if (product.getExternalLink() != null &&
                    !StringUtil.isNullOrEmpty(product.getExternalLink().getAssistance())) {
                url = product.getExternalLink().getAssistance();
            }
        }

        CustomTabActivityHelper.loadUrl(mActivity, url);
    }

    void showMoveAndRelocationScreen() {
        new HomeFragmentTransaction(mActivity)
                .add(RelocationGuideFragment.newInstance(String.valueOf(request.getProductId())));
    }

    void showListFixIPScreen(String title) {
        // Passes the whole loaded product to the next screen, with the tapped row's label as its
        // title.
        new HomeFragmentTransaction(mActivity).add(ViewFixedIPFragment.newInstance(title, product));

    }
}
