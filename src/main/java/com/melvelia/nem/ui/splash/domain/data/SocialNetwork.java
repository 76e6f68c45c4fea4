/*
 * Holds one SocialNetworkDetail per social network, under the JSON keys Facebook, Twitter, Google
 * Plus and Youtube. Each field is parceled as a nested SocialNetworkDetail in the order facebook,
 * twitter, google, youtube, and the Parcel constructor reads them in that same order. Unset
 * networks remain null through both Gson and parceling.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialNetwork implements Parcelable, Serializable {
    @Expose
    @SerializedName("Facebook")
    private SocialNetworkDetail facebook;
    @Expose
    @SerializedName("Twitter")
    private SocialNetworkDetail twitter;
    /**
     * The JSON key contains a space and cannot be a Java identifier, so the annotation supplies it
     * while the field is named google.
     */
    @Expose
    @SerializedName("Google Plus")
    private SocialNetworkDetail google;
    @Expose
    @SerializedName("Youtube")
    private SocialNetworkDetail youtube;

    public SocialNetwork() {
    }

    /**
     * Same four-step order as writeToParcel. Swapping any two lines here or there puts each detail
     * into another network's field.
     */
    protected SocialNetwork(Parcel in) {
        facebook = in.readParcelable(SocialNetworkDetail.class.getClassLoader());
        twitter = in.readParcelable(SocialNetworkDetail.class.getClassLoader());
        google = in.readParcelable(SocialNetworkDetail.class.getClassLoader());
        youtube = in.readParcelable(SocialNetworkDetail.class.getClassLoader());
    }

    public static final Creator<SocialNetwork> CREATOR = new Creator<SocialNetwork>() {
        @Override
        public SocialNetwork createFromParcel(Parcel in) {
            return new SocialNetwork(in);
        }

        @Override
        public SocialNetwork[] newArray(int size) {
            return new SocialNetwork[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call writes the detail's class name and then its url and schema. A null field is
        // written as a null marker.
        dest.writeParcelable(facebook, flags);
        dest.writeParcelable(twitter, flags);
        dest.writeParcelable(google, flags);
        dest.writeParcelable(youtube, flags);
    }

    public SocialNetworkDetail getFacebook() {
        return facebook;
    }

    public void setFacebook(SocialNetworkDetail facebook) {
        this.facebook = facebook;
    }

    public SocialNetworkDetail getTwitter() {
        return twitter;
    }

    public void setTwitter(SocialNetworkDetail twitter) {
        this.twitter = twitter;
    }

    public SocialNetworkDetail getGoogle() {
        return google;
    }

    public void setGoogle(SocialNetworkDetail google) {
        this.google = google;
    }

    public SocialNetworkDetail getYoutube() {
        return youtube;
    }

    public void setYoutube(SocialNetworkDetail youtube) {
        this.youtube = youtube;
    }

}
