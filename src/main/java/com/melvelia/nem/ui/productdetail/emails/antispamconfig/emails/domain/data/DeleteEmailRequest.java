/*
 * Request body for both DeleteEmailAPI calls, carrying the sender addresses to remove. The given
 * list is stored by reference, not copied.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data;

import java.util.List;

public class DeleteEmailRequest {

    public DeleteEmailRequest(List<String> expeditors) {
        this.expeditors = expeditors;
    }

    private List<String> expeditors;

    public List<String> getExpeditors() {
        return expeditors;
    }

    public void setExpeditors(List<String> expeditors) {
        this.expeditors = expeditors;
    }
}
