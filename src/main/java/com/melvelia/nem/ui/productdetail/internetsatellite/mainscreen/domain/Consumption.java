/*
 * Holds one usage figure split into upload, download and combined (both) Size values, and lets it
 * travel between Android components as a Parcelable. The Parcel constructor reads the three fields
 * in exactly the order writeToParcel writes them, so any new field must be inserted at the same
 * position in both.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Size;

import java.io.Serializable;

public class Consumption implements Parcelable, Serializable{

    private Size upload;
    private Size download;
    private Size both;

    /**
     * The empty constructor leaves all three sizes null; the setters fill them in later.
     */
    public Consumption() {
    }

    public Consumption(Size upload, Size download, Size both) {
        this.upload = upload;
        this.download = download;
        this.both = both;
    }

    /**
     * Each Size is read with Size's own class loader so the nested Parcelable can be rebuilt; a
     * null written by writeParcelable comes back as null.
     */
    protected Consumption(Parcel in) {
        upload = in.readParcelable(Size.class.getClassLoader());
        download = in.readParcelable(Size.class.getClassLoader());
        both = in.readParcelable(Size.class.getClassLoader());
    }

    public static final Creator<Consumption> CREATOR = new Creator<Consumption>() {
        @Override
        public Consumption createFromParcel(Parcel in) {
            return new Consumption(in);
        }

        @Override
        public Consumption[] newArray(int size) {
            return new Consumption[size];
        }
    };

    public Size getUpload() {
        return upload;
    }

    public void setUpload(Size upload) {
        this.upload = upload;
    }

    public Size getDownload() {
        return download;
    }

    public void setDownload(Size download) {
        this.download = download;
    }

    public Size getBoth() {
        return both;
    }

    public void setBoth(Size both) {
        this.both = both;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(upload, flags);
        dest.writeParcelable(download, flags);
        dest.writeParcelable(both, flags);
    }
}
