/*
 * Shows the current download and upload consumption of one subscription under a dated subtitle.
 * The Subscription arrives as a parcelable argument. getScreenTitle reads it into mSubcription and
 * puts its name into the title. onCreateFinished passes that field to a new presenter and asks it
 * for the figures, which come back through showConsumeTrafficInfo.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.consumetrafficnoctambule;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;

public class SatKitConsumeTrafficNoctambuleFragment extends AbsFragment implements SatKitConsumeTrafficNoctambuleContract.View {
    @BindView(R.id.txt_consume_traffic_date)
    TextView txtConsumeTrafficDate;
    @BindView(R.id.txt_download_value)
    TextView txtDownloadValue;
    @BindView(R.id.txt_upload_value)
    TextView txtUploadValue;
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    private Subscription mSubcription;
    SatKitConsumeTrafficNoctambulePresenter mPresenter;

    public static Fragment newInstance(Subscription item) {
        Fragment fragment = new SatKitConsumeTrafficNoctambuleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBSCRIPTION_ITEM", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getScreenTitle() {
        // mSubcription is assigned only here, so the presenter built in onCreateFinished receives
        // whatever this field holds at that moment.
        mSubcription = getArguments().getParcelable("SUBSCRIPTION_ITEM");
        // The title resource is a format string into which the subscription name is substituted.
        return String.format(
                getString(R.string.noctambule_traffic_consomme_title),
                mSubcription.getName()
        );
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        mPresenter = new SatKitConsumeTrafficNoctambulePresenter(this, this, mSubcription);
        mPresenter.getConsumeTrafficInfo();
    }

    @Override
    public void showConsumeTrafficInfo(String subtitle, String downloadValue, String uploadValue) {
        // The root becomes visible just before the three texts are set.
        layRoot.setVisibility(View.VISIBLE);
        txtConsumeTrafficDate.setText(subtitle);
        txtDownloadValue.setText(downloadValue);
        txtUploadValue.setText(uploadValue);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sat_kit_consume_traffic_noctambule_fragment;
    }

    @Override
    protected String getScreenName() {
        return "SAT_Consume_Traffic_Noctambule";
    }
}
