/*
 * Defines the contract between the internet product screen and its presenter: the presenter loads
 * a product and opens help, and the view shows the product.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.usecase.Screen;

public class ProductInternetContract {

    interface Presenter {

        void getInternetProduct(String productId, String userId);

        void showInformationAndSupportInBrowser();
    }

    public interface View extends Screen {

        void showProductDetail(InternetProduct internetProduct);
    }
}
