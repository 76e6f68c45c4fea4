/*
 * Loads the product list by reading the injected ProductsCache in executeBackgroundWork, and
 * reports GET as its method.
 */
package com.melvelia.nem.ui.productlist.domain;

import com.melvelia.nem.ui.login.domain.data.Products;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

public class GetProductsUseCase extends AbsUseCase<Products> {

    private ProductsCache productsCache;

    public GetProductsUseCase(ProductsCache productsCache){
        this.productsCache = productsCache;
    }

    @Override
    protected Products executeBackgroundWork() throws UseCaseException {
        return productsCache.getProducts();
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
