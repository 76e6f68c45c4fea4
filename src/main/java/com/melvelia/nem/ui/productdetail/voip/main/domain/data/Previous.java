/*
 * Identifies a past period by month and year strings as Gson maps them, and passes them as a
 * Parcelable with month before year. The int accessors parse those strings, and a parse failure is
 * logged through XLogger and gives 0. getFormattedMonth and getTime build a Calendar from those
 * ints, giving a "MMMM yyyy" label and a millisecond timestamp.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.XLogger;

import java.io.Serializable;
import java.util.Calendar;

public class Previous implements Parcelable, Serializable {

    @Expose
    @SerializedName("month")
    private String month;

    @Expose
    @SerializedName("year")
    private String year;

    public Previous() {
    }

    protected Previous(Parcel in) {
        month = in.readString();
        year = in.readString();
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    /**
     * Any parse failure, including a null year, is caught, logged and turned into 0, so callers
     * never get an exception.
     */
    public int getYearInt() {
        try {
            return Integer.valueOf(year);
        } catch (Exception ex) {
            XLogger.e(ex);
            return 0;
        }
    }

    /**
     * Same rule as getYearInt: an unparsable or null month gives 0 after logging.
     */
    public int getMonthInt() {
        try {
            return Integer.valueOf(month);
        } catch (Exception ex) {
            XLogger.e(ex);
            return 0;
        }
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFormattedMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so a stored month of "3" becomes index 2, March. Only
        // month and year are set; the day and time of day come from the current moment.
        calendar.set(Calendar.MONTH, getMonthInt() - 1);
        calendar.set(Calendar.YEAR, getYearInt());
        return DateTimeUtils.convertDateString(calendar.getTime(), "MMMM yyyy");
    }

    /**
     * Uses the same Calendar setup as getFormattedMonth and returns epoch milliseconds. The
     * time-of-day part comes from the moment of the call, so two calls on the same instance can
     * differ.
     */
    public long getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, getMonthInt() - 1);
        calendar.set(Calendar.YEAR, getYearInt());
        return calendar.getTimeInMillis();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month);
        dest.writeString(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Previous> CREATOR = new Creator<Previous>() {
        @Override
        public Previous createFromParcel(Parcel in) {
            return new Previous(in);
        }

        @Override
        public Previous[] newArray(int size) {
            return new Previous[size];
        }
    };
}
