/*
 * Decides what the detail screen shows from a summary response, choosing between the empty state
 * and the entry list with its monthly total.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.consumptiondetail;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

/**
 * presenter of the consumption detail screen
 */

public class ConsumptionDetailPresenter extends AbsPresenter<ConsumptionDetailIContract.View> implements ConsumptionDetailIContract.Presenter {

    ConsumptionDetailPresenter(ConsumptionDetailIContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void parseAndGroupData(ConsumptionSummaryResponse response) {
        List<ConsumptionSummaryResponse.CurrentConsumptionInfo> consumptionInfo = response.getCurrentConsumptionInfo();
        // A null list is treated like an empty one, so the empty view is shown and no total is
        // computed.
        if (consumptionInfo == null || consumptionInfo.isEmpty()) {
            mView.displayNoConsumptionView();
        } else {
            mView.displayConsumptionDetailList(response.getCurrentConsumptionInfo());
            // The total comes from the response getter, which sums the entries when no total was
            // stored.
            mView.displayTotalAmount(StringUtil.formatPrice(response.getTotalAmountCurrentMonth()));
        }
    }
}
