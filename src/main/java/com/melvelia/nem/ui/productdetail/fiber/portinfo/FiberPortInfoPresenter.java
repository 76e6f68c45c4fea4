/*
 * Builds the port guidance locally from the port number alone, without a network call. It formats
 * a string resource with the number, picks a drawable and pushes both to the view.
 */
package com.melvelia.nem.ui.productdetail.fiber.portinfo;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;

class FiberPortInfoPresenter extends AbsPresenter<FiberPortInfoView> {

    FiberPortInfoPresenter(FiberPortInfoView mView, AbsFragment fragment) {
        super(mView, fragment);
    }

    void getPortInfo(int portNumber) {
        String portInfo = String.format(mActivity.getString(R.string.fiber_number_of_port_guide), portNumber);
        int portImage = getPortImage(portNumber);
        mView.showPortInfo(portInfo, portImage);
    }

    /**
     * Maps ports 1 to 4 to their own drawables, and any other value, such as 0 or 5, gets the port
     * 1 image.
     */
    private static int getPortImage(int portNumber) {
        switch (portNumber) {
            case 1:
                return R.drawable.port1_android240;
            case 2:
                return R.drawable.port2_android240;
            case 3:
                return R.drawable.port3_android240;
            case 4:
                return R.drawable.port4_android240;
            default:
                return R.drawable.port1_android240;
        }
    }
}
