/*
 * Answers invoice history requests without the network by reading Invoice objects from the raw
 * invoice_history JSON resource through ResourceUtil and wrapping them in a successful Response.
 * The userId argument is ignored, so every user gets the same list.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice;
import com.melvelia.nem.ui.myaccount.invoice.history.domain.InvoiceHistoryRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import java.util.List;

import retrofit2.Response;

public class FakeGetInvoiceHistoryRepository implements InvoiceHistoryRepository {

    private Activity mActivity;

    public FakeGetInvoiceHistoryRepository(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public Response<List<Invoice>> getInvoiceHistory(String userId) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectsFromJson(mActivity, R.raw.invoice_history, Invoice[].class));
    }
}
