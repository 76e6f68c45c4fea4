/*
 * Callbacks the email input presenter uses to show or clear the field error and to leave the
 * screen, with or without a ListEmail result.
 */
package com.melvelia.nem.ui.genericviews.inputemail;

import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.ListEmail;
import com.melvelia.nem.usecase.Screen;

public interface InputEmailView extends Screen {

    void postDataAndBackToPreviousScreen(ListEmail listEmail);

    void backToPreviousScreen();

    void showEmailValidatorError(String message);

    void clearEmailValidatorErrorMessage();

}
