/*
 * Holds a spam filter setting read by Gson: an active flag, three level strings, the
 * allowedExpeditors and blockedExpeditors lists, and an alert flag. It passes between Android
 * components as a Parcelable. Booleans go in as single bytes and both lists as string lists, in an
 * order the Parcel constructor repeats exactly. Equality hinges on the active flag: all inactive
 * filters are equal to each other, while active ones compare their levels and alert flag but never
 * the two lists. hashCode follows the same split, so equal objects hash alike.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SpamFilter implements Parcelable, Serializable {

    @SerializedName("active")
    private boolean active;

    @SerializedName("protectionLevel")
    private String protectionLevel;

    @SerializedName("allowedExpeditors")
    private List<String> allowedExpeditors;

    @SerializedName("blockedExpeditors")
    private List<String> blockedExpeditors;

    @SerializedName("potentialSpamLevel")
    private String potentialSpamLevel;

    @SerializedName("provenSpamLevel")
    private String provenSpamLevel;

    @SerializedName("subscribeAlert")
    private boolean subscribeAlert;

    public static final Creator<SpamFilter> CREATOR = new Creator<SpamFilter>() {
        @Override
        public SpamFilter createFromParcel(Parcel in) {
            return new SpamFilter(in);
        }

        @Override
        public SpamFilter[] newArray(int size) {
            return new SpamFilter[size];
        }
    };

    /**
     * Leaves both flags false and every reference null; Gson can use this no-arg constructor.
     */
    public SpamFilter() {
    }

    protected SpamFilter(Parcel in) {
        // Each boolean was written as byte 1 or 0; any nonzero byte reads back as true.
        active = in.readByte() != 0;
        protectionLevel = in.readString();
        // createStringArrayList returns a new list, or null when null was written.
        allowedExpeditors = in.createStringArrayList();
        blockedExpeditors = in.createStringArrayList();
        potentialSpamLevel = in.readString();
        provenSpamLevel = in.readString();
        subscribeAlert = in.readByte() != 0;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getProtectionLevel() {
        return protectionLevel;
    }

    public void setProtectionLevel(String protectionLevel) {
        this.protectionLevel = protectionLevel;
    }

    public List<String> getAllowedExpeditors() {
        return allowedExpeditors;
    }

    public void setAllowedExpeditors(List<String> allowedExpeditors) {
        this.allowedExpeditors = allowedExpeditors;
    }

    public List<String> getBlockedExpeditors() {
        return blockedExpeditors;
    }

    public void setBlockedExpeditors(List<String> blockedExpeditors) {
        this.blockedExpeditors = blockedExpeditors;
    }

    public String getPotentialSpamLevel() {
        return potentialSpamLevel;
    }

    public void setPotentialSpamLevel(String potentialSpamLevel) {
        this.potentialSpamLevel = potentialSpamLevel;
    }

    public boolean isSubscribeAlert() {
        return subscribeAlert;
    }

    public void setSubscribeAlert(boolean subscribeAlert) {
        this.subscribeAlert = subscribeAlert;
    }

    public String getProvenSpamLevel() {
        return provenSpamLevel;
    }

    public void setProvenSpamLevel(String provenSpamLevel) {
        this.provenSpamLevel = provenSpamLevel;
    }

    @Override
    public boolean equals(Object obj) {
        // The getClass check means an instance of a subclass is never equal to a plain SpamFilter.
        if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        } else {
            SpamFilter compareObj = (SpamFilter) obj;
            boolean compare = false;
            // Starts true and ANDs in each check with &, which does not short-circuit, so every
            // comparison runs, but any single false leaves the result false.
            if (this.active) {
                compare = true;
                compare = compare & (compareObj.active);
                // A null level equals only null, e.g. null against null adds true, while "x"
                // against null adds false.
                compare = compare & (protectionLevel == null ? compareObj.protectionLevel == null : protectionLevel.equals(compareObj.protectionLevel));
                compare = compare & (potentialSpamLevel == null ? compareObj.potentialSpamLevel == null : potentialSpamLevel.equals(compareObj.potentialSpamLevel));
                compare = compare & (provenSpamLevel == null ? compareObj.provenSpamLevel == null : provenSpamLevel.equals(compareObj.provenSpamLevel));
                compare = compare & (compareObj.subscribeAlert == subscribeAlert);
                return compare;
            } else {
                // An inactive filter equals any other inactive one whatever its levels or lists,
                // e.g. two filters with active false and protectionLevel "a" and "b" are equal.
                return !compareObj.active;
            }
        }
    }

    @Override
    public int hashCode() {
        // Inactive filters hash only the flag, so every inactive filter gets the same hash, as
        // equals requires; the two lists are left out in both branches, in step with equals.
        if (!active) {
            return Objects.hash(active);
        }
        return Objects.hash(active, protectionLevel, potentialSpamLevel, provenSpamLevel, subscribeAlert);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Writes fields in the order the Parcel constructor reads them; the flags argument i is
        // not used.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(protectionLevel);
        dest.writeStringList(allowedExpeditors);
        dest.writeStringList(blockedExpeditors);
        dest.writeString(potentialSpamLevel);
        dest.writeString(provenSpamLevel);
        dest.writeByte((byte) (subscribeAlert ? 1 : 0));
    }
}
