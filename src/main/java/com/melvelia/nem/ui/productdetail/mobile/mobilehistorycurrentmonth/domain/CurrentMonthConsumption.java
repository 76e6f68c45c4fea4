package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One entry of a mobile line's consumption this month (a call, an SMS or MMS, a data session):
 * when (date in the API's "yyyy-MM-dd HH:mm:ssZZZZZ" form), the number called, where from and to,
 * the quantity and the price as display texts, and whether it was outgoing. type is the type of
 * the group the entry belongs to; the presenter copies it onto each entry.
 */
public class CurrentMonthConsumption {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ssZZZZZ";

    @SerializedName("date")
    private String date;

    @SerializedName("destination")
    private String destination;

    @SerializedName("destinationCountry")
    private String destinationCountry;

    @SerializedName("origin")
    private String origin;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("price")
    private String price;

    @SerializedName("outgoing")
    private boolean outgoing;

    @SerializedName("type")
    private String type;

    public String getDate() {
        return date;
    }

    /**
     * The date in milliseconds, used to sort the entries; 0 when there is no date or it does not
     * parse.
     */
    public long getTime() {
        if (date == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.FRANCE).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public String getOrigin() {
        return origin;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
