package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain;

/**
 * One purchase of a satellite extra: the user and satellite subscription (URL path), the extra's
 * id, the customer's IP address and the quantity (form fields).
 */
public class PurchaseExtraRequest {

    private String userId;
    private String subscriptionId;
    private String extraId;
    private String clientIP;
    private int quantity;

    public PurchaseExtraRequest() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
