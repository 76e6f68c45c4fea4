/*
 * Display model for one offer row. It holds the option name, a formatted price text, a volume text
 * and a description, and is built either from those values directly or from a Subscription.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import android.content.Context;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Size;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.utils.StringUtil;

class SubscribeGigaPlusViewModel {
    private String gigaOption;
    private String price;
    private String volume;
    private String description;

    SubscribeGigaPlusViewModel(String gigaOption, String price, String volume, String description) {
        this.gigaOption = gigaOption;
        this.price = price;
        this.volume = volume;
        this.description = description;
    }

    /**
     * The price uses the subscription's formatted price when it is non-empty, and otherwise
     * formats the numeric price. Either result is placed with the unit into the
     * subscribe_option_subscription_price string. The volume joins the value and unit of the
     * limit's "both" size with a space, so value 10 with unit GB gives "10 GB".
     */
    public SubscribeGigaPlusViewModel(Context context, Subscription subscriptions) {
        this.description = subscriptions.getDescription();
        if (!StringUtil.isNullOrEmpty(subscriptions.getFormattedPrice())) {
            this.price = String.format(context.getString(R.string.subscribe_option_subscription_price), subscriptions.getFormattedPrice(), subscriptions.getUnit());
        } else {
            this.price = String.format(context.getString(R.string.subscribe_option_subscription_price), StringUtil.formatPrice(subscriptions.getPrice()), subscriptions.getUnit());
        }
        Size size = subscriptions.getConsumptions().getLimit().getBoth();
        this.volume = size.getValue() + " " + size.getUnit();

        this.gigaOption = subscriptions.getName();
    }

    public String getGigaOption() {
        return gigaOption;
    }

    public void setGigaOption(String gigaOption) {
        this.gigaOption = gigaOption;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
