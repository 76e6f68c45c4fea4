package com.melvelia.nem.ui.myaccount.accountinformation;

import com.melvelia.nem.ui.login.domain.data.User;
import com.melvelia.nem.usecase.Screen;

/**
 * Understanding contract interfaces of the APP and the presenter
 */

interface AccountInformationContract {

    /**
     * Also a Screen, so the presenter can drive it through the shared use case handling.
     */
    interface View extends Screen {

        /**
         * display the information of user
         *
         * @param user the information user
         */
        void displayAccountInfo(User user);
    }


    interface Presenter {

        /**
         * The user id is placed in the request unchanged.
         */
        void getAccountInformation(String userId);
    }
}
