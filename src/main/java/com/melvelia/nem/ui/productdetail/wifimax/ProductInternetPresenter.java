/*
 * Base presenter for internet product screens. Subclasses load the product into the request and
 * product fields, and this class uses the loaded product to choose the help page it opens through
 * CustomTabActivityHelper.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

public abstract class ProductInternetPresenter extends AbsPresenter<ProductInternetContract.View> implements ProductInternetContract.Presenter {

    protected ProductDetailRequest request;
    protected InternetProduct product;

    public ProductInternetPresenter(ProductInternetContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void showInformationAndSupportInBrowser() {
        // The default help URL from static data is used until a product is loaded with a non-empty
        // assistance link, which then takes over.
        String assistanceUrl = StaticDataProvider.Companion.getInstance(mActivity).getAssistanceUrl();
        if (product != null && product.getExternalLink() != null && !StringUtil.isNullOrEmpty(product.getExternalLink().getAssistance())) {
            assistanceUrl = product.getExternalLink().getAssistance();
        }

        CustomTabActivityHelper.loadUrl(mActivity, assistanceUrl);
    }
}
