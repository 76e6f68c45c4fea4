/*
 * Declares the view and presenter sides of the current-month history screen: the presenter loads
 * history per user and product and manages contact-name refreshing, and the view receives the
 * results as one list of models per tab.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

class MobileHistoryCurrentMonthContract {
    interface View extends Screen {
        void showHistory(DetailConsumption detailConsumptions, List<List<MobileHistoryCurrentMonthViewModel>> models);

        void updateVoiceMessages(List<List<MobileHistoryCurrentMonthViewModel>> models);
    }

    interface Presenter {
       void getMobileHistoryCurrentMonth(String userId, String productId);

       void refreshContactName();

       void stopUpdateContactNameIfNeeded();
    }
}
