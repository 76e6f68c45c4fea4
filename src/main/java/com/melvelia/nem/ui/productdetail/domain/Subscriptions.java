/*
 * Wraps the list of IP strings that Gson reads from the JSON key "IPs", and carries it through a
 * Parcel as a string list. getter and setter store and return the same list reference, so callers
 * share it.
 */
package com.melvelia.nem.ui.productdetail.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subscriptions implements Parcelable, Serializable {

    public Subscriptions() {
    }

    @SerializedName("IPs")
    private List<String> mIPs;

    protected Subscriptions(Parcel in) {
        // Pairs with writeStringList in writeToParcel; the result is a new ArrayList, not the list
        // that was written.
        mIPs = in.createStringArrayList();
    }

    public List<String> getIPs() {
        return mIPs;
    }

    public void setIPs(List<String> IPs) {
        mIPs = IPs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mIPs);
    }

    @SuppressWarnings("unused")
    public static final Creator<Subscriptions> CREATOR = new Creator<Subscriptions>() {
        @Override
        public Subscriptions createFromParcel(Parcel in) {
            return new Subscriptions(in);
        }

        @Override
        public Subscriptions[] newArray(int size) {
            return new Subscriptions[size];
        }
    };
}
