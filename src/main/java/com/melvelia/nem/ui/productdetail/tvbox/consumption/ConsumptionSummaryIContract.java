/*
 * Pairs the view and presenter contracts for the consumption summary. The presenter fetches a
 * user's product summary and opens a month's detail, and the view shows either history or an empty
 * state, plus the current month.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

interface ConsumptionSummaryIContract  {

  interface View extends Screen {
    void displayPreviousConsumptionList(List<ConsumptionSummaryResponse.ConsumptionInfo> consumptions);

    void displayCurrentMonthConsumption(String date, String totalAmount);

    void displayNoConsumptionView();
  }

  interface Presenter {
    void getConsumptionSummary(String userId,String productId);
    void openConsumptionDetailScreen(String month);
  }
}
