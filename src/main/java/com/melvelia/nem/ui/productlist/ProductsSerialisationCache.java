/*
 * Stores the product list as one serialised object in the file products.ser by passing each
 * ProductsCache call to a SerialisationCache that this instance creates for that file name.
 */
package com.melvelia.nem.ui.productlist;

import android.content.Context;

import com.melvelia.nem.ui.login.domain.data.Products;
import com.melvelia.nem.ui.productlist.domain.ProductsCache;
import com.melvelia.nem.utils.SerialisationCache;

public class ProductsSerialisationCache implements ProductsCache {

    private static final String PRODUCTS_FILE = "products.ser";

    private SerialisationCache cache;

    public ProductsSerialisationCache(Context context){
        cache = new SerialisationCache(context, PRODUCTS_FILE);
    }

    @Override
    public void saveProducts(Products products) {
        cache.saveObject(products);
    }

    @Override
    public Products getProducts() {
        // The cast throws ClassCastException if the stored object is not a Products; a null result
        // passes through unchanged.
        return (Products) cache.getSavedObject();
    }

    @Override
    public void deleteAll() {
        cache.delete();
    }
}
