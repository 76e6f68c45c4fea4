/*
 * Pairs a match string with a message string, both read from JSON, and parcels them as two plain
 * strings: match first, then message. Name and PatternWrapper nest it.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Nothing here ties message to match or checks either one; both are stored exactly as given.
 */
public class Pattern implements Parcelable, Serializable {
    @Expose
    @SerializedName("match")
    private String match;
    @Expose
    @SerializedName("message")
    private String message;

    public Pattern() {
    }

    /**
     * Reads match before message, mirroring writeToParcel. Either value may be null and stays
     * null.
     */
    protected Pattern(Parcel in) {
        match = in.readString();
        message = in.readString();
    }

    public static final Creator<Pattern> CREATOR = new Creator<Pattern>() {
        @Override
        public Pattern createFromParcel(Parcel in) {
            return new Pattern(in);
        }

        @Override
        public Pattern[] newArray(int size) {
            return new Pattern[size];
        }
    };

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(match);
        dest.writeString(message);
    }
}
