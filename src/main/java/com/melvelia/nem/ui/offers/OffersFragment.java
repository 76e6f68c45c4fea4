/*
 * A fragment screen with one text field and one button. The button pushes another OffersFragment
 * onto the activity's back stack, a retry request writes the given class into the text field, and
 * back presses are consumed by showing the home screen.
 */
package com.melvelia.nem.ui.offers;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

public class OffersFragment extends AbsFragment {
    @BindView(R.id.txt_received_data)
    TextView txtReceivedData;

    @Override
    protected String getScreenName() {
        return "TRUNK_Base";
    }

    public static Fragment newInstance() {
        return new OffersFragment();
    }

    /**
     * Uses add with the back-stack name "offer", so the existing fragment stays underneath the new
     * one.
     */
    @OnClick(R.id.btn_expired_token)
    public void onExpiredTokenClicked() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.lay_fragment_container, newInstance())
                .addToBackStack("offer")
                .commit();
    }

    @Override
    public void retryUseCase(Class c) {
        txtReceivedData.setText(c.toString());
    }

    @Override
    public boolean onBackPress() {
        showHomeScreen();
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return "Offers";
    }
}
