/*
 * Screen contract for the product list: show converted products, display the product view, open a
 * box list, or ask to use Wi-Fi.
 */
package com.melvelia.nem.ui.productlist;

import com.melvelia.nem.ui.productdetail.box.domain.Boxes;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

interface ProductsListView extends Screen {

    void showProducts(List<ProductViewModel> products);

    void displayProductView();

    void goToListBoxes(Boxes productModels, String productName);

    void showMsgAskToUseWifiNetwork();
}
