package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data;

import java.util.List;

/**
 * Event: the allowed-sender addresses after a change, posted on the EventBus to the anti-spam
 * settings screen.
 */
public class ListWhiteEmail {

    private final List<String> emails;

    public ListWhiteEmail(List<String> emails) {
        this.emails = emails;
    }

    public List<String> getEmails() {
        return emails;
    }
}
