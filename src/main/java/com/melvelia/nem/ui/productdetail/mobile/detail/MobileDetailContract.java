/*
 * Pairs the mobile detail screen's view, which shows a MobileDetailProduct or opens the directory
 * screen, with presenter calls that load the detail by product and contract id.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail;

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct;
import com.melvelia.nem.usecase.Screen;

class MobileDetailContract {

  interface View extends Screen {

    void showMobileDetail(MobileDetailProduct mobileDetailProduct);

    void goToDirectoryScreen(String mobileName);
  }

  interface Presenter {

    public void getMobileDetail(String productId, String contractId);

    public void showMobileNameScreen();
  }
}
