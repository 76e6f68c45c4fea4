/*
 * Drives the satellite product main screen. getSatelliteProduct loads the product through
 * GetSatelliteProductUseCase and the network repository, keeps it, and passes it to the view. The
 * open and show methods push follow-up screens through HomeFragmentTransaction. The help link and
 * the possible-package screens read the stored product, so they rely on a product having been
 * loaded first.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.internetsatellite.buygiga.BuyGigaFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.debitinfo.DebitInfoFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.GetSatelliteProductUseCase;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteConfiguration;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.SubscribeGigaPlusFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferorder.TempoOfferOrderFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.AddedGigaFragment;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

import java.util.Locale;

class SatelliteMainScreenPresenter extends AbsPresenter<SatelliteMainScreenContract.View>
        implements SatelliteMainScreenContract.Presenter {
    /**
     * Last product body delivered by the use case; it is overwritten on each load, including with
     * null when the response has no body.
     */
    private SatelliteProduct mSatelliteProduct;

    SatelliteMainScreenPresenter(SatelliteMainScreenContract.View view, AbsFragment absFragment) {
        super(view, absFragment);
    }

    @Override
    public void getSatelliteProduct(String userId, String subscriptionId) {
        GetSatelliteProductUseCase getSatelliteProductUseCase = new GetSatelliteProductUseCase(new APIGetSatelliteProductRepository(), userId, subscriptionId);
        // The callback receives the Retrofit response from the use case run by the inherited
        // handler.
        mUseCaseHandler.newUseCaseCall(getSatelliteProductUseCase).execute(result -> {
            mSatelliteProduct = result.body();
            // With an empty body the view is left as it was.
            if (mSatelliteProduct != null) {
                mView.showSatellite(mSatelliteProduct);
            }
        });
    }


    @Override
    public void openInformationAndHelpScreen() {
        // Starts from the static assistance URL. The product's own assistance link replaces it
        // only when the external link exists and its assistance value is non-empty; an empty
        // string, for example, keeps the static URL.
        String url = StaticDataProvider.Companion.getInstance(mActivity).getAssistanceUrl();
        if (mSatelliteProduct.getExternalLink() != null && !StringUtil.isNullOrEmpty(mSatelliteProduct.getExternalLink().getAssistance())) {
            url = mSatelliteProduct.getExternalLink().getAssistance();
        }
        CustomTabActivityHelper.loadUrl(mActivity, url);
    }

    @Override
    public void openDebitInfoScreen(SatelliteConfiguration configuration) {
        new HomeFragmentTransaction(mActivity).add(DebitInfoFragment.Companion.newInstance(configuration));
    }

    @Override
    public void showActualSubscriptionScreen(String id, String name, String packageType, String displayPrice) {
        // Argument order differs from the parameters: AddedGigaFragment.newInstance takes name and
        // packageType before id.
        new HomeFragmentTransaction(mActivity).add(AddedGigaFragment.newInstance(name, packageType, id, displayPrice));
    }

    @Override
    public void showPossibleSubscriptionScreen(String id, String name, String packageType, String displayPrice) {
        SatelliteSubscriptionParameter satelliteSubscriptionParameter = new SatelliteSubscriptionParameter(id, name, displayPrice);
        // The stored product's name is sent along with the chosen package.
        satelliteSubscriptionParameter.setProductName(mSatelliteProduct.getName());
        // Matching is case-insensitive: "Purchase" becomes "purchase" and opens BuyGigaFragment.
        // Any type other than the three listed adds no screen.
        switch (packageType.toLowerCase(Locale.getDefault())) {
            case "purchase":
                new HomeFragmentTransaction(mActivity).add(BuyGigaFragment.newInstance(satelliteSubscriptionParameter));
                break;
            case "subscription":
                new HomeFragmentTransaction(mActivity).add(SubscribeGigaPlusFragment.newInstance(satelliteSubscriptionParameter));
                break;
            case "order":
                new HomeFragmentTransaction(mActivity).add(TempoOfferOrderFragment.newInstance(satelliteSubscriptionParameter));
                break;
        }
    }

}
