/*
 * Presenter for the consumption screen. It wraps each raw consumption record in a view model,
 * shows the list at once, then runs a contact-merge use case in the background and hands the
 * updated list to the view. Only one merge call is kept: starting another or stopping cancels the
 * previous one.
 */
package com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage;

import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.MergeContactUseCase;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.data.ConsumptionViewModel;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPConsumption;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

class ConsumptionPresenter extends AbsPresenter<ConsumptionContract.View> implements ConsumptionContract.Presenter {
    private UseCaseCall<List<ConsumptionViewModel>> mUpdateContactNameUseCaseCall;
    /**
     * The same list object is shown to the view and passed to the merge use case, so both work on
     * the same entries.
     */
    private final ArrayList<ConsumptionViewModel> mConsumptionViewModels = new ArrayList<>();

    ConsumptionPresenter(ConsumptionFragment consumptionFragment, AbsActivity mainVoipActivity) {
        super(consumptionFragment, mainVoipActivity);
    }

    @Override
    public void formatConsumptionList(List<VoIPConsumption> mVoIPConsumptions) {
        for (VoIPConsumption item : mVoIPConsumptions) {
            mConsumptionViewModels.add(new ConsumptionViewModel(item));
        }
        // Shown before names are resolved, so the list appears right away.
        mView.showListFormattedPhoneNumber(mConsumptionViewModels);

        refreshContactName();
    }

    @Override
    public void stopUpdateContactNameIfNeeded() {
        if (null != mUpdateContactNameUseCaseCall) {
            mUpdateContactNameUseCaseCall.cancel();
        }
    }

    @Override
    public void refreshContactName() {
        // Without read-contacts permission, no lookup runs and the list keeps the names it already
        // has.
        if (PermissionUtil.isReadContactPermissionGranted(mActivity)) {
            if (null != mUpdateContactNameUseCaseCall) {
                // Cancels the earlier lookup so only the newest one stays live.
                mUpdateContactNameUseCaseCall.cancel();
            }

            mUpdateContactNameUseCaseCall = mUseCaseHandler.newUseCaseCall(new MergeContactUseCase(mActivity, mConsumptionViewModels));
            mUpdateContactNameUseCaseCall
                    .doNotShowProgress()
                    .execute(mView::updateListFormattedPhoneNumber);
        }
    }
}
