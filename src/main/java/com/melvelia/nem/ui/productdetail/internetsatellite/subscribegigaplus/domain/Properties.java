/*
 * Holds the text blocks of an offer (contractual condition, purchase information and its
 * validation message) plus a nested Credits object. Gson populates them from the matching JSON
 * keys, and the class is carried between Android components as a Parcelable. GigaExtraInfoResponse
 * exposes the three strings through forwarding accessors. The strings and the Credits object are
 * written in a fixed order that the Parcel constructor reads back identically.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Properties implements Parcelable
{
    @SerializedName("contractualCondition")
    @Expose
    private String  contractualCondition;
    @SerializedName("purchaseInformation")
    @Expose
    private String  purchaseInformation;
    @SerializedName("purchaseInformationValidation")
    @Expose
    private String purchaseInformationValidation;
    /**
     * A missing "credits" key leaves this null, and the writeParcelable/readParcelable pair
     * carries that null through.
     */
    @SerializedName("credits")
    @Expose
    private Credits credits;

    public Properties()
    {
    }

    /**
     * Read order mirrors writeToParcel, the three strings first and then credits; any mismatch
     * would shift values between fields.
     */
    protected Properties(Parcel in)
    {
        contractualCondition = in.readString();
        purchaseInformation = in.readString();
        purchaseInformationValidation = in.readString();
        // Credits' class loader lets the Parcel find Credits.CREATOR when rebuilding the nested
        // object.
        credits = in.readParcelable(Credits.class.getClassLoader());
    }

    public String getContractualCondition()
    {
        return contractualCondition;
    }

    public void setContractualCondition(String contractualCondition)
    {
        this.contractualCondition = contractualCondition;
    }

    public String getPurchaseInformation()
    {
        return purchaseInformation;
    }

    public void setPurchaseInformation(String purchaseInformation)
    {
        this.purchaseInformation = purchaseInformation;
    }

    public String getPurchaseInformationValidation()
    {
        return purchaseInformationValidation;
    }

    public void setPurchaseInformationValidation(String purchaseInformationValidation)
    {
        this.purchaseInformationValidation = purchaseInformationValidation;
    }


    public Credits getCredits()
    {
        return credits;
    }

    public void setCredits(Credits credits)
    {
        this.credits = credits;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(contractualCondition);
        dest.writeString(purchaseInformation);
        dest.writeString(purchaseInformationValidation);
        // writeParcelable records the class name ahead of the data, and readParcelable uses that
        // name to locate Credits.CREATOR.
        dest.writeParcelable(credits, flags);
    }

    public static final Parcelable.Creator<Properties> CREATOR = new Parcelable.Creator<Properties>()
                                                               {
                                                                   @Override
                                                                   public Properties createFromParcel(Parcel in)
                                                                   {
                                                                       return new Properties(in);
                                                                   }

                                                                   @Override
                                                                   public Properties[] newArray(int size)
                                                                   {
                                                                       return new Properties[size];
                                                                   }
                                                               };
}
