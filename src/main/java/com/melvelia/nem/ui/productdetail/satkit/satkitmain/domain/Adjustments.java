/*
 * Parcelable value object for one equipment adjustment: a label, a Size frequency, a quality
 * string, a reloadable flag and an update time text. Getters and setters are plain, and the Parcel
 * constructor and writeToParcel must read and write the five fields in the same order. CREATOR
 * rebuilds instances from a Parcel through that constructor.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Size;

public class Adjustments implements Parcelable {
    private String label;
    private Size frequency;
    private String quality;
    private boolean reloadable;
    private String updatedAt;

    public Adjustments() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected Adjustments(Parcel in) {
        label = in.readString();
        // The Size class loader is passed so the nested parcelable can be instantiated.
        frequency = in.readParcelable(Size.class.getClassLoader());
        quality = in.readString();
        // The boolean travels as a byte, so any nonzero byte reads back as true.
        reloadable = in.readByte() != 0;
        updatedAt = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Size getFrequency() {
        return frequency;
    }

    public void setFrequency(Size frequency) {
        this.frequency = frequency;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public boolean isReloadable() {
        return reloadable;
    }

    public void setReloadable(boolean reloadable) {
        this.reloadable = reloadable;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeParcelable(frequency, flags);
        dest.writeString(quality);
        dest.writeByte((byte) (reloadable ? 1 : 0));
        dest.writeString(updatedAt);
    }

    /**
     * Android looks up this static CREATOR field when unparcelling an Adjustments.
     */
    public static final Creator<Adjustments> CREATOR = new Creator<Adjustments>() {
        @Override
        public Adjustments createFromParcel(Parcel in) {
            return new Adjustments(in);
        }

        @Override
        public Adjustments[] newArray(int size) {
            return new Adjustments[size];
        }
    };

}
