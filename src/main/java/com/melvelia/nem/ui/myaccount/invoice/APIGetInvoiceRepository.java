/*
 * Fetches all invoices of a user over HTTP: the Retrofit interface is obtained from ApisManager
 * once, and each getInvoice call is run through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.myaccount.invoice;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.myaccount.invoice.domain.InvoiceRepository;
import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetInvoiceRepository implements InvoiceRepository {

    private final GetInvoiceAPI getInvoiceAPI;

    public APIGetInvoiceRepository() {
        getInvoiceAPI = ApisManager.getApi(GetInvoiceAPI.class);
    }

    @Override
    public Response<ListInvoiceAll> getInvoice(String userId) throws UseCaseException {
        // A fresh Call is built for each request, since a Retrofit Call can be executed only once.
        return HttpUtils.makeCall(getInvoiceAPI.getInvoice(userId));
    }
}
