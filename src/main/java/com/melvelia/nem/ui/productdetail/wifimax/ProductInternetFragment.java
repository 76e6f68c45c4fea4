/*
 * Shows an internet product's detail screen: the installation address, an optional coupon PDF
 * download and an optional upgrade offer, plus links to the upgrade screen and to help. Subclasses
 * supply the presenter, the page title, how the product is requested and how the upgrade offer is
 * shown or hidden. On creation the presenter is fetched and the product is requested. The
 * presenter later calls showProductDetail with the result, which fills the views.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.improveoffer.ImproveOfferFragment;
import com.melvelia.nem.utils.StringUtil;

public abstract class ProductInternetFragment extends AbsFragment implements ProductInternetContract.View {

    protected ProductInternetPresenter presenter;

    @BindView(R.id.txt_installation_address)
    TextView txtInstallationAddress;

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownloadView;

    @BindView(R.id.lay_coupon)
    View layCoupon;

    @BindView(R.id.lay_improve_offer)
    protected LinearLayout layImproveOffer;

    @BindView(R.id.download_view_improveoffer)
    protected DownloadView improveOfferDownloadView;


    @BindView(R.id.divider_coupon)
    View dividerCoupon;

    @BindView(R.id.lay_root)
    LinearLayout layRoot;

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The presenter must be set before getProduct, since subclasses load the product through
        // it.
        presenter = getPresenter();
        getProduct();
    }

    @Override
    protected String getScreenTitle() {
        return getPageTitle();
    }


    @OnClick(R.id.txt_improve_offer)
    public void onImproveOfferClicked() {
        // Reads the PRODUCT_ID argument, so the fragment must have been created with arguments
        // that hold that key.
        new HomeFragmentTransaction(getActivity()).add(ImproveOfferFragment.newInstance(getArguments().getString("PRODUCT_ID")));
    }

    @OnClick(R.id.txt_information_and_help)
    void onInformationAndSupportClicked() {
        presenter.showInformationAndSupportInBrowser();
    }

    @Override
    public void retryUseCase(Class screen) {
        // Whatever screen class is given, a retry simply requests the product again.
        getProduct();
    }

    @Override
    public void showProductDetail(InternetProduct internetProduct) {
        // A null product leaves the views untouched, so the root layout is not set visible.
        if (internetProduct != null) {
            txtInstallationAddress.setText(internetProduct.getContact().getIdentityInfoPlusAddress2());
            // The coupon row and its divider show only when a churn coupon PDF link is present; an
            // empty string counts as absent.
            if (StringUtil.isNullOrEmpty(internetProduct.getChurnCouponPdf())) {
                layCoupon.setVisibility(View.GONE);
                dividerCoupon.setVisibility(View.GONE);
            } else {
                layCoupon.setVisibility(View.VISIBLE);
                dividerCoupon.setVisibility(View.VISIBLE);
                pdfDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(internetProduct.getChurnCouponPdf()), this);
            }

            layRoot.setVisibility(View.VISIBLE);
            // A null or empty migration form hides the upgrade offer; otherwise the subclass shows
            // it using the form value.
            if (internetProduct.getMigrationForm() == null || internetProduct.getMigrationForm().isEmpty()) {
                hideImproveOffer();
            } else {
                showImproveOffer(internetProduct.getMigrationForm());
            }
        }
    }

    public abstract void showImproveOffer(String migrationForm);

    public abstract void hideImproveOffer();

    protected abstract String getPageTitle();

    protected abstract ProductInternetPresenter getPresenter();

    protected abstract void getProduct();

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_product_fragment;
    }
}
