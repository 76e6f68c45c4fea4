/*
 * Holds five PatternWrapper entries, one per phone number kind: french, frenchMobile, frenchFix,
 * international and shortNumber, each read from the JSON key of the same name. writeToParcel
 * writes them as nested Parcelables in that order, and the Parcel constructor reads them in the
 * same order. Each wrapper in turn parcels its single Pattern.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Getters and setters return and replace the stored wrapper directly; any entry may be null when
 * its JSON key was missing.
 */
public class PhoneNumber implements Parcelable, Serializable {
    @Expose
    @SerializedName("french")
    private PatternWrapper french;
    @Expose
    @SerializedName("frenchMobile")
    private PatternWrapper frenchMobile;
    @Expose
    @SerializedName("frenchFix")
    private PatternWrapper frenchFix;
    @Expose
    @SerializedName("international")
    private PatternWrapper international;
    @Expose
    @SerializedName("shortNumber")
    private PatternWrapper shortNumber;

    public PhoneNumber() {
    }

    /**
     * The read order must follow writeToParcel exactly: french, frenchMobile, frenchFix,
     * international, shortNumber. A mismatch hands one kind's rule to another kind.
     */
    protected PhoneNumber(Parcel in) {
        french = in.readParcelable(Pattern.class.getClassLoader());
        frenchMobile = in.readParcelable(Pattern.class.getClassLoader());
        frenchFix = in.readParcelable(Pattern.class.getClassLoader());
        international = in.readParcelable(Pattern.class.getClassLoader());
        shortNumber = in.readParcelable(Pattern.class.getClassLoader());
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };

    public PatternWrapper getFrenchMobile() {
        return frenchMobile;
    }

    public void setFrenchMobile(PatternWrapper frenchMobile) {
        this.frenchMobile = frenchMobile;
    }

    public PatternWrapper getFrenchFix() {
        return frenchFix;
    }

    public void setFrenchFix(PatternWrapper frenchFix) {
        this.frenchFix = frenchFix;
    }

    public PatternWrapper getInternational() {
        return international;
    }

    public void setInternational(PatternWrapper international) {
        this.international = international;
    }

    public PatternWrapper getShortNumber() {
        return shortNumber;
    }

    public void setShortNumber(PatternWrapper shortNumber) {
        this.shortNumber = shortNumber;
    }

    public PatternWrapper getFrench() {
        return french;
    }

    public void setFrench(PatternWrapper french) {
        this.french = french;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null entry is written as a null marker and read back as null.
        dest.writeParcelable(french, flags);
        dest.writeParcelable(frenchMobile, flags);
        dest.writeParcelable(frenchFix, flags);
        dest.writeParcelable(international, flags);
        dest.writeParcelable(shortNumber, flags);
    }
}
