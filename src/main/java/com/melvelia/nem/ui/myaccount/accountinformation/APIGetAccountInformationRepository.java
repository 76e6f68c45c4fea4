/*
 * Fetches the user's details over HTTP by calling the Retrofit endpoint with the request's user
 * id, then hands the call to HttpUtils.makeCall to produce the response.
 */
package com.melvelia.nem.ui.myaccount.accountinformation;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.login.domain.data.User;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationRepository;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetAccountInformationRepository implements GetAccountInformationRepository {


    /**
     * The API instance is created once per repository, by asking ApisManager for one built with
     * header version 4.11.
     */
    private final GetAccountInformationAPI accountInformationAPI = ApisManager.getApiWithHeaderVersion(
            GetAccountInformationAPI.class, "4.11");

    @Override
    public Response<User> getAccountInformation(GetAccountInformationRequest request) throws UseCaseException {

        return HttpUtils.makeCall(accountInformationAPI.getAccountInformation(request.getUserId()));
    }
}
