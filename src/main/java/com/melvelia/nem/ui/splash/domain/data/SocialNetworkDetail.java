/*
 * Stores a url and a schema string for one link entry and parcels them as two strings, url first,
 * then schema. SocialNetwork and MobileStore nest it.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SocialNetworkDetail implements Parcelable, Serializable {
    private String url;
    private String schema;

    public SocialNetworkDetail() {
    }

    /**
     * Reads url, then schema, matching writeToParcel; a null written for either comes back null.
     */
    protected SocialNetworkDetail(Parcel in) {
        url = in.readString();
        schema = in.readString();
    }

    public static final Creator<SocialNetworkDetail> CREATOR = new Creator<SocialNetworkDetail>() {
        @Override
        public SocialNetworkDetail createFromParcel(Parcel in) {
            return new SocialNetworkDetail(in);
        }

        @Override
        public SocialNetworkDetail[] newArray(int size) {
            return new SocialNetworkDetail[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(schema);
    }
}
