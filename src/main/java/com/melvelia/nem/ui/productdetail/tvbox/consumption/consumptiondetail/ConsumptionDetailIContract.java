/*
 * Pairs the detail screen with its presenter: the presenter takes a summary response and drives
 * the view through the list, total and empty-state callbacks.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.consumptiondetail;

import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

interface ConsumptionDetailIContract {
    interface View extends Screen {
        void displayConsumptionDetailList(List<ConsumptionSummaryResponse.CurrentConsumptionInfo> data);

        void displayTotalAmount(String amount);

        void displayNoConsumptionView();
    }

    interface Presenter {
        void parseAndGroupData(ConsumptionSummaryResponse response);
    }
}
