/*
 * Screen contract through which the presenter delivers the port text and an image resource id.
 */
package com.melvelia.nem.ui.productdetail.fiber.portinfo;

import com.melvelia.nem.usecase.Screen;

interface FiberPortInfoView extends Screen {

    void showPortInfo(String portInfo, int imageResId);

}
