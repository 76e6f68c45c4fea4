/*
 * Describes where calls go when the line is unavailable: voice messaging or another number held in
 * phone, as the two type constants name them. It has a copy constructor and travels as a
 * Parcelable with type before phone. equalTo compares two settings: two voice-messaging settings
 * match whatever their phone, and two other-number settings match only on phone.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.utils.StringUtil;

import java.io.Serializable;

public class ForwardWhenUnavailable implements Parcelable, Serializable {

    public static final String TYPE_VOICE_MESSAGE = "VOICE_MESSAGING";
    public static final String TYPE_OTHER_NUMBER = "OTHER_NUMBER";

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("phone")
    private String phone;

    public ForwardWhenUnavailable() {
    }

    /**
     * A null source leaves both fields null.
     */
    public ForwardWhenUnavailable(ForwardWhenUnavailable unavailableIn) {
        if (unavailableIn != null) {
            this.type = unavailableIn.type;
            this.phone = unavailableIn.phone;
        }
    }

    protected ForwardWhenUnavailable(Parcel in) {
        type = in.readString();
        phone = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(phone);
    }

    /**
     * Null gives false. The types are compared case-sensitively against the constants, so any
     * other type, including null, never matches. For other-number settings, a null or empty phone
     * on this side gives false. Otherwise only this side's phone goes through
     * StringUtil.removeSpaces before equals, and the other side's phone is used as stored.
     */
    public boolean equalTo(ForwardWhenUnavailable otherUnavailable) {

        if (otherUnavailable == null)
            return false;

        if (TYPE_VOICE_MESSAGE.equals(type) && TYPE_VOICE_MESSAGE.equals(otherUnavailable.getType()))
            return true;

        return TYPE_OTHER_NUMBER.equals(type)
                && TYPE_OTHER_NUMBER.equals(otherUnavailable.getType())
                && !StringUtil.isNullOrEmpty(phone)
                && StringUtil.removeSpaces(phone).equals(otherUnavailable.getPhone());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ForwardWhenUnavailable> CREATOR = new Creator<ForwardWhenUnavailable>() {
        @Override
        public ForwardWhenUnavailable createFromParcel(Parcel in) {
            return new ForwardWhenUnavailable(in);
        }

        @Override
        public ForwardWhenUnavailable[] newArray(int size) {
            return new ForwardWhenUnavailable[size];
        }
    };
}
