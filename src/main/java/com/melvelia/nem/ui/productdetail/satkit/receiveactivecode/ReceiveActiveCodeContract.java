/*
 * Lists three ways to ask for an activation code; the email and letter routes take the
 * subscription id.
 */
package com.melvelia.nem.ui.productdetail.satkit.receiveactivecode;

public interface ReceiveActiveCodeContract {

    interface Presenter {

        void openReceiveActiveCodeByEmailSMSScreen();

        void openReceiveActiveCodeByEmailScreen(String subscriptionId);

        void openReceiveActiveCodeByLetterScreen(String subscriptionId);
    }

}
