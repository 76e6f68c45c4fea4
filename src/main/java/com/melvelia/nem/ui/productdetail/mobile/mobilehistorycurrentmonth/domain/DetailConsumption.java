package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.Consumption;

import java.util.List;

/**
 * A mobile line's detailed consumption for the current month: the month ("yyyy-MM") and one group
 * per consumption type (calls, SMS, data...), each with its entries.
 */
public class DetailConsumption {

    @SerializedName("currentMonth")
    private String currentMonth;

    @SerializedName("consumptions")
    private List<Consumption> consumptions;

    public String getCurrentMonth() {
        return currentMonth;
    }

    public List<Consumption> getConsumptions() {
        return consumptions;
    }
}
