/*
 * Groups three Pattern objects taken from the min, max and pattern JSON keys; each carries a match
 * string and a message. Parceling writes the three as nested Parcelables in the order min, max,
 * pattern, and the Parcel constructor reads them back in that order.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Name implements Parcelable, Serializable {
    @Expose
    @SerializedName("min")
    private Pattern min;
    @Expose
    @SerializedName("max")
    private Pattern max;
    @Expose
    @SerializedName("pattern")
    private Pattern pattern;

    public Name() {
    }

    /**
     * Must keep the order min, max, pattern that writeToParcel uses, or the rules land in the
     * wrong fields.
     */
    protected Name(Parcel in) {
        min = in.readParcelable(Pattern.class.getClassLoader());
        max = in.readParcelable(Pattern.class.getClassLoader());
        pattern = in.readParcelable(Pattern.class.getClassLoader());
    }

    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel in) {
            return new Name(in);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };

    public Pattern getMin() {
        return min;
    }

    public void setMin(Pattern min) {
        this.min = min;
    }

    public Pattern getMax() {
        return max;
    }

    public void setMax(Pattern max) {
        this.max = max;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and restored as null, so absent JSON keys
        // survive a round trip.
        dest.writeParcelable(min, flags);
        dest.writeParcelable(max, flags);
        dest.writeParcelable(pattern, flags);
    }
}
