/*
 * Declares how the add-free-email presenter and screen talk. The presenter validates the email,
 * new password and confirmation, then submits the creation. The view shows or clears one error per
 * field and returns to the previous screen with the created address.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail;

class AddFreeEmailContract {
    interface View {

        void backToPreviousScreen(String email);

        void showEmailValidationError(String errorMessage);

        void showNewPasswordValidationError(String error);

        void showConfirmPasswordValidationError(String error);

        void clearEmailError();

        void clearNewPasswordError();

        void clearConfirmPasswordError();
    }

    interface Presenter {
        void addFreeEmail(String posFix, String email, String newPass, String confirmPass);

        boolean validateEmail(String email);

        boolean validateNewPassword(String newPassword);

        boolean validateConfirmPassword(String newPassword, String confirmPassword);
    }
}
