/*
 * Pairs the presenter and view of the anti-spam email list. The presenter loads, adds and deletes
 * emails for a user and email id, and the view needs only showEmails to redraw the result.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

public class AntiSpamEmailsContract {

    interface Presenter {

        void getAntiSpamEmails(String userId, String emailId, AntiSpamEmailFilter emailFilter);

        void showAddWhiteEmail(String emailId);

        void showAddBlackEmail(String emailId);

        void deleteWhiteEmails(String userId, String emailId, List<String> emails);

        void deleteBlockEmails(String userId, String emailId, List<String> emails);
    }

    interface View extends Screen {

        void showEmails(List<String> emails);
    }
}
