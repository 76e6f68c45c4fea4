/*
 * Creates the download for one invoice PDF. The invoice is fetched by id and saved under a name
 * built from the given date.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;

public class InvoicesPdfDownloadCreaterImpl extends AbsDownloadCreaterImpl {
    private String mInvoicesId;
    private String mDate;

    public InvoicesPdfDownloadCreaterImpl(String invoiceId, String date) {
        mInvoicesId = invoiceId;
        mDate = date;
    }

    @Override
    public String getDownloadUrl() {
        StringBuilder builder = new StringBuilder(WsUrls.buildUrl());
        String userId = AuthRepository.getInstance().getUserId();
        // With user 12 and invoice 7, this appends users/12/invoices/7 directly after the base
        // URL.
        builder.append("users/").append(userId).append("/invoices/").append(mInvoicesId);
        return builder.toString();
    }


    @Override
    protected String getFileName() {
        // The date string is used as given, so two invoices with the same date text get the same
        // file name.
        return "Facture_" + mDate + ".pdf";
    }
}
