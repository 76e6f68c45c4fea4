package com.melvelia.nem.ui.productlist.domain.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A single sign-on link: opening url shows the requested site already signed in.
 */
public class SSOResponse {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
