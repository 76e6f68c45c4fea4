/*
 * Drives the main fiber screen. getFiberInfo builds a request from the product id and the
 * signed-in user id, runs GetFiberInfoUseCase, caches the returned product and passes it to the
 * view. The cached product then supplies the port number and the help link, while the Wibox offer
 * opens a link fetched through SSO.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.fiber.portinfo.FiberPortInfoFragment;
import com.melvelia.nem.ui.productdetail.fiber.viewinfo.domain.GetFiberInfoUseCase;
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository;
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

class FiberInfoPresenter extends AbsPresenter<FiberInfoContract.View> implements FiberInfoContract.Presenter {
    /**
     * Set only by a completed load, so it stays null until then and may hold a null body.
     */
    private InternetProduct mFiberProduct;

    FiberInfoPresenter(FiberInfoContract.View mView, AbsFragment fragment) {
        super(mView, fragment);
    }

    @Override
    public void getFiberInfo(String productId) {
        ProductDetailRequest productDetailRequest = new ProductDetailRequest(productId, AuthRepository.getInstance().getUserId());
        // The error listener returns false for every exception and source.
        mUseCaseHandler.newUseCaseCall(new GetFiberInfoUseCase(new APIFiberInfoInfoRepository(), productDetailRequest)).errorListener((exception, source) -> false)
                .execute(response -> {
                    mFiberProduct = response.body();
                    mView.showFiberInfo(mFiberProduct);
                });
    }

    @Override
    public void openPortNumberScreen() {
        // Reads the port from the cached product, so a load with a configuration must have
        // completed first.
        new HomeFragmentTransaction(mActivity).add(FiberPortInfoFragment.newInstance(mFiberProduct.getConfiguration().getPort()));
    }

    @Override
    public void openInfoAndHelpPage() {
        // Starts from the app-wide assistance URL and switches to the product's own assistance
        // link only when that link is non-empty.
        String assistanceUrl = StaticDataProvider.Companion.getInstance(mActivity).getAssistanceUrl();

        if (mFiberProduct != null && mFiberProduct.getExternalLink() != null && !StringUtil.isNullOrEmpty(mFiberProduct.getExternalLink().getAssistance())) {
            assistanceUrl = mFiberProduct.getExternalLink().getAssistance();
        }
        CustomTabActivityHelper.loadUrl(mActivity, assistanceUrl);
    }

    @Override
    public void getWiboxSsoOfferDetail() {
        String userId = AuthRepository.getInstance().getUserId();
        // The SSO page key is looked up in the static data under WIBOX_CONTRACT.
        String webPageKey = StaticDataProvider.Companion.getInstance(mActivity).getSsoFromKey("WIBOX_CONTRACT");
        mUseCaseHandler.newUseCaseCall(new GetSSOLinkUseCase(new APIGetSSOLinkLinkRepository(), userId, webPageKey, ""))
                .execute(response -> {
                    // Nothing opens when the body is null; otherwise the returned URL is loaded
                    // through CustomTabActivityHelper under the offer detail title.
                    if (response.body() != null) {
                        CustomTabActivityHelper.loadUrl(mActivity, response.body().getUrl(), false, mActivity.getString(R.string.mobile_offer_detail_title));
                    }
                });
    }
}
