/*
 * Sorts call messages into outgoing, incoming and missed groups and shows them at once. It then
 * starts a background contact lookup that fills in names and types and pushes the updated groups
 * back to the view. The three groups are kept in mHistories in that fixed order, so
 * refreshContactName can rerun the lookup later, for example after the screen resumes. Starting a
 * new lookup or calling stopUpdateContactNameIfNeeded cancels the previous call, so only the
 * newest one is kept.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;
import com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth.domain.UpdateContactNameAndTypeUseCase;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

class VoIPCallHistoryCurrentMonthPresenter extends AbsPresenter<VoIPCallHistoryCurrentMonthContract.View>
        implements VoIPCallHistoryCurrentMonthContract.Presenter {

    /**
     * Handle of the latest lookup. It is null until the first lookup starts, which is why every
     * cancel checks for null first.
     */
    private UseCaseCall<List<List<MobileHistoryCurrentMonthViewModel>>> mUpdateContactNameUseCaseCall;
    /**
     * Holds the outgoing, incoming and missed groups at indexes 0, 1 and 2; the lookup callback
     * reads them back by those indexes.
     */
    private final List<List<MobileHistoryCurrentMonthViewModel>> mHistories = new ArrayList<>();

    VoIPCallHistoryCurrentMonthPresenter(VoIPCallHistoryCurrentMonthContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getVoiceCallHistoryCurrentMonth(List<Message> allMessages) {
        List<MobileHistoryCurrentMonthViewModel> outgoingCallHistory = new ArrayList<>();
        List<MobileHistoryCurrentMonthViewModel> incomingCallHistory = new ArrayList<>();
        List<MobileHistoryCurrentMonthViewModel> missedCallHistory = new ArrayList<>();

        if (null != allMessages && !allMessages.isEmpty())
        {
            for(Message message : allMessages) {
                // Any other type string is dropped silently. A null type would throw, because a
                // switch on a String calls hashCode on it.
                switch (message.getType()) {
                    case "outgoing":
                        outgoingCallHistory.add(new MobileHistoryCurrentMonthViewModel(message));
                        break;
                    case "incoming":
                        incomingCallHistory.add(new MobileHistoryCurrentMonthViewModel(message));
                        break;
                    case "missed":
                        missedCallHistory.add(new MobileHistoryCurrentMonthViewModel(message));
                        break;
                }
            }
        }

        // The lists are shown before names are resolved, so they appear without waiting. With null
        // or empty input, the view gets three empty lists.
        mView.showHistory(
                outgoingCallHistory,
                incomingCallHistory,
                missedCallHistory);

        // Cleared before refilling, so repeated calls keep exactly three groups instead of
        // appending more.
        mHistories.clear();
        mHistories.add(outgoingCallHistory);
        mHistories.add(incomingCallHistory);
        mHistories.add(missedCallHistory);

        refreshContactName();
    }

    @Override
    public void refreshContactName() {
        // Without read-contacts permission, no lookup runs and the entries keep whatever names
        // they already had.
        if (PermissionUtil.isReadContactPermissionGranted(mActivity)) {
            if (null != mUpdateContactNameUseCaseCall) {
                // Cancels the earlier lookup so it is not left running alongside the new one.
                mUpdateContactNameUseCaseCall.cancel();
            }

            mUpdateContactNameUseCaseCall = mUseCaseHandler.newUseCaseCall(new UpdateContactNameAndTypeUseCase(mActivity, mHistories));
            // The use case returns the same outer list it was given, so get(0), get(1) and get(2)
            // map back to outgoing, incoming and missed.
            mUpdateContactNameUseCaseCall
                    .doNotShowProgress()
                    .execute(updatedHistories -> mView.updateVoiceMessages(updatedHistories.get(0), updatedHistories.get(1), updatedHistories.get(2)));
        }
    }

    @Override
    public void stopUpdateContactNameIfNeeded() {
        if (null != mUpdateContactNameUseCaseCall) {
            mUpdateContactNameUseCaseCall.cancel();
        }
    }
}
