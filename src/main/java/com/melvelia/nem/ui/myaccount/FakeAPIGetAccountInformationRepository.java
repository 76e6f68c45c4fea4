/*
 * Serves the account menu entries from a bundled raw JSON resource rather than a network call, and
 * wraps the parsed array in a successful Retrofit response.
 */
package com.melvelia.nem.ui.myaccount;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.myaccount.domain.MyAccountInformationItem;
import com.melvelia.nem.ui.myaccount.domain.MyAccountInformationRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import java.util.List;

import retrofit2.Response;

class FakeAPIGetAccountInformationRepository implements MyAccountInformationRepository {

    private final Activity mActivity;

    FakeAPIGetAccountInformationRepository(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The userId is ignored, so every call reads and parses the same resource through the activity
     * and returns the same entries for any user.
     */
    @Override
    public Response<List<MyAccountInformationItem>> getInformation(String userId) throws UseCaseException {
        return Response.success(
                ResourceUtil.readObjectsFromJson(mActivity, R.raw.my_account_information, MyAccountInformationItem[].class)
        );
    }
}
