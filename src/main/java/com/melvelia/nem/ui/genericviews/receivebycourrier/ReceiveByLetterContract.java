/*
 * Defines the roles for a letter-based ADSL purchase: the view validates input and shows field
 * errors or success, and the presenter starts the purchase.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.util.List;

public class ReceiveByLetterContract {
    public interface View {
        boolean handlerValidationException(List<FieldValidationException> fieldExceptions);

        void showSuccessMessageAndBackToPreviousScreen();

        boolean validate();
    }

    public interface Presenter {
        void buyADSLByLetter(ReceiveByLetterParam receiveParam);
    }
}
