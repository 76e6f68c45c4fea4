/*
 * Loads the current month's mobile consumption history for a user and contract, turns it into
 * per-group lists of view models for the view, then fills in contact names with a second use case.
 * getMobileHistoryCurrentMonth runs the fetch, and its callback passes any non-null body to
 * showHistory, which sorts each group, rebuilds mModels, shows it and calls refreshContactName.
 * The contact-name use case edits the same objects held in mModels, so the view is simply handed
 * mModels again when it finishes. Only the latest contact-name call is kept; starting another or
 * calling stopUpdateContactNameIfNeeded cancels the one held.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.CurrentMonthConsumption;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.GetDetailConsumptionUseCase;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.UpdateContactNameAndTypeUseCase;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Presenter responsable pour Historique mobile
 *
 */
class MobileHistoryCurrentMonthPresenter extends AbsPresenter<MobileHistoryCurrentMonthContract.View>
        implements MobileHistoryCurrentMonthContract.Presenter {

    /**
     * Holds one inner list per consumption group, in the order of getConsumptions(); a group with
     * a null or empty list still adds an empty inner list, so positions stay aligned with the
     * groups.
     */
    private final List<List<MobileHistoryCurrentMonthViewModel>> mModels = new ArrayList<>();

    private UseCaseCall<List<List<MobileHistoryCurrentMonthViewModel>>> mUpdateContactNameUseCaseCall;


    /**
     * Constructeur
     *
     * @param view     Vue de la page
     * @param fragment Fragment parent de la page
     */
    MobileHistoryCurrentMonthPresenter(MobileHistoryCurrentMonthContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getMobileHistoryCurrentMonth(String userId, String refContract) {
        mUseCaseHandler.newUseCaseCall(new GetDetailConsumptionUseCase(new APIDetailConsumptionRepository(), userId, refContract))
                .execute(response -> {
                    // A null response or a null body is dropped without any call to the view.
                    if (response != null && response.body() != null) {
                        showHistory(response);
                    }
                });
    }

    private void showHistory(Response<DetailConsumption> response) {

        DetailConsumption consumption = response.body();
        if (consumption != null && consumption.getConsumptions() != null) {
            sortConsumption(consumption);
            // Cleared before rebuilding, so a second load replaces the earlier history instead of
            // appending to it.
            mModels.clear();
            for (int i = 0; i < consumption.getConsumptions().size(); i++) {
                List<MobileHistoryCurrentMonthViewModel> models = new ArrayList<>();
                if (consumption.getConsumptions().get(i).getList() != null && !consumption.getConsumptions().get(i).getList().isEmpty()) {
                    for (CurrentMonthConsumption consommation : consumption.getConsumptions().get(i).getList()) {
                        // The group's type is copied onto each item before the view model is
                        // built, because the view model constructor reads getType() to choose the
                        // duration format.
                        consommation.setType(consumption.getConsumptions().get(i).getType());
                        models.add(new MobileHistoryCurrentMonthViewModel(consommation));
                    }
                }
                mModels.add(models);
            }
            mView.showHistory(consumption, mModels);

            refreshContactName();
        }
    }

    private void sortConsumption(DetailConsumption consumption) {
        for (int i = 0; i < consumption.getConsumptions().size(); i++) {
            List<CurrentMonthConsumption> consommationList = consumption.getConsumptions().get(i).getList();
            if (consommationList != null && !consommationList.isEmpty()) {
                // Sorts each group in place with the larger getTime() first; times 5, 9, 7 end up
                // as 9, 7, 5.
                Collections.sort(consommationList, (o1, o2) -> {
                    if (o1.getTime() < o2.getTime()) {
                        return 1;
                    }
                    if (o1.getTime() == o2.getTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                });
            }
        }
    }

    @Override
    public void refreshContactName() {
        // Without the contacts permission, or with no models loaded yet, nothing is started and
        // any earlier call is left as it is.
        if (PermissionUtil.isReadContactPermissionGranted(mActivity)
                && !mModels.isEmpty()) {

            // Cancels a call that may still be running before replacing it, so only the newest
            // call is held in the field.
            if (mUpdateContactNameUseCaseCall != null) {
                mUpdateContactNameUseCaseCall.cancel();
            }

            mUpdateContactNameUseCaseCall = mUseCaseHandler
                    .newUseCaseCall(new UpdateContactNameAndTypeUseCase(mActivity, mModels));

            mUpdateContactNameUseCaseCall
                    .doNotShowProgress()
                    .execute(viewModels -> {
                        // The callback ignores viewModels and passes mModels, which is the same
                        // list the use case updated in place.
                        mView.updateVoiceMessages(mModels);
                    });
        }
    }

    @Override
    public void stopUpdateContactNameIfNeeded() {
        if (mUpdateContactNameUseCaseCall != null) {
            mUpdateContactNameUseCaseCall.cancel();
        }
    }

}
