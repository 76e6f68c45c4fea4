/*
 * Fetches a user's invoices in the background: the repository and user id are fixed at
 * construction, and executeBackgroundWork returns the repository's Response unchanged, reporting
 * the request as a GET.
 */
package com.melvelia.nem.ui.myaccount.invoice.domain;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetInvoiceUseCase extends AbsUseCase<Response<ListInvoiceAll>> {

    private InvoiceRepository invoiceRepository;
    private String userId;

    public GetInvoiceUseCase(InvoiceRepository repository, String userId) {
        this.invoiceRepository = repository;
        this.userId = userId;
    }

    @Override
    protected Response<ListInvoiceAll> executeBackgroundWork() throws UseCaseException, IOException {
        return invoiceRepository.getInvoice(userId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
