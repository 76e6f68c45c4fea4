/*
 * Screen that loads giga purchase details for one satellite subscription and passes the purchase
 * on to an order preview. The fragment reads a SatelliteSubscriptionParameter from its arguments,
 * builds a BuyGigaPresenter and asks it for info. The presenter's reply comes back through
 * showGigaInfo, which fills the texts and reveals the root layout. Pressing the buy button sends
 * the stored product name and subscription id back to the presenter.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.buygiga;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteSubscriptionParameter;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;

public class BuyGigaFragment extends AbsFragment implements BuyGigaContract.View {
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.txt_buy_giga_msg)
    TextView txtBuyGigaMsg;
    @BindView(R.id.txt_buy_giga_price)
    TextView txtBuyGigaPrice;
    @BindView(R.id.lay_root)
    RelativeLayout layRoot;
    private BuyGigaContract.Presenter presenter;
    private String subscriptionId;
    private String extraType;
    private String productName;

    public static Fragment newInstance(SatelliteSubscriptionParameter item) {
        BuyGigaFragment fragment = new BuyGigaFragment();
        Bundle bundle = new Bundle();
        // Stores the parameter under the GIGA_INFO key, which getBundleData and getScreenTitle
        // read back.
        bundle.putParcelable("GIGA_INFO", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_buy_giga_fragment;
    }

    @Override
    protected String getScreenName() {
        return "SAT_Buy_Giga_Booster";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The presenter is created, and info requested, only when arguments are present.
        if (getArguments() != null) {
            getBundleData();
            presenter = new BuyGigaPresenter(this, this);
            getGigaInfo();
        }
    }

    private void getGigaInfo() {
        presenter.getGigaInfo(subscriptionId, extraType);
    }

    /**
     * Copies the id, type and product name out of the parameter; if the parameter is null, all
     * three fields stay null and are passed on as null.
     */
    private void getBundleData() {
        SatelliteSubscriptionParameter item = getArguments().getParcelable("GIGA_INFO");
        if (item != null) {
            subscriptionId = item.getSubscriptionId();
            extraType = item.getType();
            productName = item.getProductName();
        }
    }

    @Override
    protected String getScreenTitle() {
        if (getArguments().getParcelable("GIGA_INFO") != null) {
            return ((SatelliteSubscriptionParameter) getArguments().getParcelable("GIGA_INFO")).getSubscriptionName();
        } else {
            return "";
        }
    }

    @OnClick(R.id.btn_buy)
    public void onBuyGigaClick() {
        presenter.showPreviewOrderScreen(productName, subscriptionId);
    }

    @Override
    public void showGigaInfo(GigaExtraInfoResponse giagInfo) {
        // The price shown is that of the first extra in the response, and the root is made visible
        // only after both texts are set.
        txtBuyGigaMsg.setText(giagInfo.getPurchaseInformation());
        txtBuyGigaPrice.setText(giagInfo.getExtras().get(0).getPriceDisplay());
        layRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryUseCase(Class useCase) {
        // After the base retry handling, the info request is sent again with the same id and type,
        // whatever use case class is passed.
        super.retryUseCase(useCase);
        getGigaInfo();
    }
}
