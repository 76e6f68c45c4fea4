/*
 * Wraps a single Pattern under the JSON key pattern, so a JSON object of the form {"pattern":
 * {...}} maps onto it. PhoneNumber holds several of these. Parceling is one nested writeParcelable
 * that the Parcel constructor reads back.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatternWrapper implements Parcelable, Serializable {
    @Expose
    @SerializedName("pattern")
    private Pattern pattern;

    public PatternWrapper() {
    }

    protected PatternWrapper(Parcel in) {
        // A Pattern written as null comes back null, so callers of getPattern must allow for it.
        pattern = in.readParcelable(Pattern.class.getClassLoader());
    }

    public static final Creator<PatternWrapper> CREATOR = new Creator<PatternWrapper>() {
        @Override
        public PatternWrapper createFromParcel(Parcel in) {
            return new PatternWrapper(in);
        }

        @Override
        public PatternWrapper[] newArray(int size) {
            return new PatternWrapper[size];
        }
    };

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
        dest.writeParcelable(pattern, flags);
    }
}
