/*
 * Carries the reset settings of a satellite product and parcels them field by field: whether a
 * reset is allowed, plus next, numberOfReset and frequency, which are kept as raw strings and
 * never parsed here.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ResetConfiguration implements Parcelable, Serializable{

    private boolean resettable;
    private String next;
    private String numberOfReset;
    private String frequency;


    /**
     * Reads in the same order writeToParcel writes: one byte for the flag, then three strings; any
     * nonzero byte counts as true.
     */
    protected ResetConfiguration(Parcel in) {
        resettable = in.readByte() != 0;
        next = in.readString();
        numberOfReset = in.readString();
        frequency = in.readString();
    }

    public static final Creator<ResetConfiguration> CREATOR = new Creator<ResetConfiguration>() {
        @Override
        public ResetConfiguration createFromParcel(Parcel in) {
            return new ResetConfiguration(in);
        }

        @Override
        public ResetConfiguration[] newArray(int size) {
            return new ResetConfiguration[size];
        }
    };

    public boolean isResettable() {
        return resettable;
    }

    public void setResettable(boolean resettable) {
        this.resettable = resettable;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getNumberOfReset() {
        return numberOfReset;
    }

    public void setNumberOfReset(String numberOfReset) {
        this.numberOfReset = numberOfReset;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false, which the Parcel constructor
        // turns back into a boolean with != 0.
        dest.writeByte((byte) (resettable ? 1 : 0));
        // writeString accepts null, so an unset string survives the round trip as null.
        dest.writeString(next);
        dest.writeString(numberOfReset);
        dest.writeString(frequency);
    }
}
