package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.data;

/**
 * Event: how many voice messages the line has now, posted on the EventBus by the voice message
 * list after a deletion so the VoIP main screen updates its count.
 */
public class VoIPVoiceMessageNumber {

    private final int number;

    public VoIPVoiceMessageNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
