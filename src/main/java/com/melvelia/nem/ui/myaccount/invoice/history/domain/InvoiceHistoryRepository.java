/*
 * Abstracts the source of invoice history: given a user id, it returns a Retrofit response of
 * invoices or throws UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.invoice.history.domain;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface InvoiceHistoryRepository {

    Response<List<Invoice>> getInvoiceHistory(String userId) throws UseCaseException;
}
