/*
 * Displays one ADSL product. The factory stores the title and product id in the arguments, and
 * onCreateFinished builds the presenter and asks it to load the product for the signed-in user.
 * The presenter then calls showADSLProduct, which fills the text fields, reveals the root layout
 * and toggles the fixed-IP and improve-offer rows. Click handlers delegate navigation to the
 * presenter, except improve-offer, which opens its screen directly. The loaded product is kept in
 * mProduct so the fixed-IP click can check it again.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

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

public class ProductADSLFragment extends AbsFragment implements ProductADSLView {

    @BindView(R.id.txt_support_line)
    TextView txtSupportLine;
    @BindView(R.id.txt_type_line)
    TextView txtTypeLine;
    @BindView(R.id.txt_installation_address)
    TextView txtInstallationAddress;
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    @BindView(R.id.txt_buy_a_fix_ip)
    TextView txtBuyAFixIP;
    @BindView(R.id.divider_ip_fix)
    View dividerIPFix;
    @BindView(R.id.lay_improve_offer)
    LinearLayout layImproveOffer;
    @BindView(R.id.download_view_improveoffer)
    DownloadView improveOfferDownloadView;

    private ProductADSLPresenter mPresenter;
    private InternetProduct mProduct;

    /**
     * The argument keys "title" and "PRODUCT_ID" must match the reads in getPageTitle and
     * getProductId.
     */
    public static AbsFragment newInstance(String title, String productId) {
        ProductADSLFragment fragment = new ProductADSLFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("PRODUCT_ID", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getPageTitle();
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        mPresenter = new ProductADSLPresenter(this, this);
        // Must follow presenter creation; the user id comes from the inherited mAuthRepository.
        mPresenter.getProductADSL(getProductId(), mAuthRepository.getUserId());
    }

    /**
     * Falls back to an empty title when the fragment has no arguments or no title key.
     */
    public String getPageTitle() {
        if (getArguments() != null && getArguments().containsKey("title")) {
            return getArguments().getString("title");
        }
        return "";
    }

    private String getProductId() {
        return getArguments().getString("PRODUCT_ID");
    }

    @Override
    public void showImproveOffer(String migrationForm) {
        layImproveOffer.setVisibility(View.VISIBLE);
        improveOfferDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(migrationForm),
                this);
    }

    @Override
    public void hideImproveOffer() {
        layImproveOffer.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_improve_offer)
    public void onImproveOfferClicked() {
        new HomeFragmentTransaction(getActivity())
                .add(ImproveOfferFragment.newInstance(getProductId()));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.adsl_product_fragment;
    }

    @Override
    protected String getScreenName() {
        return "ADSL_Main_Screen";
    }

    @OnClick(R.id.txt_buy_a_fix_ip)
    void onBuyAFixIPClicked() {
        if (mProduct != null && isProductContainIP(mProduct)) {
            mPresenter.showListFixIPScreen(txtBuyAFixIP.getText().toString());
        }
    }

    @OnClick(R.id.txt_move_relocation)
    void onMoveAndRelocationClicked() {
        mPresenter.showMoveAndRelocationScreen();
    }

    @OnClick(R.id.txt_information_and_help)
    void onInformationAndSupportClicked() {
        mPresenter.showInformationAndSupportInBrowser();
    }


    @Override
    public void showADSLProduct(InternetProduct product) {
        mProduct = product;
        if (product != null) {
            // For example, a support phone that is null or "" shows the shared unavailable string
            // instead.
            if (StringUtil.isNullOrEmpty(product.getSupportPhone())) {
                txtSupportLine.setText(R.string.COMMON_unavailable);
            } else {
                txtSupportLine.setText(product.getSupportPhone());
            }
            txtTypeLine.setText(product.getType());
            txtInstallationAddress.setText(product.getContact().getIdentityInfoPlusAddress2());
            layRoot.setVisibility(View.VISIBLE);

            if (isProductContainIP(product)) {
                displayShowIPFixItem();
            } else {
                hideIPFixItem();
            }

            // A null or empty migration form hides the improve-offer row; any other value shows
            // it, with a download link built from that value.
            if (product.getMigrationForm() == null || product.getMigrationForm().isEmpty()) {
                hideImproveOffer();
            } else {
                showImproveOffer(product.getMigrationForm());
            }

        }
    }

    /**
     * Reads mProduct, which showADSLProduct assigns before calling this, and relies on
     * isProductContainIP having confirmed a non-empty IP list. For example, one IP picks the
     * singular label, and two or more pick the plural one.
     */
    private void displayShowIPFixItem() {

        if (isHavingOneIP(mProduct)) {
            txtBuyAFixIP.setText(R.string.adsl_ip_fix);
        } else {
            txtBuyAFixIP.setText(R.string.adsl_ip_fixs);
        }

        txtBuyAFixIP.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_right_24dp, null),
                null);
        dividerIPFix.setVisibility(View.VISIBLE);
        txtBuyAFixIP.setVisibility(View.VISIBLE);
    }

    private void hideIPFixItem() {
        txtBuyAFixIP.setVisibility(View.GONE);
        dividerIPFix.setVisibility(View.GONE);
    }

    /**
     * True only when the subscriptions and their IP list are both non-null and the list has at
     * least one entry.
     */
    private static boolean isProductContainIP(InternetProduct product) {
        return product.getSubscriptions() != null &&
                product.getSubscriptions().getIPs() != null &&
                !product.getSubscriptions().getIPs().isEmpty();
    }

    /**
     * Dereferences subscriptions and IPs without checks, so call it only after isProductContainIP
     * returned true.
     */
    private static boolean isHavingOneIP(InternetProduct product) {
        return product.getSubscriptions().getIPs().size() == 1;
    }

    @Override
    public void retryUseCase(Class c) {
        mPresenter.getProductADSL();
    }
}
