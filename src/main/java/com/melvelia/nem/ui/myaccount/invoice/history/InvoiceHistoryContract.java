/*
 * Pairs the invoice history screen, which shows either a list or an empty state, with a presenter
 * that loads the invoices.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

public class InvoiceHistoryContract {

    interface View extends Screen {
        void showInvoices(List<InvoiceHistoryViewModel> invoiceHistoryViewModels);

        void showEmptyView();
    }

    interface Presenter {
        void getInvoices();
    }
}
