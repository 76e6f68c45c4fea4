/*
 * Main fiber product screen. It reads the product id from its arguments, shows the Wibox offer row
 * only for that customer type and asks FiberInfoPresenter to load the product. showFiberInfo then
 * fills in the port and box section, the churn coupon download and the improve-offer download, and
 * hides each one whose data is missing. Clicks go to the presenter, except the improve-offer link,
 * which opens ImproveOfferFragment directly.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.improveoffer.ImproveOfferFragment;
import com.melvelia.nem.utils.StringUtil;

public class FiberInfoFragment extends AbsFragment implements FiberInfoContract.View {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.layout_optional_content)
    LinearLayout optionalContainer;

    @BindView(R.id.txt_number_of_boitier_fiber)
    TextView txtBoxNumberFiber;

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownloadView;

    @BindView(R.id.lay_coupon)
    View layCoupon;

    @BindView(R.id.divider_coupon)
    View dividerCoupon;

    @BindView(R.id.lay_port)
    View layPort;

    @BindView(R.id.lay_improve_offer)
    LinearLayout layImproveOffer;

    @BindView(R.id.download_view_improveoffer)
    DownloadView improveOfferDownloadView;

    @BindView(R.id.lay_wibox_offer_detail)
    LinearLayout layWiboxOfferDetail;

    FiberInfoPresenter presenter;
    private String productId;

    /**
     * Stores the product name as the screen title and the product id that drives the load.
     */
    public static AbsFragment newInstance(String productName, String productId) {
        Bundle arguments = new Bundle();
        arguments.putString("title", productName);
        arguments.putString("PRODUCT_ID", productId);
        FiberInfoFragment fragment = new FiberInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        if (getArguments() != null) {
            if (getArguments().containsKey("PRODUCT_ID")) {
                productId = getArguments().getString("PRODUCT_ID");
                presenter = new FiberInfoPresenter(this, this);
                // The constant comes first and the comparison ignores case, so a null customer
                // type hides the Wibox row instead of throwing.
                if ("WIBOX".equalsIgnoreCase(AuthRepository.getInstance().getCustomerType())) {
                    layWiboxOfferDetail.setVisibility(View.VISIBLE);
                } else {
                    layWiboxOfferDetail.setVisibility(View.GONE);
                }
                // Loading happens only inside the PRODUCT_ID check, after the presenter exists, so
                // without that key nothing is requested.
                loadFiberInfo();
            }
        }

    }

    private void loadFiberInfo() {
        presenter.getFiberInfo(productId);
    }

    @Override
    protected String getScreenTitle() {
        // Falls back to an empty title when there are no arguments or no title key.
        if (isContainPageTitle()) {
            return getArguments().getString("title");
        }
        return "";
    }

    private boolean isContainPageTitle() {
        return getArguments() != null && getArguments().containsKey("title");
    }


    @Override
    public void showFiberInfo(InternetProduct fibreProduct) {
        // A null product is passed on as is, and each helper checks for it and hides its own
        // section.
        showPort(fibreProduct);
        showDownloadCoupon(fibreProduct);
        container.setVisibility(View.VISIBLE);

        // A null or empty migration form URL hides the improve-offer section, and otherwise that
        // URL becomes its download link.
        if (fibreProduct == null || fibreProduct.getMigrationForm() == null || fibreProduct.getMigrationForm().isEmpty()) {
            hideImproveOffer();
        } else {
            showImproveOffer(fibreProduct.getMigrationForm());
        }
    }

    private void showPort(InternetProduct fibreProduct) {
        // Without a configuration, both the optional section and the port row are hidden and the
        // box number text is left untouched.
        if (fibreProduct == null || fibreProduct.getConfiguration() == null) {
            optionalContainer.setVisibility(View.GONE);
            layPort.setVisibility(View.GONE);
            return;
        }

        if (fibreProduct.getConfiguration() != null) {
            // A port of 2 shows the optional section, while 0 or a negative value hides it.
            if (fibreProduct.getConfiguration().getPort() > 0)
                optionalContainer.setVisibility(View.VISIBLE);
            else
                optionalContainer.setVisibility(View.GONE);

            // A null or empty box number shows the unavailable string instead.
            if (StringUtil.isNullOrEmpty(fibreProduct.getConfiguration().getBoxNumber())) {
                txtBoxNumberFiber.setText(R.string.COMMON_unavailable);
            } else {
                txtBoxNumberFiber.setText(fibreProduct.getConfiguration().getBoxNumber());
            }
        }

    }

    private void showDownloadCoupon(InternetProduct fibreProduct) {
        // The coupon row and its divider are toggled together, so the divider never shows without
        // the coupon.
        if (fibreProduct == null || StringUtil.isNullOrEmpty(fibreProduct.getChurnCouponPdf())) {
            layCoupon.setVisibility(View.GONE);
            dividerCoupon.setVisibility(View.GONE);
        } else {
            layCoupon.setVisibility(View.VISIBLE);
            dividerCoupon.setVisibility(View.VISIBLE);
            // The download view is set up with a direct-link PDF creator for the churn coupon URL,
            // together with this fragment.
            pdfDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(fibreProduct.getChurnCouponPdf()), this);
        }
    }

    @Override
    public void showImproveOffer(String migrationFormUrl) {
        layImproveOffer.setVisibility(View.VISIBLE);
        // The download view is initialised again each time the section is shown, with the
        // migration form URL as a direct PDF link.
        improveOfferDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(migrationFormUrl), this);
    }

    @Override
    public void hideImproveOffer() {
        layImproveOffer.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_improve_offer)
    public void onImproveOfferClicked() {
        // Reads the product id from the arguments rather than the field, which holds the same
        // value once onCreateFinished has run.
        new HomeFragmentTransaction(getActivity()).add(ImproveOfferFragment.newInstance(getArguments().getString("PRODUCT_ID")));
    }

    @OnClick(R.id.txt_row_number_of_port)
    void onClickNumberOfPort() {
        // The port number comes from the product the presenter loaded last.
        presenter.openPortNumberScreen();
    }

    @OnClick(R.id.txt_offer_detail)
    void onWiboxOfferDetailClicked() {
        presenter.getWiboxSsoOfferDetail();
    }

    @OnClick(R.id.txt_information_and_help)
    void openInfoAndHelp() {
        presenter.openInfoAndHelpPage();
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        // Reloads the fiber product whatever use case class is passed.
        loadFiberInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fiber_info_fragment;
    }

    @Override
    protected String getScreenName() {
        return "FIBER_Main_Screen";
    }


}
