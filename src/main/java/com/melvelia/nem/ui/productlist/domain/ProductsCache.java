/*
 * Storage contract for the product list: save it, read it back, clear everything.
 */
package com.melvelia.nem.ui.productlist.domain;

import com.melvelia.nem.ui.login.domain.data.Products;

public interface ProductsCache {

    void saveProducts(Products products);
    Products getProducts();
    void deleteAll();
}
