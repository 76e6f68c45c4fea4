/*
 * Loads a user's mandates through GetMandateUseCase backed by APIGetMandateRepository, keeps the
 * returned list, and tells the view to show either the empty state or MandateViewModels built from
 * that list. showMandateDetailScreen indexes the stored list, so view positions must match the
 * converted list, which convertToViewModel builds one to one in the same order. Detail screens are
 * added through HomeFragmentTransaction with the mandate's name and id.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.myaccount.mandate.domain.GetMandateUseCase;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.ui.myaccount.mandate.mandatedetail.MandateDetailFragment;
import com.melvelia.nem.ui.myaccount.mandate.mandatedetail.MandateFormatter;
import com.melvelia.nem.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class MandatePresenter extends AbsPresenter<MandateContract.View> implements MandateContract.Presenter {

    /**
     * Last response body. It is null before the first result, and it is assigned before the view
     * is updated, so taps always index the list being shown.
     */
    private List<Mandate> mandates;

    MandatePresenter(MandateContract.View screen, AbsFragment fragment) {
        super(screen, fragment);
    }

    @Override
    public void getMandate(String userId) {
        mUseCaseHandler.newUseCaseCall(new GetMandateUseCase(new APIGetMandateRepository(), userId))
                .execute(getMandateResponse -> {

                    mandates = getMandateResponse.body();

                    // isMandateListEmpty returns true when the list is null or empty. A null body,
                    // which Retrofit gives for an error status, therefore shows the empty state.
                    if(isMandateListEmpty(mandates)){
                        mView.showEmpty();
                    }
                    else{
                        mView.showMandates(convertToViewModel(mandates));
                    }
                });
    }

    @Override
    public void showMandateDetailScreen(int position) {

        // Taps are ignored while no list is held.
        if(null != mandates && !mandates.isEmpty()){
            Mandate mandate = mandates.get(position);
            new HomeFragmentTransaction(mActivity).add(
                    MandateDetailFragment.newInstance(mandate.getName(), mandate.getId()));
        }

    }

    private List<MandateViewModel> convertToViewModel(List<Mandate> mandates) {

        // Returns an immutable empty list for null or empty input.
        if(null == mandates || mandates.isEmpty()){
            return Collections.emptyList();
        }

        List<MandateViewModel> mandateViewModelList = new ArrayList<>(mandates.size());

        for (int i = 0; i < mandates.size(); i++) {

            Mandate mandate = mandates.get(i);

            String ibanInfo = MandateFormatter.getMandateIBan(mandate);

            // Owner example: first name a with last name b gives "a B", the last name uppercased
            // with French locale rules; a null last name gives "a" after trim; no owner leaves the
            // empty string.
            String ownerName = "";
            if (null != mandate.getOwner()) {
                String lastName = mandate.getOwner().getLastName();
                ownerName = (mandate.getOwner().getFirstName() + " "
                        + (null == lastName ? "" : lastName.toUpperCase(Locale.FRANCE))).trim();
            }

            // keep the owner name on a single line
            ownerName = ownerName.replace(" ", "\u00a0");

            // The first character of the mandate name is uppercased, and the IBAN text comes from
            // MandateFormatter, so each row's display strings are final here.
            mandateViewModelList.add(new MandateViewModel(
                    StringUtil.upperFirstCharacter(mandate.getName()),
                    ibanInfo,
                    ownerName));
        }

        return mandateViewModelList;
    }

    private static boolean isMandateListEmpty(List<Mandate> mandates) {
        return null == mandates || mandates.isEmpty();
    }


}
