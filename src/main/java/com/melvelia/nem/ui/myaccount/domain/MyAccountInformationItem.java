package com.melvelia.nem.ui.myaccount.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "my account" menu: key selects the screen it opens (ACCOUNT_INFOS, ORDERS,
 * MANDATES, INVOICES, SUBSCRIPTIONS), name is the text shown, visible whether it is shown at all.
 */
public class MyAccountInformationItem {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    /**
     * False when the JSON omits it.
     */
    @SerializedName("visible")
    private boolean visible;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }
}
