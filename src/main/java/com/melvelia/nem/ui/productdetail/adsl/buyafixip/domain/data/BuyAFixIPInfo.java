package com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data;

import com.google.gson.annotations.SerializedName;

/**
 * Price of a fixed IP address for an ADSL line (GET users/{userId}/adsl/{productId}/_ipPrice):
 * the amount and its unit (for example "€/mois"); the unit may be absent.
 */
public class BuyAFixIPInfo {

    @SerializedName("value")
    private double value;

    @SerializedName("unit")
    private String unit;

    public double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
