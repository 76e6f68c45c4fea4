/*
 * Pairs the modify-emergency-city presenter with its view. The presenter offers search, cancel and
 * save, and the view receives search progress, result lists, validation errors and the saved city
 * before returning to the previous screen.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;

import java.util.List;

class VoIPModifyEmergencyCityContract {

    interface Presenter {
        void cancelSearch();

        void search(String userId, String productId, String zipCode);

        void save(String userId, String productId, EmergencyCity emergencyCity);
    }

    interface View {
        void loadDone();

        void startSearching();

        void refreshResultList(List<EmergencyCity> villages);

        void notifyDataChangeAndBackToPreviousScreen(EmergencyCity emergencyCity);

        void showZipCodeValidatorError(String error);

        void showValidatorError(String error);
    }
}
