/*
 * A voicemail setting with an active flag, a type, a ring-time limit and an email, mapped by Gson
 * and both Parcelable and Serializable. A copy constructor takes a snapshot of another setting.
 * equals and hashCode define value equality: every inactive setting counts as equal to every other
 * inactive one. Two active settings match when their ring limits are equal and their emails match,
 * with case ignored and null treated the same as empty. The parcel read and write order must stay
 * aligned.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.utils.StringUtil;

import java.io.Serializable;
import java.util.Objects;

public class VoiceMessageSetting implements Parcelable, Serializable {

    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("ringTimeLimit")
    private int ringTimeLimit;
    @Expose
    @SerializedName("email")
    private String email;

    public VoiceMessageSetting() {
    }

    /**
     * Copies each field from the source; a null source leaves the defaults false, null, 0 and null
     * rather than throwing.
     */
    public VoiceMessageSetting(VoiceMessageSetting setting) {
        if (setting != null) {
            this.active = setting.active;
            this.type = setting.type;
            this.ringTimeLimit = setting.ringTimeLimit;
            this.email = setting.email;
        }
    }

    /**
     * Reads active, type, ringTimeLimit and email in the order writeToParcel writes them.
     */
    protected VoiceMessageSetting(Parcel in) {
        active = in.readByte() != 0;
        type = in.readString();
        ringTimeLimit = in.readInt();
        email = in.readString();
    }

    public static final Parcelable.Creator<VoiceMessageSetting> CREATOR = new Parcelable.Creator<VoiceMessageSetting>() {
        @Override
        public VoiceMessageSetting createFromParcel(Parcel in) {
            return new VoiceMessageSetting(in);
        }

        @Override
        public VoiceMessageSetting[] newArray(int size) {
            return new VoiceMessageSetting[size];
        }
    };

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRingTimeLimit() {
        return ringTimeLimit;
    }

    public void setRingTimeLimit(int ringTimeLimit) {
        this.ringTimeLimit = ringTimeLimit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(type);
        dest.writeInt(ringTimeLimit);
        dest.writeString(email);
    }

    /**
     * Kept consistent with equals. Every inactive setting hashes to 0, and an active one starts
     * from ringTimeLimit and folds in each email character after case folding, so emails that
     * differ only in case hash alike. For example, limit 20 and email "Ab" gives 31*20+97 = 717,
     * then 31*717+98 = 22325. A null or empty email leaves the result at the limit, just as equals
     * treats null and empty alike.
     */
    @Override
    public int hashCode() {
        if (!active) {
            return 0;
        }
        int result = ringTimeLimit;
        if (!StringUtil.isNullOrEmpty(email)) {
            for (char c : email.toCharArray()) {
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(c));
            }
        }
        return result;
    }

    // Two inactive settings are equal whatever their other fields; the type is not compared.
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof VoiceMessageSetting) {
            VoiceMessageSetting setting = (VoiceMessageSetting) obj;
            // When the other setting is inactive, the two are equal only if this one is inactive
            // as well.
            if (!setting.getActive()) {
                return !getActive();
            } else {
                // getActive() is checked again because this setting may be inactive while the
                // other is active. If the other email is null or empty, this email must also be
                // null or empty; otherwise equalsIgnoreCase decides and returns false when this
                // email is null.
                return getActive() & setting.getRingTimeLimit() == getRingTimeLimit() &
                        (StringUtil.isNullOrEmpty(setting.getEmail()) ? StringUtil.isNullOrEmpty(getEmail()) :
                        setting.getEmail().equalsIgnoreCase(getEmail()));
            }
        }
        return false;
    }
}
