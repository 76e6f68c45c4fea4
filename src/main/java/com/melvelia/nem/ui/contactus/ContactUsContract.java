/*
 * Defines the contact-us screen's contract. The View is driven to navigate, update guide texts and
 * server date, and show or hide the call and technical views. The Presenter loads contact info and
 * the server date, places calls and opens tickets.
 */
package com.melvelia.nem.ui.contactus;

import com.melvelia.nem.usecase.Screen;

import java.util.Date;

public interface ContactUsContract {

    interface View extends Screen {

        void navigateToSendMessage(String url);

        void updatePhoneCallGuideText(String serviceClientText, String serviceTechnicalText);

        void navigateToDialTechnical(String phoneNumber);

        void hidePhoneCallIcon();

        void showPhoneCallIcon();

        boolean callDirect();

        void updateServerDate(Date serverDate);

        void hideTechnicalServiceView();
    }

    interface Presenter {

        void getContactInfo();

        void callServiceTechnical();

        String getCustommerServiceCallNumber();

        void getServerDate();

        void openSsoTicket();
    }
}
