/*
 * Wraps an invoice-history lookup as an AbsUseCase whose result is the raw Retrofit response
 * holding a list of invoices. Both the repository and the user id are fixed in the constructor, so
 * each instance fetches for exactly one user.
 */
package com.melvelia.nem.ui.myaccount.invoice.history.domain;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class GetInvoiceHistoryUsecase extends AbsUseCase<Response<List<Invoice>>> {

    private InvoiceHistoryRepository invoiceHistoryRepository;
    private String userId;

    public GetInvoiceHistoryUsecase(InvoiceHistoryRepository invoiceHistoryRepository, String userId) {
        this.invoiceHistoryRepository = invoiceHistoryRepository;
        this.userId = userId;
    }

    @Override
    public AbsUseCase.Method getMethod() {
        return AbsUseCase.Method.GET;
    }

    @Override
    protected Response<List<Invoice>> executeBackgroundWork()
            throws UseCaseException, IOException {
        // Passes the stored userId straight to the repository and returns its response unchanged;
        // any UseCaseException the repository throws propagates to the caller.
        return invoiceHistoryRepository.getInvoiceHistory(userId);
    }
}
