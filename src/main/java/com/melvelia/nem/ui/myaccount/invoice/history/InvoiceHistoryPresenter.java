/*
 * Loads the signed-in user's invoice history through a use case and turns it into view models for
 * the screen, in the reverse of Invoice's natural order. When no invoices come back, it asks the
 * screen for the empty view instead.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice;
import com.melvelia.nem.ui.myaccount.invoice.history.domain.GetInvoiceHistoryUsecase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class InvoiceHistoryPresenter extends AbsPresenter<InvoiceHistoryContract.View> implements InvoiceHistoryContract.Presenter {

    /**
     * Holds the last response body; it is the same list that displayInvoices sorts in place.
     */
    private List<Invoice> mInvoices;

    InvoiceHistoryPresenter(InvoiceHistoryContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getInvoices() {
        // The user id is read when the call is made, and the API-backed repository is used.
        GetInvoiceHistoryUsecase useCase = new GetInvoiceHistoryUsecase(new APIGetInvoiceHistoryRepository(), AuthRepository.getInstance().getUserId());
        this.mUseCaseHandler.newUseCaseCall(useCase).execute(response -> {
            mInvoices = response.body();
            displayInvoices(mInvoices);
        });
    }

    private void displayInvoices(List<Invoice> invoices) {
        if (isContainInvoice(invoices)) {
            // reverseOrder requires Invoice to be Comparable; the sort reorders the stored list
            // itself.
            Collections.sort(invoices, Collections.reverseOrder());
            List<InvoiceHistoryViewModel> viewModels = new ArrayList<>(invoices.size());

            for (Invoice invoice : invoices) {
                viewModels.add(new InvoiceHistoryViewModel(invoice));
            }

            // The view may be gone by the time the response arrives, so each call to it is
            // guarded.
            if (mView != null) {
                mView.showInvoices(viewModels);
            }

        } else if (mView != null) {
            mView.showEmptyView();
        }
    }

    /**
     * True only for a non-null, non-empty list, so a missing body also leads to the empty view.
     */
    private static boolean isContainInvoice(List<Invoice> invoices) {
        return invoices != null && !invoices.isEmpty();
    }
}
