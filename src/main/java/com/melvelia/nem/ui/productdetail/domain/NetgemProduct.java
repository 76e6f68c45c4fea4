/*
 * Holds a TV box product parsed by Gson from the JSON keys in the annotations, and carries it
 * between Android components by flattening it to a Parcel and rebuilding it from one.
 * writeToParcel and the Parcel constructor must keep exactly the same field order, because a
 * Parcel stores values by position with no names. CREATOR is how Android finds that constructor.
 * macAddress is the only field with a setter, so it is the only value that can change after
 * parsing.
 */
package com.melvelia.nem.ui.productdetail.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink;
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferDetail;

import java.util.List;

/**
 * TV box (decoder) product, body of GET users/{userId}/netgems/{productId}. state is one of the
 * ProductTVBoxFragment.NETGEM_STAGE_* values; serviceDescription lists the services of the offer
 * (description and subtitle of each); externalLink carries the installation guide, assistance and
 * terms links. Travels between screens as a Parcelable.
 */
public class NetgemProduct implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("active")
    private boolean active;

    @SerializedName("state")
    private int state;

    @SerializedName("macAddress")
    private String macAddress;

    @SerializedName("serviceDescription")
    private List<OfferDetail> serviceDescription;

    @SerializedName("externalLink")
    private ExternalLink externalLink;

    @SerializedName("is4KSwitchable")
    private boolean is4KSwitchable;

    /**
     * The JSON key isTV4k maps to the field tv4k. Because the Java name differs from the key, a
     * change to the key only needs the annotation edited.
     */
    @SerializedName("isTV4k")
    private boolean tv4k;

    public NetgemProduct() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected NetgemProduct(Parcel in) {
        id = in.readString();
        // Each boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        active = in.readByte() != 0;
        state = in.readInt();
        macAddress = in.readString();
        // Rebuilds the list through OfferDetail's own CREATOR, matching writeTypedList below. A
        // null list written there comes back as null.
        serviceDescription = in.createTypedArrayList(OfferDetail.CREATOR);
        // Uses ExternalLink's class loader so the nested Parcelable class can be found while
        // unpacking.
        externalLink = in.readParcelable(ExternalLink.class.getClassLoader());
        is4KSwitchable = in.readByte() != 0;
        tv4k = in.readByte() != 0;
    }

    public static final Creator<NetgemProduct> CREATOR = new Creator<NetgemProduct>() {
        @Override
        public NetgemProduct createFromParcel(Parcel in) {
            return new NetgemProduct(in);
        }

        @Override
        public NetgemProduct[] newArray(int size) {
            return new NetgemProduct[size];
        }
    };

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public int getState() {
        return state;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public List<OfferDetail> getServiceDescription() {
        return serviceDescription;
    }

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public boolean is4KSwitchable() {
        return is4KSwitchable;
    }

    public boolean isTV4k() {
        return tv4k;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(state);
        dest.writeString(macAddress);
        dest.writeTypedList(serviceDescription);
        dest.writeParcelable(externalLink, flags);
        dest.writeByte((byte) (is4KSwitchable ? 1 : 0));
        dest.writeByte((byte) (tv4k ? 1 : 0));
    }
}
