/*
 * Carries the app version string the server publishes, which Gson fills from the key android and a
 * Parcel carries as one string. The string is kept as it was sent, and nothing here checks its
 * format.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Latest published version of the app, as "major.minor.patch", under the JSON key android.
 */
public class Version implements Parcelable, Serializable {
    @Expose
    @SerializedName("android")
    private String android;

    public Version() {
    }

    protected Version(Parcel in) {
        // Null when a null string was written.
        android = in.readString();
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    public String getAndroid() {
        return android;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(android);
    }
}
