/*
 * Holds three lists of Subscription (possibles, actuals and available) and parcels each with
 * Android's typed-list helpers. writeTypedList records a length and then each element, and
 * createTypedArrayList rebuilds an ArrayList through Subscription.CREATOR, so the three lists must
 * be read in the order they were written.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SatelliteSubscription implements Parcelable, Serializable {

    private List<Subscription> possibles;
    private List<Subscription> actuals;
    private List<Subscription> available;

    /**
     * A null list is written with a length of -1 and comes back as null, while an empty list comes
     * back as an empty ArrayList, so callers must still handle null.
     */
    protected SatelliteSubscription(Parcel in) {
        possibles = in.createTypedArrayList(Subscription.CREATOR);
        actuals = in.createTypedArrayList(Subscription.CREATOR);
        available = in.createTypedArrayList(Subscription.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(possibles);
        dest.writeTypedList(actuals);
        dest.writeTypedList(available);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SatelliteSubscription> CREATOR = new Creator<SatelliteSubscription>() {
        @Override
        public SatelliteSubscription createFromParcel(Parcel in) {
            return new SatelliteSubscription(in);
        }

        @Override
        public SatelliteSubscription[] newArray(int size) {
            return new SatelliteSubscription[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object.
     */
    public List<Subscription> getPossibles() {
        return possibles;
    }

    public void setPossibles(List<Subscription> possibles) {
        this.possibles = possibles;
    }

    public List<Subscription> getActuals() {
        return actuals;
    }

    public void setActuals(List<Subscription> actuals) {
        this.actuals = actuals;
    }

    public List<Subscription> getAvailable() {
        return available;
    }

    public void setAvailable(List<Subscription> available) {
        this.available = available;
    }
}
