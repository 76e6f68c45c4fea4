/*
 * Shows a VoIP product's emergency city and zip code, and opens the edit screen when that text is
 * tapped. onCreateFinished builds a ProductDetailRequest from the fragment arguments and asks
 * VoIPEmergencyCityPresenter for the data. The presenter answers through showEmergencyCity, which
 * stores the city and reveals the root layout. While resumed, the fragment is registered on the
 * default EventBus, so an EmergencyCity posted there replaces the shown value.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.VoIPModifyEmergencyCityFragment;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoIPEmergencyCityFragment extends AbsFragment implements VoIPEmergencyCityContract.View{

    @BindView(R.id.txt_city_zipcode)
    TextView txtCityZipCode;

    @BindView(R.id.lay_root)
    View layRoot;

    private ProductDetailRequest mRequest;

    private VoIPEmergencyCityContract.Presenter mPresenter;

    private EmergencyCity mEmergencyCity;

    public static VoIPEmergencyCityFragment newInstance(String title, String productId, String voipUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("PRODUCT_ID", productId);
        bundle.putString("VOIP_USER_ID", voipUserId);

        VoIPEmergencyCityFragment fragment = new VoIPEmergencyCityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the last stored city, which is null until showEmergencyCity has run.
     */
    @OnClick(R.id.txt_city_zipcode)
    public void onCityZipCodeClicked() {
        new HomeFragmentTransaction(getActivity())
                .add(VoIPModifyEmergencyCityFragment.newInstance(getProductId(), mEmergencyCity));
    }

    /**
     * EventBus delivers EmergencyCity events here only between onResume and onStop. The value is
     * stored as well as shown, so a later tap edits the new city.
     */
    @Subscribe
    public void onEmergencyCityChanged(EmergencyCity emergencyCity) {
        showEmergencyCity(emergencyCity);
    }

    @Override
    protected String getScreenTitle() {
        if (getArguments() != null && getArguments().containsKey("title")) {
            return getArguments().getString("title");
        }
        return "";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The root stays hidden until a non-null city is displayed, so the layout is not seen
        // before data arrives.
        layRoot.setVisibility(View.GONE);
        // Without a product id, no request or presenter is created. The layout then stays hidden
        // and retryUseCase does nothing.
        if (getArguments() != null && getArguments().containsKey("PRODUCT_ID")) {
            mRequest = new ProductDetailRequest(getArguments().getString("PRODUCT_ID"), getArguments().getString("VOIP_USER_ID"));
            mPresenter = new VoIPEmergencyCityPresenter(this, this);
            mPresenter.getEmergencyCity(mRequest);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run again without an onStop in between, and EventBus rejects registering
        // the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        // Hides the layout again and reloads only if onCreateFinished built the request and
        // presenter.
        layRoot.setVisibility(View.GONE);
        if (mRequest != null && mPresenter != null) {
            mPresenter.getEmergencyCity(mRequest);
        }
    }

    @Override
    public void showEmergencyCity(EmergencyCity emergencyCity) {
        mEmergencyCity = emergencyCity;
        displayEmergencyCity(emergencyCity);
    }

    private void displayEmergencyCity(EmergencyCity emergencyCity) {
        // A null city leaves the view unchanged, including a still-hidden root layout.
        if (emergencyCity != null) {
            String cityZipCode;
            // The empty-text resource is used only when both parts are null or empty; if just one
            // is set, the format string still receives both values.
            if (StringUtil.isNullOrEmpty(emergencyCity.getCity()) && StringUtil.isNullOrEmpty(
                    emergencyCity.getZipCode())) {
                cityZipCode = getString(R.string.voip_emergency_city_empty_city_zip_code);
            } else {
                cityZipCode = String.format(getString(R.string.voip_emergency_city_text_format), emergencyCity.getCity(),
                        emergencyCity.getZipCode());
            }
            txtCityZipCode.setText(cityZipCode);
            layRoot.setVisibility(View.VISIBLE);
        }
    }

    private String getProductId() {
        if (getArguments() != null && getArguments().containsKey("PRODUCT_ID")) {
            return getArguments().getString("PRODUCT_ID");
        }

        // Empty string when the arguments or the key are missing.
        return "";
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Emergency_City";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_emergency_city_fragment;
    }
}
