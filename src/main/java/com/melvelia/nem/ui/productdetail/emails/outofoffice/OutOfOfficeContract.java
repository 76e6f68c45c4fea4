/*
 * Pairs the View and Presenter interfaces of the out-of-office screen. View exposes the callbacks
 * that show a loaded Answering, report and clear subject or message errors, and finish after a
 * save. Presenter exposes loading and saving for a ProductDetailRequest, change detection, field
 * validation, request cancelling and server-time access.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;

import java.util.Date;

class OutOfOfficeContract {
    interface View {
        void displayOutOfOfficeConfig(Answering answering);
        void postDataAndBackToPreviousScreen(Answering answering);
        void clearMessageErrorField();
        void clearSubjectErrorField();
        void showMessageError(String message);
        void showSubjectError(String subject);
    }

    interface Presenter {
        void getOutOfOfficeConfig(ProductDetailRequest request);
        void updateOutOfOfficeConfig(ProductDetailRequest request, Answering answering);
        boolean isDataChanged(Answering mAnswering);
        void validateMessage(String message);
        void validateSubject(String subject);
        boolean isValidMessageField(String message);
        boolean isValidSubjectField(String subject);
        void cancelRequest();
        Date getCurrentTime();
        void getServerTime();
    }
}
