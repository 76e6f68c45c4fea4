/*
 * Finds the first cached product whose type matches the name, ignoring case, and returns its id as
 * a string, or an empty string when none matches.
 */
package com.melvelia.nem.helper;

import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.productlist.domain.ProductsCache;

public class ProductIdHelper {

    ProductsCache cache;

    public ProductIdHelper(ProductsCache cache) {
        this.cache = cache;
    }

    public String getIdByName(String productName) {
        for (Product item : cache.getProducts().getProductList()) {
            if (item.getType().equalsIgnoreCase(productName)) {
                return String.valueOf(item.getProductId());
            }
        }
        return "";
    }
}
