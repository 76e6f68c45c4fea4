package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the satellite main screen hands to the buy, subscribe and order screens for one possible
 * extra: the satellite subscription id, the extra's name (the screen title), its extra type and
 * the name of the satellite product.
 */
public class SatelliteSubscriptionParameter implements Parcelable {

    private String subscriptionId;
    private String subscriptionName;
    private String type;
    private String productName;

    public SatelliteSubscriptionParameter(String subscriptionId, String subscriptionName, String type) {
        this.subscriptionId = subscriptionId;
        this.subscriptionName = subscriptionName;
        this.type = type;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected SatelliteSubscriptionParameter(Parcel in) {
        subscriptionId = in.readString();
        subscriptionName = in.readString();
        type = in.readString();
        productName = in.readString();
    }

    public static final Creator<SatelliteSubscriptionParameter> CREATOR = new Creator<SatelliteSubscriptionParameter>() {
        @Override
        public SatelliteSubscriptionParameter createFromParcel(Parcel in) {
            return new SatelliteSubscriptionParameter(in);
        }

        @Override
        public SatelliteSubscriptionParameter[] newArray(int size) {
            return new SatelliteSubscriptionParameter[size];
        }
    };

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getType() {
        return type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId);
        dest.writeString(subscriptionName);
        dest.writeString(type);
        dest.writeString(productName);
    }
}
