/*
 * Pairs the presenter and view interfaces for the email password-change screen. The presenter
 * submits a request and validates each field by its view id, while the view clears or shows a
 * per-field error, disables submit and reports success.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword;

import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;
import com.melvelia.nem.usecase.Screen;

public class EmailPasswordContract {

    public interface Presenter {

        void updatePassword(EmailPasswordParameterRequest passwordParameterRequest);

        boolean validateCurrentPassword(int id, String currentPass);

        /**
         * newPass is checked against currentPass and confirmPass against newPass, so callers must
         * also pass the neighbouring field's value.
         */
        boolean validateNewPassword(int id, String newPass, String currentPass);

        boolean validateConfirmPassword(int id, String confirmPass, String newPass);
    }

    public interface View extends Screen {

        void disableSubmitButton();

        void showSuccessMessageAndBackToPreviousScreen();

        void clearCurrentPasswordError();

        void clearNewPasswordError();

        void clearConfirmPasswordError();

        void showCurrentPasswordValidationError(String error);

        void showNewPasswordValidationError(String error);

        void showConfirmPasswordValidationError(String error);
    }
}
