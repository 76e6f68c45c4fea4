/*
 * Holds one credits entry, an optional integer value with a label and sub-label, read from JSON
 * through Gson's field annotations and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order (label, subLabel, value).
 * CREATOR is the hook Android uses to rebuild instances from a Parcel.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credits implements Parcelable
{

    /**
     * Boxed Integer, so a missing JSON value stays null, and the writeValue/readValue pair carries
     * that null through a Parcel unchanged.
     */
    @SerializedName("value")
    @Expose
    private Integer value;
    @SerializedName("subLabel")
    @Expose
    private String  subLabel;
    @SerializedName("label")
    @Expose
    private String  label;

    public Credits()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping the two readString
     * calls would silently exchange label and subLabel.
     */
    protected Credits(Parcel in)
    {
        label = in.readString();
        subLabel = in.readString();
        // readValue returns Object, so the cast is needed; a null written by writeValue comes back
        // as null.
        value = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getSubLabel()
    {
        return subLabel;
    }

    public void setSubLabel(String subLabel)
    {
        this.subLabel = subLabel;
    }

    public Integer getValue()
    {
        return value;
    }

    public void setValue(Integer value)
    {
        this.value = value;
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(label);
        dest.writeString(subLabel);
        dest.writeValue(value);
    }

    public static final Parcelable.Creator<Credits> CREATOR = new Parcelable.Creator<Credits>()
                                                            {
                                                                @Override
                                                                public Credits createFromParcel(Parcel in)
                                                                {
                                                                    return new Credits(in);
                                                                }

                                                                @Override
                                                                public Credits[] newArray(int size)
                                                                {
                                                                    return new Credits[size];
                                                                }
                                                            };
}
