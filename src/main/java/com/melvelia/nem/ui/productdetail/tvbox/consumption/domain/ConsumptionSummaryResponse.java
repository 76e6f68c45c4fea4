/*
 * Holds a consumption summary that Gson fills from the "current" and "previous" lists and that is
 * passed between screens as a Parcelable. The outer class and both nested entry types write their
 * fields in one order and read them back in that same order in their Parcel constructors. The
 * current-month total is either kept as stored or, when it is zero, computed from the current
 * entries and saved in the field.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * consumption summary response
 */
public class ConsumptionSummaryResponse implements Parcelable {
    private static final long serialVersionUID = 1L;

    @SerializedName("current")
    private List<CurrentConsumptionInfo> currentConsumptionInfo;
    @SerializedName("previous")
    private List<ConsumptionInfo> previous;

    /**
     * Has no SerializedName, and if it stays at 0 the getter derives it from the current entries.
     */
    private double totalAmountCurrentMonth;

    public ConsumptionSummaryResponse() {
    }

    /**
     * Reads the current list, then the previous list, then the total, in exactly the order
     * writeToParcel writes them. Changing one side without the other misreads the parcel.
     */
    protected ConsumptionSummaryResponse(Parcel in) {
        currentConsumptionInfo = in.createTypedArrayList(CurrentConsumptionInfo.CREATOR);
        previous = in.createTypedArrayList(ConsumptionInfo.CREATOR);
        totalAmountCurrentMonth = in.readDouble();
    }

    public List<CurrentConsumptionInfo> getCurrentConsumptionInfo() {
        return currentConsumptionInfo;
    }

    public void setCurrentConsumptionInfo(List<CurrentConsumptionInfo> currentConsumptionInfo) {
        this.currentConsumptionInfo = currentConsumptionInfo;
    }

    /**
     * A stored total further than 1e-8 from zero, or an empty entry list, is returned as it is.
     * Otherwise each entry's value is added into the field and the sum is returned, e.g. entries
     * 2.5 and 1.0 give 3.5. Since the field now holds that sum, later calls return it directly
     * unless the sum itself is near zero.
     */
    public  double getTotalAmountCurrentMonth() {
        //Handle double precision
        if (!(Math.abs(totalAmountCurrentMonth - 0) < 0.00000001 ) || currentConsumptionInfo.isEmpty()) {
            return totalAmountCurrentMonth;
        }
        for (CurrentConsumptionInfo info : currentConsumptionInfo) {
            totalAmountCurrentMonth += info.getValue();
        }
        return totalAmountCurrentMonth;
    }

    public List<ConsumptionInfo> getPrevious() {
        return previous;
    }

    public void setPrevious(List<ConsumptionInfo> previous) {
        this.previous = previous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list in a form that createTypedArrayList reads back as
        // null, so null lists keep their null state across the round trip.
        dest.writeTypedList(this.currentConsumptionInfo);
        dest.writeTypedList(this.previous);
        dest.writeDouble(this.totalAmountCurrentMonth);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<ConsumptionSummaryResponse> CREATOR = new Parcelable.Creator<ConsumptionSummaryResponse>() {
        @Override
        public ConsumptionSummaryResponse createFromParcel(Parcel source) {
            return new ConsumptionSummaryResponse(source);
        }

        @Override
        public ConsumptionSummaryResponse[] newArray(int size) {
            return new ConsumptionSummaryResponse[size];
        }
    };

    /**
     * consumption period of a previous month
     */
    public static class ConsumptionInfo implements Parcelable {
        private static final long serialVersionUID = 1L;

        @SerializedName("id")
        private String id;

        @SerializedName("month")
        private int month;

        @SerializedName("year")
        private int year;

        public ConsumptionInfo() {
        }

        /**
         * Reads the id, month and year in the same order that writeToParcel writes them.
         */
        protected ConsumptionInfo(Parcel in) {
            id = in.readString();
            month = in.readInt();
            year = in.readInt();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.month);
            dest.writeInt(this.year);
        }

        public static final Parcelable.Creator<ConsumptionInfo> CREATOR = new Parcelable.Creator<ConsumptionInfo>() {
            @Override
            public ConsumptionInfo createFromParcel(Parcel source) {
                return new ConsumptionInfo(source);
            }

            @Override
            public ConsumptionInfo[] newArray(int size) {
                return new ConsumptionInfo[size];
            }
        };
    }

    /**
     * a single consumption entry of the current month
     */
    public static class CurrentConsumptionInfo implements Parcelable {
        private static final long serialVersionUID = 1L;

        /**
         * Kept as the raw timestamp string, which the detail adapter parses both for the row time
         * and for the day header.
         */
        @SerializedName("date")
        private String date;

        @SerializedName("value")
        private double value;

        @SerializedName("type")
        private String type;

        public CurrentConsumptionInfo() {
        }

        /**
         * Reads the date, value and type in the same order that writeToParcel writes them.
         */
        protected CurrentConsumptionInfo(Parcel in) {
            date = in.readString();
            value = in.readDouble();
            type = in.readString();
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeDouble(this.value);
            dest.writeString(this.type);
        }

        public static final Parcelable.Creator<CurrentConsumptionInfo> CREATOR = new Parcelable.Creator<CurrentConsumptionInfo>() {
            @Override
            public CurrentConsumptionInfo createFromParcel(Parcel source) {
                return new CurrentConsumptionInfo(source);
            }

            @Override
            public CurrentConsumptionInfo[] newArray(int size) {
                return new CurrentConsumptionInfo[size];
            }
        };
    }
}
