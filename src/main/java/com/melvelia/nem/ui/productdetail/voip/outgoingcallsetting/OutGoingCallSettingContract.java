/*
 * Declares the presenter and view pair for the outgoing-call settings screen: the presenter loads,
 * compares and submits settings, and the view shows them and navigates back.
 */
package com.melvelia.nem.ui.productdetail.voip.outgoingcallsetting;

import com.melvelia.nem.usecase.Screen;

class OutGoingCallSettingContract {

    interface Presenter {

        void getOutGoingCallSetting();

        boolean isSettingChanged(OutGoingCallSettingViewModel setting);

        void registerSettings();
    }

    interface View extends Screen {

        void showSetting(OutGoingCallSettingViewModel setting);

        void backToPreviousScreen();
    }
}
