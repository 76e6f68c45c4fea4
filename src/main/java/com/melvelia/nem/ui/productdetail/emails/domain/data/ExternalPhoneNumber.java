/*
 * Carries two strings that Gson reads from the customerService and technicalAssistance keys, and
 * passes them between Android components as a Parcelable. The Parcel constructor reads the strings
 * in the same order writeToParcel writes them, customerService first, so that order must change on
 * both sides together or the values swap.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExternalPhoneNumber implements Parcelable, Serializable {

    @SerializedName("customerService")
    private String customerService;

    @SerializedName("technicalAssistance")
    private String technicalAssistance;

    public static final Creator<ExternalPhoneNumber> CREATOR = new Creator<ExternalPhoneNumber>() {
        @Override
        public ExternalPhoneNumber createFromParcel(Parcel in) {
            return new ExternalPhoneNumber(in);
        }

        @Override
        public ExternalPhoneNumber[] newArray(int size) {
            return new ExternalPhoneNumber[size];
        }
    };

    protected ExternalPhoneNumber(Parcel in) {
        customerService = in.readString();
        technicalAssistance = in.readString();
    }
    /**
     * Leaves both fields null until they are set; Gson can use this no-arg constructor.
     */
    public ExternalPhoneNumber() {

    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getTechnicalAssistance() {
        return technicalAssistance;
    }

    public void setTechnicalAssistance(String technicalAssistance) {
        this.technicalAssistance = technicalAssistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used, and null strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(customerService);
        dest.writeString(technicalAssistance);
    }
}
