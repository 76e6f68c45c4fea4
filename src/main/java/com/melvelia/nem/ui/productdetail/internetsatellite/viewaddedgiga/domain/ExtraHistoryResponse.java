/*
 * Carries an extras-history result (total, price, quantity, unit, expiry and information text,
 * plus a list of Subscription entries) and can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must visit the fields in the same order,
 * which differs from the declaration order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;

import java.util.ArrayList;
import java.util.List;

public class ExtraHistoryResponse implements Parcelable {
    private double total;
    private List<Subscription> extras;
    private String information;
    private String unit;
    private double price;
    private int quantity;
    private String expiry;

    public ExtraHistoryResponse(){}

    /**
     * Reads total, unit, price, quantity, expiry, information, then extras; this must mirror
     * writeToParcel exactly, since swapping any two reads misreads every value after them.
     */
    protected ExtraHistoryResponse(Parcel in) {
        total = in.readDouble();
        unit = in.readString();
        price = in.readDouble();
        quantity = in.readInt();
        expiry = in.readString();
        information = in.readString();
        // A fresh list gives readList a target, so extras is non-null after unparcelling.
        extras = new ArrayList<>();
        // Subscription's class loader lets the Parcel resolve the element types of the list.
        in.readList(extras, Subscription.class.getClassLoader());
    }

    public static final Creator<ExtraHistoryResponse> CREATOR = new Creator<ExtraHistoryResponse>() {
        @Override
        public ExtraHistoryResponse createFromParcel(Parcel in) {
            return new ExtraHistoryResponse(in);
        }

        @Override
        public ExtraHistoryResponse[] newArray(int size) {
            return new ExtraHistoryResponse[size];
        }
    };

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<Subscription> getExtras() {
        return extras;
    }

    public void setExtras(List<Subscription> extras) {
        this.extras = extras;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(total);
        dest.writeString(unit);
        dest.writeDouble(price);
        dest.writeInt(quantity);
        dest.writeString(expiry);
        dest.writeString(information);
        // Written last, to match the final readList in the Parcel constructor.
        dest.writeList(extras);
    }

}
