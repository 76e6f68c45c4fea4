/*
 * Holds the contact settings the server sends, which Gson fills from the JSON keys openingHours,
 * holidays, weekdays and sendMessage, and which Android components pass around as a Parcelable or
 * a Serializable. Each nested object writes and reads itself through its own CREATOR. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must keep the same field
 * order. The holiday list goes through writeTypedList, so its elements are rebuilt by
 * Holiday.CREATOR rather than found through a class loader.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Contact us settings: opening hours text, closed days, hourly call load per weekday and the
 * limits of the contact form.
 */
public class ContactUs implements Parcelable, Serializable {
    /**
     * Null when the JSON lacks the key, since Gson leaves absent fields at the default the
     * no-argument constructor gives.
     */
    @Expose
    @SerializedName("openingHours")
    private OpeningHours openingHours;
    @Expose
    @SerializedName("holidays")
    private List<Holiday> holidays;
    @Expose
    @SerializedName("weekdays")
    private WeekDays weekdays;
    @Expose
    @SerializedName("sendMessage")
    private SendMessage sendMessage;

    public ContactUs() {
    }

    /**
     * Reads in the order writeToParcel writes: openingHours, holidays, weekdays, sendMessage. A
     * null holiday list stays null.
     */
    protected ContactUs(Parcel in) {
        openingHours = in.readParcelable(OpeningHours.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel, and each element is rebuilt by
        // Holiday.CREATOR, so Holiday's own read order governs its bytes.
        holidays = in.createTypedArrayList(Holiday.CREATOR);
        weekdays = in.readParcelable(WeekDays.class.getClassLoader());
        sendMessage = in.readParcelable(SendMessage.class.getClassLoader());
    }

    /**
     * The framework finds this public static field by its name, CREATOR, to rebuild instances from
     * a Parcel, so it must keep that name.
     */
    public static final Creator<ContactUs> CREATOR = new Creator<ContactUs>() {
        @Override
        public ContactUs createFromParcel(Parcel in) {
            return new ContactUs(in);
        }

        @Override
        public ContactUs[] newArray(int size) {
            return new ContactUs[size];
        }
    };

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public List<Holiday> getHolidays() {
        return holidays;
    }

    public WeekDays getWeekdays() {
        return weekdays;
    }

    public SendMessage getSendMessage() {
        return sendMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads back, so a new field must go at
        // the same position in both.
        dest.writeParcelable(openingHours, flags);
        dest.writeTypedList(holidays);
        dest.writeParcelable(weekdays, flags);
        dest.writeParcelable(sendMessage, flags);
    }

    /**
     * Opening hours of the customer service, one display line per entry.
     */
    public static class OpeningHours implements Parcelable, Serializable {
        @Expose
        @SerializedName("customerService")
        private List<String> customerService;

        public OpeningHours() {
        }

        protected OpeningHours(Parcel in) {
            // Pairs with writeStringList in writeToParcel, and a null list written there reads
            // back as null.
            customerService = in.createStringArrayList();
        }

        public static final Creator<OpeningHours> CREATOR = new Creator<OpeningHours>() {
            @Override
            public OpeningHours createFromParcel(Parcel in) {
                return new OpeningHours(in);
            }

            @Override
            public OpeningHours[] newArray(int size) {
                return new OpeningHours[size];
            }
        };

        public List<String> getCustomerService() {
            return customerService;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(customerService);
        }
    }

    /**
     * A day the customer service is closed, as "yyyy-MM-dd".
     */
    public static class Holiday implements Parcelable, Serializable {
        @Expose
        @SerializedName("date")
        private String date;

        public Holiday() {
        }

        protected Holiday(Parcel in) {
            // Kept as the raw string, and nothing here parses or checks its format.
            date = in.readString();
        }

        public static final Creator<Holiday> CREATOR = new Creator<Holiday>() {
            @Override
            public Holiday createFromParcel(Parcel in) {
                return new Holiday(in);
            }

            @Override
            public Holiday[] newArray(int size) {
                return new Holiday[size];
            }
        };

        public String getDate() {
            return date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
        }
    }
}
