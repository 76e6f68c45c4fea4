/*
 * Holds the display strings for one offer-history row, plus the raw server date used for ordering
 * and identity. compareTo, equals and hashCode all look only at realDate. Two rows with the same
 * raw date therefore count as equal and sort together, whatever their price or number of days.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferhistory;

import java.util.Objects;

public class TempoOfferHistoryViewModel implements Comparable<TempoOfferHistoryViewModel>
{
    private String date;
    private String numberOfDayConnection;
    private String endConnectionDate;
    private String price;
    /**
     * The unformatted source date; the other four fields are display text.
     */
    private String realDate;

    public TempoOfferHistoryViewModel(String date, String numberOfDayConnection, String endConnectionDate, String price)
    {
        this.date = date;
        this.numberOfDayConnection = numberOfDayConnection;
        this.endConnectionDate = endConnectionDate;
        this.price = price;
    }

    public TempoOfferHistoryViewModel()
    {
        // Starts as empty text so compareTo and equals have a non-null value before setRealDate is
        // called; the four-argument constructor leaves it unset.
        realDate = "";
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getNumberOfDayConnection()
    {
        return numberOfDayConnection;
    }

    public void setNumberOfDayConnection(String numberOfDayConnection)
    {
        this.numberOfDayConnection = numberOfDayConnection;
    }

    public String getEndConnectionDate()
    {
        return endConnectionDate;
    }

    public void setEndConnectionDate(String endConnectionDate)
    {
        this.endConnectionDate = endConnectionDate;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setRealDate(String realDate)
    {
        this.realDate = realDate;
    }

    public String getRealDate()
    {
        return realDate;
    }

    @Override
    public int compareTo(TempoOfferHistoryViewModel o)
    {
        // A plain string comparison, which is chronological only because the raw dates share a
        // fixed-width, year-first format.
        return this.realDate.compareTo(o.getRealDate());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final TempoOfferHistoryViewModel other = (TempoOfferHistoryViewModel) obj;
        // Compares realDate alone and treats two null values as equal.
        return this.realDate == null ? other.realDate == null : this.realDate.equals(other.realDate);
    }

    @Override
    public int hashCode()
    {
        // Hashes only realDate, which keeps hashCode consistent with equals.
        return Objects.hash(realDate);
    }
}
