/*
 * Holds five Pattern objects for email input, pattern through pattern4 plus localPart, mapped by
 * Gson from the same-named JSON keys. It also implements Parcelable so it can travel between
 * Android components.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Email implements Parcelable, Serializable {
    @Expose
    @SerializedName("pattern")
    private Pattern pattern;
    @Expose
    @SerializedName("pattern2")
    private Pattern pattern2;
    @Expose
    @SerializedName("pattern3")
    private Pattern pattern3;
    @Expose
    @SerializedName("pattern4")
    private Pattern pattern4;
    @Expose
    @SerializedName("localPart")
    private Pattern localPart;

    public Email() {
    }

    /**
     * All five fields share the Pattern type, so only their order tells them apart. This
     * constructor must read in exactly the order writeToParcel writes, or for example pattern2 and
     * pattern3 would silently trade values.
     */
    protected Email(Parcel in) {
        pattern = in.readParcelable(Pattern.class.getClassLoader());
        pattern2 = in.readParcelable(Pattern.class.getClassLoader());
        pattern3 = in.readParcelable(Pattern.class.getClassLoader());
        pattern4 = in.readParcelable(Pattern.class.getClassLoader());
        localPart = in.readParcelable(Pattern.class.getClassLoader());
    }

    /**
     * Parcel and Bundle use this to rebuild Email. newArray only allocates an array of nulls.
     */
    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    /**
     * Accessors return and store the Pattern references directly, without copying.
     */
    public Pattern getPattern() {
        return pattern;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public Pattern getPattern2() {
        return pattern2;
    }

    public void setPattern2(Pattern pattern2) {
        this.pattern2 = pattern2;
    }

    public Pattern getPattern3() {
        return pattern3;
    }

    public void setPattern3(Pattern pattern3) {
        this.pattern3 = pattern3;
    }

    public Pattern getPattern4() {
        return pattern4;
    }

    public void setPattern4(Pattern pattern4) {
        this.pattern4 = pattern4;
    }

    public Pattern getLocalPart() {
        return localPart;
    }

    public void setLocalPart(Pattern localPart) {
        this.localPart = localPart;
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each Pattern's class name before its contents and writes a null
     * marker for a missing one, which the constructor reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pattern, flags);
        dest.writeParcelable(pattern2, flags);
        dest.writeParcelable(pattern3, flags);
        dest.writeParcelable(pattern4, flags);
        dest.writeParcelable(localPart, flags);
    }
}
