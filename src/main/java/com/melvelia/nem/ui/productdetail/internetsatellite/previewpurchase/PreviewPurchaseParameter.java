/*
 * Carries the choice made for a satellite extra purchase from one screen to the next: the
 * GigaExtraInfoResponse offer data, the index of the chosen extra in it, the quantity, and an
 * optional name and subscription id. The three constructors differ only in their defaults. When
 * not given, extraIndex falls back to 0 and quantity to 1, while name and subscriptionId stay null
 * until their setters run. Parcelable support lets an instance travel in a Bundle or Intent, and
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;

public class PreviewPurchaseParameter implements Parcelable {

    private GigaExtraInfoResponse gigaExtraInfoResponse;
    /**
     * Neither value is range-checked here. extraIndex is stored as given, for example 3 even when
     * the response holds fewer extras, and quantity may be 0 or negative.
     */
    private int extraIndex, quantity;
    private String name;
    private String subscriptionId;

    public PreviewPurchaseParameter(GigaExtraInfoResponse gigaExtraInfoResponse) {
        this.gigaExtraInfoResponse = gigaExtraInfoResponse;
        this.extraIndex = 0;
        this.quantity = 1;
    }

    public PreviewPurchaseParameter(GigaExtraInfoResponse gigaExtraInfoResponse, int extraIndex) {
        this.gigaExtraInfoResponse = gigaExtraInfoResponse;
        this.extraIndex = extraIndex;
        this.quantity = 1;
    }

    public PreviewPurchaseParameter(GigaExtraInfoResponse gigaExtraInfoResponse, int extraIndex, int quantity) {
        this.gigaExtraInfoResponse = gigaExtraInfoResponse;
        this.extraIndex = extraIndex;
        this.quantity = quantity;
    }

    public GigaExtraInfoResponse getGigaExtraInfoResponse() {
        return gigaExtraInfoResponse;
    }

    public void setGigaExtraInfoResponse(GigaExtraInfoResponse gigaExtraInfoResponse) {
        this.gigaExtraInfoResponse = gigaExtraInfoResponse;
    }

    public int getExtraIndex() {
        return extraIndex;
    }

    public void setExtraIndex(int extraIndex) {
        this.extraIndex = extraIndex;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: GigaExtraInfoResponse, extraIndex, quantity, name,
        // subscriptionId. A new field must be written here and read at the same position in the
        // Parcel constructor, or every later value shifts.
        dest.writeParcelable(this.gigaExtraInfoResponse, flags);
        dest.writeInt(this.extraIndex);
        dest.writeInt(this.quantity);
        dest.writeString(this.name);
        dest.writeString(this.subscriptionId);
    }

    protected PreviewPurchaseParameter(Parcel in) {
        // The class loader of GigaExtraInfoResponse is passed so the nested Parcelable can be
        // rebuilt. A null written by writeParcelable comes back as null, and null strings also
        // round-trip as null.
        this.gigaExtraInfoResponse = in.readParcelable(GigaExtraInfoResponse.class.getClassLoader());
        this.extraIndex = in.readInt();
        this.quantity = in.readInt();
        this.name = in.readString();
        this.subscriptionId = in.readString();
    }

    public static final Parcelable.Creator<PreviewPurchaseParameter> CREATOR =
            new Parcelable.Creator<PreviewPurchaseParameter>() {
                @Override
                public PreviewPurchaseParameter createFromParcel(Parcel source) {
                    return new PreviewPurchaseParameter(source);
                }

                @Override
                public PreviewPurchaseParameter[] newArray(int size) {
                    // Returns an array of nulls of the requested length, as the Parcelable
                    // contract expects.
                    return new PreviewPurchaseParameter[size];
                }
            };
}
