/*
 * Carries an overage summary: a numeric total, the list of VoIPConsumption calls and a totalPrice
 * string, as Gson maps them. As a Parcelable it writes the total, then the call list with
 * writeTypedList, then the price. The Parcel constructor reads them back in that order.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Overage implements Parcelable, Serializable {
    /**
     * Stored as a double, written and read with writeDouble and readDouble. The price is kept
     * separately as the totalPrice string.
     */
    @Expose
    @SerializedName("total")
    private double total;

    @Expose
    @SerializedName("calls")
    private List<VoIPConsumption> calls;

    @Expose
    @SerializedName("totalPrice")
    private String totalPrice;

    public Overage() {
    }

    /**
     * createTypedArrayList rebuilds each element through VoIPConsumption.CREATOR. A list written
     * as null comes back as null.
     */
    protected Overage(Parcel in) {
        total = in.readDouble();
        // read back in the same format writeTypedList used
        calls = in.createTypedArrayList(VoIPConsumption.CREATOR);
        totalPrice = in.readString();
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<VoIPConsumption> getCalls() {
        return calls;
    }

    public void setCalls(List<VoIPConsumption> calls) {
        this.calls = calls;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(total);
        // The typed-list format leaves out per-element class names, so the read side must name
        // VoIPConsumption.CREATOR itself.
        dest.writeTypedList(calls);
        dest.writeString(totalPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Overage> CREATOR = new Creator<Overage>() {
        @Override
        public Overage createFromParcel(Parcel in) {
            return new Overage(in);
        }

        @Override
        public Overage[] newArray(int size) {
            return new Overage[size];
        }
    };
}
