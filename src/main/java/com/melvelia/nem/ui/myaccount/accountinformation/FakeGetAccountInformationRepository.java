/*
 * Returns a User parsed from the bundled raw JSON resource, wrapped as a successful Retrofit
 * response, in place of the HTTP repository.
 */
package com.melvelia.nem.ui.myaccount.accountinformation;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.login.domain.data.User;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationRepository;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationRequest;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetAccountInformationRepository implements GetAccountInformationRepository {

    private Activity context;

    public FakeGetAccountInformationRepository(Activity context){
        this.context = context;
    }

    /**
     * The request is never read, so every call yields the same user whatever id is asked for.
     */
    @Override
    public Response<User> getAccountInformation(GetAccountInformationRequest request) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_account_info, User.class));
    }
}
