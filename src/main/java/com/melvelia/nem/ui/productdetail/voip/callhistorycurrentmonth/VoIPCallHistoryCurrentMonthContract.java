/*
 * Pairs the current-month call history screen with its presenter. The presenter turns raw messages
 * into outgoing, incoming and missed row lists and gives them to the view, first through
 * showHistory and later through updateVoiceMessages. The fragment calls the other two presenter
 * methods on resume and on stop.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

class VoIPCallHistoryCurrentMonthContract {

  interface View extends Screen {
    void showHistory(List<MobileHistoryCurrentMonthViewModel> outCalls, List<MobileHistoryCurrentMonthViewModel> incomingCalls, List<MobileHistoryCurrentMonthViewModel> missedCalls);

    void updateVoiceMessages(List<MobileHistoryCurrentMonthViewModel> outCalls, List<MobileHistoryCurrentMonthViewModel> incomingCalls, List<MobileHistoryCurrentMonthViewModel> missedCalls);
  }

  interface Presenter {
    void getVoiceCallHistoryCurrentMonth(List<Message> calls);

    void refreshContactName();

    void stopUpdateContactNameIfNeeded();
  }
}
