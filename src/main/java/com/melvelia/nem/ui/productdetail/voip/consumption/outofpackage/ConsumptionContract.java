/*
 * Pairs the consumption screen's view and presenter. The presenter formats the raw consumptions,
 * asks the view to show them and later pushes contact-name updates. The view tells the presenter
 * when to rerun or stop the contact lookup.
 */
package com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage;

import com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.data.ConsumptionViewModel;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPConsumption;

import java.util.List;

class ConsumptionContract {
    interface View {
        void showListFormattedPhoneNumber(List<ConsumptionViewModel> mConsumptionViewModels);
        void updateListFormattedPhoneNumber(List<ConsumptionViewModel> mConsumptionViewModels);
    }

    interface Presenter {
        void formatConsumptionList(List<VoIPConsumption> mVoIPConsumptions);
        void refreshContactName();
        void stopUpdateContactNameIfNeeded();
    }
}
