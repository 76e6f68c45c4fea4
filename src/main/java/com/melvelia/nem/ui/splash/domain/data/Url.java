/*
 * Plain holder for a set of link strings that Gson fills from JSON keys of the same name and that
 * can travel between Android components as a Parcelable or as a Serializable. The parcel
 * constructor and writeToParcel must handle the eight strings in one fixed order, because a Parcel
 * stores values by position and not by name. The getters and setters only read and replace single
 * fields.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Url implements Parcelable, Serializable {

    /**
     * Android rebuilds a Parcelable through this static CREATOR field, so it must stay public,
     * static and named exactly CREATOR.
     */
    public static final Creator<Url> CREATOR = new Creator<Url>() {
        @Override
        public Url createFromParcel(Parcel in) {
            return new Url(in);
        }

        @Override
        public Url[] newArray(int size) {
            return new Url[size];
        }
    };
    @Expose
    @SerializedName("melvelia")
    private String melvelia;
    @Expose
    @SerializedName("contactUs")
    private String contactUs;
    @Expose
    @SerializedName("assistance")
    private String assistance;
    @Expose
    @SerializedName("serviceStatus")
    private String serviceStatus;
    @Expose
    @SerializedName("forgottenPassword")
    private String forgottenPassword;
    @Expose
    @SerializedName("mediator")
    private String mediator;
    @Expose
    @SerializedName("terminationFees")
    private String terminationFees;
    @Expose
    @SerializedName("acceo")
    private String acceo;

    public Url() {
    }

    /**
     * Reads the strings back in the same order writeToParcel writes them, melvelia first and acceo
     * last; reordering one side alone would put values into the wrong fields.
     */
    protected Url(Parcel in) {
        melvelia = in.readString();
        contactUs = in.readString();
        assistance = in.readString();
        serviceStatus = in.readString();
        forgottenPassword = in.readString();
        mediator = in.readString();
        terminationFees = in.readString();
        acceo = in.readString();
    }

    public String getMelvelia() {
        return melvelia;
    }

    public void setMelvelia(String melvelia) {
        this.melvelia = melvelia;
    }

    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public String getAssistance() {
        return assistance;
    }

    public void setAssistance(String assistance) {
        this.assistance = assistance;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getForgottenPassword() {
        return forgottenPassword;
    }

    public void setForgottenPassword(String forgottenPassword) {
        this.forgottenPassword = forgottenPassword;
    }

    public String getMediator() {
        return mediator;
    }

    public void setMediator(String mediator) {
        this.mediator = mediator;
    }

    public String getTerminationFees() {
        return terminationFees;
    }

    public void setTerminationFees(String terminationFees) {
        this.terminationFees = terminationFees;
    }

    public String getAcceo() {
        return acceo;
    }

    public void setAcceo(String acceo) {
        this.acceo = acceo;
    }

    /**
     * The write order here must match the parcel constructor exactly; a new field needs a line in
     * both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(melvelia);
        dest.writeString(contactUs);
        dest.writeString(assistance);
        dest.writeString(serviceStatus);
        dest.writeString(forgottenPassword);
        dest.writeString(mediator);
        dest.writeString(terminationFees);
        dest.writeString(acceo);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
