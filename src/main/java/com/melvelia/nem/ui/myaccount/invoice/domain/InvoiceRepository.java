/*
 * Source of a user's invoice list, returning the raw Response and signalling failures as
 * UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.invoice.domain;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface InvoiceRepository {

    Response<ListInvoiceAll> getInvoice(String userId) throws UseCaseException;

}
