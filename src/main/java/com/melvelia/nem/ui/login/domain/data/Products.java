package com.melvelia.nem.ui.login.domain.data;

import java.io.Serializable;
import java.util.List;

/**
 * The product list as kept in the local cache, which stores it with Java serialisation.
 */
public class Products implements Serializable {

    private List<Product> productList;

    public Products(List<Product> productList) {
        this.productList = productList;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
