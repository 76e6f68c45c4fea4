/*
 * Carries an email activation request. Only type, email and offerKey travel: Gson serializes them
 * under the names given in SerializedName, and the Parcel holds them in that order. The user id
 * and subscription id are transient, so Gson and Java serialization skip them, and the Parcel
 * omits them too. They are null after any round trip and are usable only on the original object.
 */
package com.melvelia.nem.ui.genericviews.receivebyemail.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiveByEmailParam implements Parcelable, Serializable {

    private transient String mUserId;
    private transient String mSubscriptionId;
    @SerializedName("type")
    private String mType;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("offerKey")
    private String mOfferKey;


    public ReceiveByEmailParam() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected ReceiveByEmailParam(Parcel in) {
        mType = in.readString();
        mEmail = in.readString();
        mOfferKey = in.readString();
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.mSubscriptionId = subscriptionId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getOfferKey() {
        return mOfferKey;
    }
    public void setOfferKey(String offerKey) {
        this.mOfferKey = offerKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mEmail);
        dest.writeString(mOfferKey);
    }

    /**
     * Lets the platform rebuild single instances and arrays when objects are read back from a
     * Parcel.
     */
    public static final Creator<ReceiveByEmailParam> CREATOR = new Creator<ReceiveByEmailParam>() {
        @Override
        public ReceiveByEmailParam createFromParcel(Parcel in) {
            return new ReceiveByEmailParam(in);
        }

        @Override
        public ReceiveByEmailParam[] newArray(int size) {
            return new ReceiveByEmailParam[size];
        }
    };


}
