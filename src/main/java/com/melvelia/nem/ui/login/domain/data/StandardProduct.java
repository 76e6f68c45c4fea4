/*
 * A product reduced to a client label and an extra label that can travel between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the two strings in
 * the same order. CREATOR is what the platform uses to rebuild single instances and arrays.
 */
package com.melvelia.nem.ui.login.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StandardProduct implements Parcelable {

    public static final Creator<StandardProduct> CREATOR = new Creator<StandardProduct>() {
        @Override
        public StandardProduct createFromParcel(Parcel in) {
            return new StandardProduct(in);
        }

        @Override
        public StandardProduct[] newArray(int size) {
            return new StandardProduct[size];
        }
    };

    /**
     * Nom du produit à afficher au client
     */
    private String clientLabel;

    private String extraLabel;

    public StandardProduct() {
    }

    public StandardProduct(String clientLabel, String extraLabel) {
        this.clientLabel = clientLabel;
        this.extraLabel = extraLabel;
    }

    // Parcelling part

    protected StandardProduct(Parcel in) {
        // Reads in the order writeToParcel writes, client label then extra label; swapping either
        // side would exchange the two values.
        clientLabel = in.readString();
        extraLabel = in.readString();
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public void setClientLabel(String clientLabel) {
        this.clientLabel = clientLabel;
    }

    public void setExtraLabel(String extraLabel) {
        this.extraLabel = extraLabel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientLabel);
        dest.writeString(extraLabel);
    }
}
