/*
 * Abstracts the address search call: given keywords, it returns the raw Retrofit response with the
 * matching AddressItem list, or throws UseCaseException.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.ArrayList;

import retrofit2.Response;

public interface SearchAddressRepository {
  Response<ArrayList<AddressItem>> searchAddress(String keywords) throws UseCaseException;

}
