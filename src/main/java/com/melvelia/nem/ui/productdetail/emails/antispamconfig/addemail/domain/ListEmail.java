package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain;

import java.util.List;

/**
 * Event: the list of addresses returned by the server after one was added to a sender list, posted
 * on the EventBus back to the list screen.
 */
public class ListEmail {

    private final List<String> emails;

    public ListEmail(List<String> emails) {
        this.emails = emails;
    }

    public List<String> getEmails() {
        return emails;
    }
}
