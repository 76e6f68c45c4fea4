package com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain;

/**
 * Identifies whose ADSL line the fixed-IP price is asked for: the customer (user) id and the
 * product id, both filling the URL path.
 */
public class BuyAFixIPInfoRequest {

    private final String customerId;
    private final String productId;

    public BuyAFixIPInfoRequest(String customerId, String productId) {
        this.customerId = customerId;
        this.productId = productId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getProductId() {
        return productId;
    }
}
