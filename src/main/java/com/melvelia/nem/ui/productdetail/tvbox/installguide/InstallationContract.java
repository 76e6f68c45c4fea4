/*
 * Pairs the installation-guide view callbacks, success list or failure, with the presenter's two
 * actions: load the guide and leave it.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide;

import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;

import java.util.List;

public interface InstallationContract {

    interface View {

       void displayGuide(List<InstallStep> steps);

       void displayGuideErr();
    }

    interface Presenter {

        void getInstallGuide(NetgemProduct netgemProduct);

        void goToNetgemHomePage();
    }
}
