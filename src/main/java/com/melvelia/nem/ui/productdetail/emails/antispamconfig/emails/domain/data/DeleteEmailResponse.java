/*
 * Holder for a list of sender addresses in the same shape as DeleteEmailRequest. The constructor
 * and setter store the list by reference rather than copying it.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data;

import java.util.List;

public class DeleteEmailResponse {

        public DeleteEmailResponse(List<String> expeditors) {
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
