/*
 * Defines the contract for the spam-filter settings screen. The presenter loads and updates a
 * SpamFilter for a user and mail address, and the view shows that SpamFilter or sends it back to
 * the previous screen.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig;

import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.usecase.Screen;

public interface AntiSpamContract {

    interface View extends Screen {

        void showSpamFilterData(SpamFilter spamFilter);

        void postDataAndBackToPreviousScreen(SpamFilter spamFilter);
    }

    interface Presenter {

        void getSpamFilter(String userId, String mailAddressId);

        void updateSpamFilter(String userId, String mailAddressId, SpamFilter spamFilter);

        void cancelRequest();

        boolean isDataChanged(SpamFilter spamFilter);

        void showListAuthorizedSender(String mailAddressId);

        void showListBlockSender(String mailAddressId);
    }
}
