/*
 * Pairs the screen and presenter interfaces for the voice message view: the presenter loads,
 * deletes and acts on messages, and the screen receives view model lists to show or refresh.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

class VoIPVoiceMessageContract {
    interface View extends Screen {
        void showVoiceMessages(List<VoIPVoiceMessageViewModel> messagesViewModel);

        void updateVoiceMessages(List<VoIPVoiceMessageViewModel> messagesViewModel);
    }

    interface Presenter {
        void getVoiceMessages(String userID, String productId);

        void callToListenVoiceMessage();

        void createNewContact(String phoneNumber);

        void sendSms(String phoneNumber);

        void callback(String phoneNumber);

        void refreshContactName();

        void stopUpdateContactNameIfNeeded();

        void deleteVoiceMessages(List<Integer> listMessageSelectedID);
    }
}
