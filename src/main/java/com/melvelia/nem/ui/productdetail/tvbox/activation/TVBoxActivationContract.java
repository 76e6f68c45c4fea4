/*
 * Pairs the activation presenter with its screen: the presenter starts, cancels or explains
 * activation, and the view shows the two outcome screens it is told to.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation;

import com.melvelia.nem.usecase.Screen;

public interface TVBoxActivationContract {
    interface Presenter {
        void activeMyTv(boolean isImmediately);

        void openInformationPage(String informationLink);

        void cancelActivation();
    }

    interface View extends Screen {
        void displayFailureScreen();

        void displayActivateNotImmediate();
    }
}
