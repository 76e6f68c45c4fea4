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
         * site is the single sign-on site key of the Wibox invoices.
         */
        void openWiboxInvoice(String userId, String site);
    }

}
