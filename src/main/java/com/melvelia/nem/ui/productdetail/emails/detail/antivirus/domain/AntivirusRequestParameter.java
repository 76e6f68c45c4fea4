package com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain;

/**
 * Identifies the mailbox whose antivirus settings are read or written (user id and email id, both
 * in the URL path) and, for a write, the two flags sent as form fields. Built with {@link Builder}.
 */
public class AntivirusRequestParameter {

    private final String userId;
    private final String emailId;
    private final boolean active;
    private final boolean subscribeAlert;

    private AntivirusRequestParameter(Builder builder) {
        this.userId = builder.userId;
        this.emailId = builder.emailId;
        this.active = builder.active;
        this.subscribeAlert = builder.subscribeAlert;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmailId() {
        return emailId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSubscribeAlert() {
        return subscribeAlert;
    }

    public static class Builder {

        private String userId;
        private String emailId;
        private boolean active;
        private boolean subscribeAlert;

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withEmailId(String emailId) {
            this.emailId = emailId;
            return this;
        }

        public Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder setSubscribeAlert(boolean subscribeAlert) {
            this.subscribeAlert = subscribeAlert;
            return this;
        }

        public AntivirusRequestParameter build() {
            return new AntivirusRequestParameter(this);
        }
    }
}
