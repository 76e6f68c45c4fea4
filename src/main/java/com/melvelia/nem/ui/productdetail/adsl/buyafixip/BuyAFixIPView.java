/*
 * Lets the presenter hand the fetched fixed-IP price info to the screen.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.usecase.Screen;

interface BuyAFixIPView extends Screen {
    void showBuyAFixIPInfo(BuyAFixIPInfo body);
}
