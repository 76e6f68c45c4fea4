/*
 * Models the response describing extra offers: a list of Subscription extras, a Properties block
 * and an invoice Identity, filled by Gson and passed between Android components as a Parcelable.
 * Several accessors forward to the nested Properties object instead of holding fields of their
 * own. The contractual condition, purchase information and its validation text therefore live only
 * inside properties. The Parcel constructor reads extras, properties and invoiceIdentity in the
 * same order writeToParcel writes them.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.login.domain.data.Identity;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;

import java.util.ArrayList;
import java.util.List;

public class GigaExtraInfoResponse implements Parcelable
{
    /**
     * Travels through the Parcel as a plain list, with each element written by Parcel's generic
     * value writing.
     */
    private List<Subscription> extras;
    @SerializedName("properties")
    @Expose
    private Properties         properties;
    @SerializedName("invoiceIdentity")
    private Identity invoiceIdentity;


    public GigaExtraInfoResponse()
    {
    }

    protected GigaExtraInfoResponse(Parcel in)
    {
        // readList fills a list supplied by the caller, so the list has to be allocated before the
        // call.
        extras = new ArrayList<>();
        in.readList(this.extras, Subscription.class.getClassLoader());
        // Each nested read passes its class's own loader so the Parcel can locate that class's
        // CREATOR.
        properties = in.readParcelable(Properties.class.getClassLoader());
        invoiceIdentity = in.readParcelable(Identity.class.getClassLoader());
    }

    public Properties getProperties()
    {
        return properties;
    }

    public void setProperties(Properties properties)
    {
        this.properties = properties;
    }

    public List<Subscription> getExtras()
    {
        return extras;
    }

    public void setExtras(List<Subscription> extras)
    {
        this.extras = extras;
    }

    /**
     * Forwards to properties; this getter and the other forwarding accessors throw
     * NullPointerException while properties is null.
     */
    public String getContractualCondition()
    {
        return properties.getContractualCondition();
    }

    /**
     * Writes into the shared Properties instance, so the change is also visible through
     * getProperties().
     */
    public void setContractualCondition(String contractualCondition)
    {
        properties.setContractualCondition(contractualCondition);
    }

    public String getPurchaseInformation()
    {
        return properties.getPurchaseInformation();
    }

    public void setPurchaseInformation(String purchaseInformation)
    {
        properties.setPurchaseInformation(purchaseInformation);
    }

    public Identity getInvoiceIdentity()
    {
        return invoiceIdentity;
    }

    public void setInvoiceIdentity(Identity invoiceIdentity)
    {
        this.invoiceIdentity = invoiceIdentity;
    }

    public String getPurchaseInformationValidation()
    {
        return properties.getPurchaseInformationValidation();
    }

    public void setPurchaseInformationValidation(String purchaseInformationValidation)
    {
        properties.setPurchaseInformationValidation(purchaseInformationValidation);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must match the Parcel constructor: extras, then properties, then invoiceIdentity.
        dest.writeList(this.extras);
        // Passes the incoming flags on so nested objects are written in the same context.
        dest.writeParcelable(this.properties, flags);
        dest.writeParcelable(this.invoiceIdentity, flags);
    }

    public static final Parcelable.Creator<GigaExtraInfoResponse> CREATOR = new Parcelable.Creator<GigaExtraInfoResponse>()
                                                                        {
                                                                            @Override
                                                                            public GigaExtraInfoResponse createFromParcel(
                                                                                    Parcel source)
                                                                            {
                                                                                return new GigaExtraInfoResponse(source);
                                                                            }

                                                                            @Override
                                                                            public GigaExtraInfoResponse[] newArray(int size)
                                                                            {
                                                                                return new GigaExtraInfoResponse[size];
                                                                            }
                                                                        };
}
