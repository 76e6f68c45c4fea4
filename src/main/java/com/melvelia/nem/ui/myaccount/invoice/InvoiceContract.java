package com.melvelia.nem.ui.myaccount.invoice;

import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll;
import com.melvelia.nem.usecase.Screen;

public interface InvoiceContract {

    interface View extends Screen {
        void displayListInvoice(ListInvoiceAll invoices);
    }

    interface Presenter {
        void getInvoice(String userId);

        /**
         * invoiceIds is one String that carries the ids to open.
         */
        void openWiboxInvoice(String userId, String invoiceIds);
    }

}
