/*
 * Shows the price of a fixed IP for an ADSL product and offers two ways to receive the purchase
 * form. The arguments set by newInstance carry the product id and a product-info PDF link. Once
 * creation finishes, the fragment builds its presenter and asks it for the price using the
 * signed-in user id. The presenter calls back showBuyAFixIPInfo, which fills in the price, makes
 * the root layout visible and, when a link was given, sets up the PDF download view. The email and
 * letter clicks, and any retry, go back through the presenter.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.utils.StringUtil;

public class BuyAFixIPFragment extends AbsFragment implements BuyAFixIPView {

    @BindView(R.id.txt_buy_a_fix_ip_price)
    TextView txtBuyAFixIPPrice;

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownloadView;

    @BindView(R.id.lay_root)
    LinearLayout layRoot;

    private BuyAFixIPPresenter presenter;

    /**
     * Both values are stored under fixed keys that the getters below read back. A null productInfo
     * is still stored under its key, so the key check alone does not prove that a link is present.
     */
    public static AbsFragment newInstance(String productId, String productInfo) {

        BuyAFixIPFragment fragment = new BuyAFixIPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", productId);
        bundle.putString("PRODUCT_INFO", productInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected String getScreenName() {
        return "ADSL_Buy_IP";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adsl_buy_a_fix_ip_fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        // The presenter must exist before getIPPrice runs, because that call goes through it.
        presenter = new BuyAFixIPPresenter(this, this);

        getIPPrice();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.buy_a_fix_ip_title);
    }

    private void getIPPrice() {
        // Without a product id no request is made, so no price is shown.
        if (isContainProductId()) {
            presenter.getBuyAFixIPInfo(mAuthRepository.getUserId(), getProductId());
        }
    }

    private String getProductId() {
        return getArguments().getString("PRODUCT_ID");
    }

    private boolean isContainProductId() {
        return getArguments() != null && getArguments().containsKey("PRODUCT_ID");
    }


    @OnClick(R.id.txt_receive_via_email)
    void onReceiveFormViaEmailClicked() {
        presenter.receivePurchaseFormViaEmail(getProductId());
    }

    @OnClick(R.id.txt_receice_via_letter)
    void onReceiveFormViaLetterClicked() {
        presenter.receivePurchaseFormViaLetter(getProductId());
    }

    @Override
    public void showBuyAFixIPInfo(BuyAFixIPInfo buyAFixIPInfo) {
        // A null info, such as the missing body of an unsuccessful response, leaves the screen
        // unchanged.
        if (buyAFixIPInfo != null) {

            txtBuyAFixIPPrice.setText(getFormattedPrice(buyAFixIPInfo));
            layRoot.setVisibility(View.VISIBLE);

            if (isContainProductInfoUrl()) {
                pdfDownloadView.initialize(
                        new DirectLinkPdfDownloadCreatorImpl(getProductInfoUrl()), this);
            }
        }
    }


    @Override
    public void retryUseCase(Class useCaseClass) {
        // A failed use case of any class is retried by asking for the price again.
        getIPPrice();

    }

    private boolean isContainProductInfoUrl() {
        return getArguments() != null && getArguments().containsKey("PRODUCT_INFO");
    }

    private String getProductInfoUrl() {
        return getArguments().getString("PRODUCT_INFO");
    }


    private String getFormattedPrice(BuyAFixIPInfo buyAFixIPInfo) {
        String value = StringUtil.formatPrice(buyAFixIPInfo.getValue());

        // With a null or empty unit, only the formatted value is shown. With unit "month", the
        // string resource is filled with the formatted value, then "month".
        return StringUtil.isNullOrEmpty(buyAFixIPInfo.getUnit()) ?
                value :
                String.format(
                        getString(R.string.subscribe_option_subscription_price),
                        value,
                        buyAFixIPInfo.getUnit());

    }

}
