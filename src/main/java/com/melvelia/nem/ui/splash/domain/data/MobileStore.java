/*
 * Maps two JSON entries, one for Android and one for iOS, to SocialNetworkDetail fields. It passes
 * them across Parcels by delegating to SocialNetworkDetail's own parceling for each entry.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobileStore implements Parcelable, Serializable {
    @SerializedName("MELVELIA_ANDROID")
    private SocialNetworkDetail melveliaAndroid;
    @SerializedName("MELVELIA_IOS")
    private SocialNetworkDetail melveliaIOS;

    public MobileStore() {
    }

    /**
     * The order melveliaAndroid, then melveliaIOS, must match writeToParcel. Either entry may be
     * null and stays null.
     */
    protected MobileStore(Parcel in) {
        melveliaAndroid = in.readParcelable(SocialNetworkDetail.class.getClassLoader());
        melveliaIOS = in.readParcelable(SocialNetworkDetail.class.getClassLoader());
    }

    public static final Creator<MobileStore> CREATOR = new Creator<MobileStore>() {
        @Override
        public MobileStore createFromParcel(Parcel in) {
            return new MobileStore(in);
        }

        @Override
        public MobileStore[] newArray(int size) {
            return new MobileStore[size];
        }
    };

    public SocialNetworkDetail getMelveliaAndroid() {
        return melveliaAndroid;
    }

    public void setMelveliaAndroid(SocialNetworkDetail melveliaAndroid) {
        this.melveliaAndroid = melveliaAndroid;
    }

    public SocialNetworkDetail getMelveliaIOS() {
        return melveliaIOS;
    }

    public void setMelveliaIOS(SocialNetworkDetail melveliaIOS) {
        this.melveliaIOS = melveliaIOS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call stores the entry's class name and then lets SocialNetworkDetail write its url
        // and schema; flags are forwarded unchanged.
        dest.writeParcelable(melveliaAndroid, flags);
        dest.writeParcelable(melveliaIOS, flags);
    }
}
