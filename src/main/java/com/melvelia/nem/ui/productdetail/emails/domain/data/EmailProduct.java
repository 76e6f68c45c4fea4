/*
 * Adds the email-specific fields to the shared Product model: free status, usage, configuration,
 * external link and phone, update time and whether it can be deleted. Gson fills it from the
 * detail call and from each entry of the list call, and callers read the nested configuration to
 * show or change settings.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.login.domain.data.Product;

public class EmailProduct extends Product {


    /**
     * True if the email is free
     */
    @SerializedName("free")
    private boolean free;

    /**
     * consumption of the email (size unit)
     */
    @SerializedName("consumption")
    private Size consumption;

    /**
     * configuration of the email
     */
    @SerializedName("conf")
    private EmailConfiguration conf;

    /**
     * external link
     */
    @SerializedName("externalLink")
    private ExternalLink externalLink;

    /**
     * external phone number
     */
    @SerializedName("externalPhoneNumber")
    private ExternalPhoneNumber externalPhoneNumber;

    /**
     * Kept as the raw string from the server; nothing here parses it into a date.
     */
    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * False when the JSON omits the key, since Gson leaves a primitive boolean at its default.
     */
    @SerializedName("deletable")
    private boolean deletable;

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public Size getConsumption() {
        return consumption;
    }

    public void setConsumption(Size consumption) {
        this.consumption = consumption;
    }

    /**
     * May be null when the server sends no "conf" object, so callers must check before reading the
     * nested settings.
     */
    public EmailConfiguration getConf() {
        return conf;
    }

    public void setConf(EmailConfiguration conf) {
        this.conf = conf;
    }

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public ExternalPhoneNumber getExternalPhoneNumber() {
        return externalPhoneNumber;
    }

    public void setExternalPhoneNumber(ExternalPhoneNumber externalPhoneNumber) {
        this.externalPhoneNumber = externalPhoneNumber;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }
}
