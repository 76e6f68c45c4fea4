/*
 * MVP contract for the call-history report screen: the presenter takes a ProductDetailRequest to
 * load history, and the view receives the Calls through showHistory.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;
import com.melvelia.nem.usecase.Screen;

class VoIPCallHistoryConsumptionReportContract {
    interface View extends Screen {
        void showHistory(Calls callsHistory);
    }

    interface Presenter {
        void getCallHistory(ProductDetailRequest requestObject);
    }
}
