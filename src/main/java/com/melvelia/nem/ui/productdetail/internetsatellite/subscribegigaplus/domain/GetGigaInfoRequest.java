package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain;

/**
 * Identifies the satellite extras asked for: the user, the satellite subscription and the extra
 * type.
 */
public class GetGigaInfoRequest {

    private final String userId;
    private final String subscriptionId;
    private final String type;

    public GetGigaInfoRequest(String userId, String subscriptionId, String type) {
        this.userId = userId;
        this.subscriptionId = subscriptionId;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getType() {
        return type;
    }
}
