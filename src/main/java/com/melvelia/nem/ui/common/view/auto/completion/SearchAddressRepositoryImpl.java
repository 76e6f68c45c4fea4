/*
 * Builds a SearchAddressAPI call through ApisManager and runs it with HttpUtils.makeCall, passing
 * its result or UseCaseException straight back to the caller.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.common.view.auto.completion.domain.SearchAddressAPI;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.ArrayList;

import retrofit2.Response;

class SearchAddressRepositoryImpl implements SearchAddressRepository {

  @Override
  public Response<ArrayList<AddressItem>> searchAddress(String keywords) throws UseCaseException {

    return HttpUtils.makeCall(
        ApisManager.getApi(SearchAddressAPI.class)
                   .searchAddress(keywords));

  }

}
