/*
 * Carries the ids of the voice messages to delete; the list starts empty and callers add to it
 * through getMessagesId.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain;

import java.util.ArrayList;
import java.util.List;

public class DeleteVoiceMessageRequest {
    private final List<String> messagesId;

    public DeleteVoiceMessageRequest() {
        messagesId = new ArrayList<>();
    }

    public List<String> getMessagesId() {
        return messagesId;
    }
}
