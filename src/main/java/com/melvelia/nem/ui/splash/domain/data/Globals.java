/*
 * Holds app-wide reference data that Gson fills from the JSON keys named in the @SerializedName
 * annotations: a Messages object, two ServiceInfo contact records and several strings. The object
 * can also cross Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, the Parcel constructor reads them back in that same sequence, and the static CREATOR
 * joins the two. The nested ServiceInfo follows the same pattern for its own two strings. Each
 * type also declares Serializable, so it can be put into a Bundle or Intent either way.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain mutable holder: every getter returns the stored reference and every setter replaces it,
 * with no validation and no copying.
 */
public class Globals implements Parcelable, Serializable {
    @SerializedName("messages")
    private Messages messages;
    @SerializedName("customerService")
    private ServiceInfo customerService;
    @SerializedName("technicalService")
    private ServiceInfo technicalService;
    @SerializedName("generalConditions")
    private String generalConditions;
    @SerializedName("termOfUse")
    private String termOfUse;
    @SerializedName("assistance")
    private String assistance;
    @SerializedName("mailingAddress")
    private String mailingAddress;
    @SerializedName("generalConditionsProducts")
    private String generalConditionsProducts;
    @SerializedName("informationPages")
    private String informationPages;

    /**
     * Used by Gson and by callers that build the object through setters; all fields start null.
     */
    public Globals() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes: termOfUse, assistance, mailingAddress,
     * the two ServiceInfo entries, generalConditionsProducts, generalConditions, informationPages,
     * then messages. Reordering either side without the other shifts every later value into the
     * wrong field.
     */
    protected Globals(Parcel in) {
        termOfUse = in.readString();
        assistance = in.readString();
        mailingAddress = in.readString();
        // The class loader lets the Parcel resolve the class name that writeParcelable stored. A
        // field written as null is read back as null.
        customerService = in.readParcelable(ServiceInfo.class.getClassLoader());
        technicalService = in.readParcelable(ServiceInfo.class.getClassLoader());
        generalConditionsProducts = in.readString();
        generalConditions = in.readString();
        informationPages = in.readString();
        messages = in.readParcelable(Messages.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR when unparceling a Globals; newArray
     * backs typed array creation.
     */
    public static final Creator<Globals> CREATOR = new Creator<Globals>() {
        @Override
        public Globals createFromParcel(Parcel in) {
            return new Globals(in);
        }

        @Override
        public Globals[] newArray(int size) {
            return new Globals[size];
        }
    };

    public String getTermOfUse() {
        return termOfUse;
    }

    public void setTermOfUse(String termOfUse) {
        this.termOfUse = termOfUse;
    }

    public String getAssistance() {
        return assistance;
    }

    public void setAssistance(String assistance) {
        this.assistance = assistance;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public ServiceInfo getCustomerService() {
        return customerService;
    }

    public void setCustomerService(ServiceInfo customerService) {
        this.customerService = customerService;
    }

    public ServiceInfo getTechnicalService() {
        return technicalService;
    }

    public void setTechnicalService(ServiceInfo technicalService) {
        this.technicalService = technicalService;
    }

    public String getGeneralConditionsProducts() {
        return generalConditionsProducts;
    }

    public void setGeneralConditionsProducts(String generalConditionsProducts) {
        this.generalConditionsProducts = generalConditionsProducts;
    }

    public String getGeneralConditions() {
        return generalConditions;
    }

    public void setGeneralConditions(String generalConditions) {
        this.generalConditions = generalConditions;
    }

    public String getInformationPages() {
        return informationPages;
    }

    public void setInformationPages(String informationPages) {
        this.informationPages = informationPages;
    }

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(termOfUse);
        dest.writeString(assistance);
        dest.writeString(mailingAddress);
        dest.writeParcelable(customerService, flags);
        dest.writeParcelable(technicalService, flags);
        dest.writeString(generalConditionsProducts);
        dest.writeString(generalConditions);
        dest.writeString(informationPages);
        dest.writeParcelable(messages, flags);
    }

    /**
     * Contact record used for both customerService and technicalService. It parcels number, then
     * description, and its Parcel constructor reads them back in that order.
     */
    public static class ServiceInfo implements Parcelable, Serializable {
        @SerializedName("number")
        private String number;
        @SerializedName("description")
        private String description;

        public ServiceInfo() {
        }

        protected ServiceInfo(Parcel in) {
            number = in.readString();
            description = in.readString();
        }

        public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
            @Override
            public ServiceInfo createFromParcel(Parcel in) {
                return new ServiceInfo(in);
            }

            @Override
            public ServiceInfo[] newArray(int size) {
                return new ServiceInfo[size];
            }
        };

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeString(description);
        }
    }
}
