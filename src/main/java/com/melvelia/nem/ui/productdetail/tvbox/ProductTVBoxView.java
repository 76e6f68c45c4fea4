/*
 * Screen contract for the TV box presenter: one box is shown directly, several are shown through
 * the multi-box reply.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBoxResponse;
import com.melvelia.nem.usecase.Screen;

interface ProductTVBoxView extends Screen {

    void showTVBoxProduct(NetgemProduct nemProduct);

    void showMultiTVBox(MultiTVBoxResponse multiTVBoxResponse);
}
