/*
 * Supplies a user's invoice history from the invoices endpoint: the constructor obtains the
 * Retrofit interface from ApisManager once, and each request runs a new Call through
 * HttpUtils.makeCall and returns the resulting Response as is.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice;
import com.melvelia.nem.ui.myaccount.invoice.history.domain.InvoiceHistoryRepository;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

class APIGetInvoiceHistoryRepository implements InvoiceHistoryRepository {

    private final GetInvoiceHistoryAPI getInvoiceHistoryAPI;

    public APIGetInvoiceHistoryRepository() {
        getInvoiceHistoryAPI = ApisManager.getApi(GetInvoiceHistoryAPI.class);
    }

    @Override
    public Response<List<Invoice>> getInvoiceHistory(String userId) throws UseCaseException {
        return HttpUtils.makeCall(getInvoiceHistoryAPI.getInvoiceHistory(userId));
    }
}
