/*
 * Drives the product list screen. Products come either from a local serialised cache or from an
 * account-information refresh over the network, which runs when the last update was not today.
 * Loaded products are converted into view models and kept in productViewModels, so a same-day
 * return redisplays them without loading again. A tapped product goes to a native detail fragment,
 * to the box list, or to an SSO page. For an SSO page, a site key is resolved from static data, a
 * signed link is requested for the user, and the link opens in a custom tab only while the
 * activity is alive.
 */
package com.melvelia.nem.ui.productlist;

import androidx.fragment.app.Fragment;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.ConnectionChecker;
import com.melvelia.nem.network.http.HttpIOException;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.login.LoginSerialisationCache;
import com.melvelia.nem.ui.login.domain.data.Products;
import com.melvelia.nem.ui.login.domain.data.User;
import com.melvelia.nem.ui.myaccount.accountinformation.APIGetAccountInformationRepository;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationRequest;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationUseCase;
import com.melvelia.nem.ui.productdetail.adsl.ProductADSLFragment;
import com.melvelia.nem.ui.productdetail.box.domain.Boxes;
import com.melvelia.nem.ui.productdetail.box.domain.GetBoxesUsecase;
import com.melvelia.nem.ui.productdetail.box.domain.InternetBoxRepositoryImpl;
import com.melvelia.nem.ui.productdetail.emails.ListEmailFragment;
import com.melvelia.nem.ui.productdetail.fiber.viewinfo.FiberInfoFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteMainScreenFragment;
import com.melvelia.nem.ui.productdetail.lte.LteProductFragment;
import com.melvelia.nem.ui.productdetail.mobile.MobileProductFragment;
import com.melvelia.nem.ui.productdetail.parentalcontrol.ParentalControlFragment;
import com.melvelia.nem.ui.productdetail.press.PressFragment;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.SatKitMainFragment;
import com.melvelia.nem.ui.productdetail.securitoo.SecuritooMainFragment;
import com.melvelia.nem.ui.productdetail.tvbox.ProductTVBoxFragment;
import com.melvelia.nem.ui.productdetail.voip.main.VoIPMainFragment;
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetWifiMaxFragment;
import com.melvelia.nem.ui.productdetail.wimax.ProductInternetWiMaxFragment;
import com.melvelia.nem.ui.productlist.domain.GetProductsUseCase;
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.KeyValueItem;
import com.melvelia.nem.utils.StringUtil;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class ProductsListPresenter extends AbsPresenter<ProductsListView> {

    /**
     * Stays null until processProducts first runs. getProducts checks it to choose between reading
     * the cache and only redisplaying.
     */
    private List<ProductViewModel> productViewModels;

    ProductsListPresenter(ProductsListView view, AbsFragment absFragment) {
        super(view, absFragment);
    }

    /**
     * lastUpdateTime is in epoch milliseconds, as new Date(long) requires.
     */
    void getProducts(String userId, long lastUpdateTime) {
        // Days are compared as yyyyMMdd strings in the device's default time zone. So 23:59
        // yesterday and 00:01 today differ despite being two minutes apart, while 00:01 and 23:59
        // on the same day match. A lastUpdateTime of 0 formats as a 1970 date, which never equals
        // today's string, so it always takes the network branch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        Date currentDate = new Date();
        Date lastDate = new Date(lastUpdateTime);

        if (sdf.format(currentDate).equals(sdf.format(lastDate))) {
            if (productViewModels == null) {
                getCachedProducts();
            } else {
                // The view models are already in memory, so the view only has to show its product
                // view again.
                mView.displayProductView();
            }
        } else {
            GetAccountInformationRequest request = new GetAccountInformationRequest(userId);
            // The account refresh gets a LoginSerialisationCache over the products cache, and a
            // successful result goes to updateProducts.
            mUseCaseHandler.newUseCaseCall(new GetAccountInformationUseCase(new APIGetAccountInformationRepository(), request, true, new LoginSerialisationCache(new ProductsSerialisationCache(mActivity.getApplicationContext()))))
                    .errorListener((e, useCase) -> {
                        // Network I/O failures and 401 Unauthorized responses return false without
                        // reading the cache, so no cached list is shown for those errors.
                        if (e instanceof HttpIOException || (e instanceof ApiCallException && ((ApiCallException) e).getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
                            return false;
                        }
                        // on any other error fall back to the cached products
                        getCachedProducts();
                        return true;
                    })
                    .execute(ProductsListPresenter.this::updateProducts);
        }
    }

    private void getBoxList(String clientLabel) {
        // Boxes are fetched for the signed-in user taken from AuthRepository, whichever product
        // row was tapped.
        String userId = AuthRepository.getInstance().getUserId();
        mUseCaseHandler.newUseCaseCall(new GetBoxesUsecase(userId, new InternetBoxRepositoryImpl()))
                .execute(boxes -> goToBoxList(boxes, clientLabel));
    }

    private void goToBoxList(Response<Boxes> response, String clienLabel) {
        // A null response or null body does nothing, so the tap has no visible effect.
        if (response != null && response.body() != null) {
            // A null box list or exactly one box opens the generic box SSO site with an empty
            // product id. An empty list has size 0, not 1, so it goes to the list screen, as do
            // two or more boxes.
            if (response.body().getBoxes() == null || response.body().getBoxes().size() == 1) {
                // we open the main website, not the list of boxes
                String key = StaticDataProvider.Companion.getInstance(mActivity).getSsoFromKey("MELVELIA_BOX");
                accessSSOSite(key, "", "");
            } else {
                mView.goToListBoxes(response.body(), clienLabel);
            }
        }
    }

    private void getCachedProducts() {
        // Reads the serialised products without a progress indicator. The result goes through the
        // same processProducts path as network data.
        mUseCaseHandler.newUseCaseCall(new GetProductsUseCase(new ProductsSerialisationCache(mActivity)))
                .doNotShowProgress()
                .execute(this::processProducts);
    }

    private void updateProducts(Response<User> response) {
        // Only a user with a non-null product list is converted. Otherwise the screen keeps
        // whatever it was already showing.
        if (response != null && response.body() != null && response.body().getProducts() != null) {
            processProducts(new Products(response.body().getProducts()));
        }

    }

    private void processProducts(Products products) {
        // Replaces the held list. Each inactive entry then has its description overwritten with
        // the capitalised inactive status string, which the adapter shows instead of the original
        // text.
        productViewModels = new ProductsViewModelConverter().convertToViewModel(products);
        for (ProductViewModel productViewModel : productViewModels) {
            if (!productViewModel.isActive()) {
                productViewModel.setDes(StringUtil.upperFirstCharacter(mActivity.getString(R.string.STATUS_INACTIVE)));
            }
        }
        mView.showProducts(productViewModels);
    }

    /**
     * The checks run in this order, so a WIBOX_VOIP product with a null or empty id always opens
     * the native VoIP screen. One that has an id falls through to the SSO, box and fragment
     * checks.
     */
    void gotoProductDetail(ProductViewModel product) {
        if ("WIBOX_VOIP".equalsIgnoreCase(product.getType()) && StringUtil.isNullOrEmpty(product.getId())) {
            new HomeFragmentTransaction(mActivity).add(VoIPMainFragment
                    .newInstance(product.getDes(), product.getId(), product.getUserid()));
        } else if (ProductsViewModelConverter.isSSOProduct(product.getType())) {
            // SSO products are opened in the browser
            accessSSOProduct(product.getType(), String.valueOf(product.getId()), getSsoTitle(product));
        } else if ("BOX".equalsIgnoreCase(product.getType())) {
            // a single box opens the SSO site, several boxes open the box list
            getBoxList(product.getClientLabel());
        } else {
            // Types that match no known case yield null, and the tap is then ignored.
            Fragment fragment = createFragment(product);
            if (fragment != null) {
                new HomeFragmentTransaction(mActivity).add(fragment);
            }
        }
    }

    /**
     * Maps the upper-cased type to a detail fragment. Most types pass the client label and the
     * product id. PARENTALCONTROL, EMAILS and NETGEM take only the label, MOBILES passes null as
     * its second argument, ANTIVIRUS also passes the type, and VOIPS uses the description and the
     * user id.
     */
    private static Fragment createFragment(ProductViewModel product) {
        // Upper-casing with the English locale makes matching case-insensitive and independent of
        // the device language, so "wimax" selects the WiMax screen.
        switch (product.getType().toUpperCase(Locale.ENGLISH)) {
            case "LTE":
                return LteProductFragment.Companion.newInstance(product.getClientLabel(), product.getId());
            case "PRESSE":
                return PressFragment.Companion.newInstance(product.getClientLabel(), product.getId());
            case "ANTIVIRUS":
                return SecuritooMainFragment.Companion.newInstance(product.getClientLabel(), product.getId(), product.getType());
            case "PARENTALCONTROL":
                return ParentalControlFragment.Companion.newInstance(product.getClientLabel());
            case "MOBILES":
                return MobileProductFragment.Companion.newInstance(product.getClientLabel(), null);
            case "VOIPS":
                return VoIPMainFragment.newInstance(product.getDes(), product.getId(), product.getUserid());
            case "SATELLITESEQUIPMENTS":
                return SatKitMainFragment.Companion.newInstance(product.getClientLabel(), product.getId());
            case "SATELLITES":
                return SatelliteMainScreenFragment.Companion.newInstance(product.getClientLabel(), product.getId());
            case "EMAILS":
                return ListEmailFragment.Companion.newInstance(product.getClientLabel());
            case "NETGEM":
                return ProductTVBoxFragment.Companion.newInstance(product.getClientLabel());
            case "FIBERS":
                return FiberInfoFragment.newInstance(product.getClientLabel(), product.getId());
            case "WIFIMAX":
                return ProductInternetWifiMaxFragment.newInstance(product.getClientLabel(), product.getId());
            case "WIMAX":
                return ProductInternetWiMaxFragment.newInstance(product.getClientLabel(), product.getId());
            case "ADSL":
                return ProductADSLFragment.newInstance(product.getClientLabel(), product.getId());
        }
        return null;
    }

    private void accessSSOProduct(String productType, String productId, String ssoTitle) {
        // Returns before any link request when HomeFragmentTransaction.isFastClick reports true.
        if (HomeFragmentTransaction.isFastClick()) {
            return;
        }

        // the box SSO site needs a Wi-Fi connection
        if (productType.equalsIgnoreCase("BOX") && !ConnectionChecker.Companion.isConnectedViaWifi(mActivity)) {
            mView.showMsgAskToUseWifiNetwork();
        } else {
            // An unmapped product type resolves to an empty site string, and that string is still
            // sent in the link request.
            accessSSOSite(getTypeOfSSOProduct(productType), productId, ssoTitle);
        }
    }

    private void accessSSOSite(String ssoSite, String productId, String ssoTitle) {
        // Uses the signed-in user id from AuthRepository, not the product's own user id.
        String userId = AuthRepository.getInstance().getUserId();
        mUseCaseHandler.newUseCaseCall(new GetSSOLinkUseCase(new APIGetSSOLinkLinkRepository(), userId, ssoSite, productId))
                .execute(resp -> {
                    // Retrofit gives a null body for unsuccessful responses, in which case nothing
                    // is opened and nothing is shown.
                    if (resp.body() != null) {
                        openBrowserWithLink(resp.body().getUrl(), ssoTitle);
                    }
                });
    }

    private String getSsoTitle(ProductViewModel product) {
        // WIBOX_VOIP formats its description into a string resource, with empty text when the
        // description is null. WIBOX_TV, WIBOX_BOX and WIBOX_MAILBOX use the client label, and
        // every other type gets an empty title.
        if ("WIBOX_VOIP".equalsIgnoreCase(product.getType())) {
            return String.format(mActivity.getString(R.string.txt_wibox_voip_title_format),
                    product.getDes() != null ? product.getDes() : "");
        } else if ("WIBOX_TV".equalsIgnoreCase(product.getType()) ||
                "WIBOX_BOX".equalsIgnoreCase(product.getType()) ||
                "WIBOX_MAILBOX".equalsIgnoreCase(product.getType())) {
            return product.getClientLabel();
        }
        return "";
    }

    private void openBrowserWithLink(String url, String title) {
        // The link arrives from an asynchronous call, so the activity may be gone or finishing by
        // then. In that case the URL is dropped.
        if (mActivity != null && !mActivity.isFinishing()) {
            CustomTabActivityHelper.loadUrl(mActivity, url, false, title);
        }
    }

    private String getTypeOfSSOProduct(String productType) {
        // map the product type to its SSO key, then look up the matching site
        List<KeyValueItem> list = StaticDataProvider.Companion.getInstance(mActivity).getSso();
        // The type is upper-cased with the English locale before the lookup, so only upper-case
        // mapping keys can match.
        String keyTobeSearched = ProductsViewModelConverter.getProductSsoMapping().get(productType.toUpperCase(Locale.ENGLISH));
        if (keyTobeSearched != null) {
            for (KeyValueItem item : list) {
                // Keys are compared ignoring case, and the first matching item in the static list
                // wins.
                if (keyTobeSearched.equalsIgnoreCase(item.getKey())) {
                    return item.getValue();
                }
            }
        }
        // A missing mapping or a key absent from the list both give an empty string rather than
        // null.
        return "";
    }

}
