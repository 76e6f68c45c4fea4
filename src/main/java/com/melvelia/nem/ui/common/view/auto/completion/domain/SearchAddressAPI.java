/*
 * Declares a Retrofit GET to "address" that sends the keywords as the "search" query parameter and
 * returns a list of AddressItem.
 */
package com.melvelia.nem.ui.common.view.auto.completion.domain;

import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchAddressAPI {
    @GET("address")
    Call<ArrayList<AddressItem>> searchAddress(@Query("search") String keywords);
}
