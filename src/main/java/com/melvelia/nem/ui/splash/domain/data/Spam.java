/*
 * Keeps two string lists, potentialSpam and provenSpam. It parcels each list with writeStringList
 * and reads them back with createStringArrayList in the same order.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Spam implements Parcelable, Serializable {
    private List<String> potentialSpam;
    private List<String> provenSpam;

    public Spam() {
    }

    protected Spam(Parcel in) {
        // A list written as null is recreated as null. Otherwise the strings go into a new
        // ArrayList, so the restored object does not share the sender's list instance.
        potentialSpam = in.createStringArrayList();
        provenSpam = in.createStringArrayList();
    }

    public static final Creator<Spam> CREATOR = new Creator<Spam>() {
        @Override
        public Spam createFromParcel(Parcel in) {
            return new Spam(in);
        }

        @Override
        public Spam[] newArray(int size) {
            return new Spam[size];
        }
    };

    public List<String> getPotentialSpam() {
        return potentialSpam;
    }

    public void setPotentialSpam(List<String> potentialSpam) {
        this.potentialSpam = potentialSpam;
    }

    public List<String> getProvenSpam() {
        return provenSpam;
    }

    public void setProvenSpam(List<String> provenSpam) {
        this.provenSpam = provenSpam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(potentialSpam);
        dest.writeStringList(provenSpam);
    }
}
