/*
 * Shows guidance text and an image for the fiber port number passed in its arguments. newInstance
 * stores the number in the bundle, and onCreateFinished reads it back, builds a
 * FiberPortInfoPresenter and asks it for the port info. The presenter answers through
 * showPortInfo, and retryUseCase repeats the same request with the stored number.
 */
package com.melvelia.nem.ui.productdetail.fiber.portinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

public class FiberPortInfoFragment extends AbsFragment implements FiberPortInfoView {


    /**
     * Stays 0 when the arguments lack PORT_NUMBER, in which case the presenter falls back to the
     * port 1 image.
     */
    int portNumber;

    @BindView(R.id.txt_fiber_port_info)
    TextView txtFiberPortInfo;

    @BindView(R.id.img_port_number)
    ImageView imgPortNumber;
    private FiberPortInfoPresenter presenter;

    public static AbsFragment newInstance(int portNumber) {
        Bundle arguments = new Bundle();
        arguments.putInt("PORT_NUMBER", portNumber);
        FiberPortInfoFragment fragment = new FiberPortInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        if (getArguments() != null) {
            if (getArguments().containsKey("PORT_NUMBER"))
                portNumber = getArguments().getInt("PORT_NUMBER", 1);
        }
        // The fragment is passed both as the view and as the owning fragment.
        presenter = new FiberPortInfoPresenter(this, this);
        presenter.getPortInfo(portNumber);

    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.fiber_number_of_port);
    }

    @Override
    public void showPortInfo(String portInfo, int portImage) {
        txtFiberPortInfo.setText(portInfo);
        imgPortNumber.setImageResource(portImage);
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        presenter.getPortInfo(portNumber);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fiber_product_port_info_fragment;
    }

    @Override
    protected String getScreenName() {
        return "FIBER_Port_Number";
    }
}
