/*
 * Lists the presenter actions for adding an allowed or blocked sender and for cancelling the
 * pending request.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

class AntiSpamAddEmailContract {

    interface Presenter {

        void addWhiteEmail(String userId, String emailId, String email);

        void addBlackEmail(String userId, String emailId, String email);

        void cancelRequest();
    }
}
