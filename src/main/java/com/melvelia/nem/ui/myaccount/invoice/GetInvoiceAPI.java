/*
 * Retrofit declaration of the GET request for a user's invoices, with the all=true query fixed in
 * the path.
 */
package com.melvelia.nem.ui.myaccount.invoice;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetInvoiceAPI {

    @GET("users/{userId}/invoices?all=true")
    Call<ListInvoiceAll> getInvoice(@Path("userId") String userId);
}
