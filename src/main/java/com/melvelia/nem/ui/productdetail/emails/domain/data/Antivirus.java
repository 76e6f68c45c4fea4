/*
 * Models an email account's antivirus settings: whether it is on and whether virus alerts are
 * sent, mapped by Gson and carried as Parcelable or Serializable. Equality and hashing ignore the
 * alert flag whenever antivirus is off.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Antivirus implements Parcelable, Serializable {

    /**
     * Indicate whether antivirus is active.
     */
    @SerializedName("active")
    private boolean active;

    /**
     * Indicate whether an alert is sent when a virus is received.
     */
    @SerializedName("subscribeAlert")
    private boolean subscribeAlert;

    public Antivirus() {
    }

    protected Antivirus(Parcel in) {
        // Reads the two flags in the order writeToParcel writes them; any byte other than 0
        // becomes true.
        active = in.readByte() != 0;
        subscribeAlert = in.readByte() != 0;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSubscribeAlert() {
        return subscribeAlert;
    }

    public void setSubscribeAlert(boolean subscribeAlert) {
        this.subscribeAlert = subscribeAlert;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        Antivirus a = (Antivirus) o;
        // Off compared with off is always equal, whatever the alert flags hold; when on, the other
        // must also be on with the same alert flag.
        if (!active) return !a.active;
        else return a.active && (a.subscribeAlert == subscribeAlert);
    }

    @Override
    public int hashCode() {
        // The alert only counts when active, matching equals: off gives 0 plus 0 times 31 plus 0,
        // which is 0; on without alert gives 1 plus 1 times 31 plus 0, which is 32; on with alert
        // gives 1 plus 31 plus 1, which is 33.
        int hash = 0;
        hash = hash + (active ? 1 : 0);
        hash = hash + (hash * 31 + (active && subscribeAlert ? 1 : 0));
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (subscribeAlert ? 1 : 0));
    }

    public static final Creator<Antivirus> CREATOR = new Creator<Antivirus>() {
        @Override
        public Antivirus createFromParcel(Parcel in) {
            return new Antivirus(in);
        }

        @Override
        public Antivirus[] newArray(int size) {
            return new Antivirus[size];
        }
    };
}
