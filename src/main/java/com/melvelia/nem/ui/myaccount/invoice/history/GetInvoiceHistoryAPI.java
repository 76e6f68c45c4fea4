/*
 * Retrofit declaration of the GET request for a user's invoice history, answered as a list of
 * Invoice objects.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetInvoiceHistoryAPI {

    @GET("users/{userId}/invoices")
    Call<List<Invoice>> getInvoiceHistory(@Path("userId") String userId);
}
