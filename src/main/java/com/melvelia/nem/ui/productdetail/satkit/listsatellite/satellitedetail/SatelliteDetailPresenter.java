/*
 * Opens the device dialer prefilled with a given number. The hosting activity serves both as the
 * presenter's view and as the launcher of the intent.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite.satellitedetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;

class SatelliteDetailPresenter extends AbsPresenter<Activity>
        implements SatelliteDetailContract.Presenter {

    SatelliteDetailPresenter(Activity activity, AbsFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void callClientService(String phoneNumber) {
        // ACTION_DIAL only fills in the number and the user still confirms the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        mActivity.startActivity(intent);
    }
}
