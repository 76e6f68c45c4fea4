/*
 * Sets phoneName on every history row from the device contacts, changing the rows in place. It
 * loads all contacts into a map, resets each row's name to empty, then sets it when the row's
 * formatted number is a key of that map. The input list itself is returned, so callers that hold
 * it see the changes without using the result.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain;

import android.content.Context;

import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ContactContract;
import com.melvelia.nem.utils.ContactUtils;
import com.melvelia.nem.utils.StringUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Use Case pour mettre à jour Historique mobile (mois en cours)
 */
public class UpdateContactNameAndTypeUseCase extends AbsUseCase<List<List<MobileHistoryCurrentMonthViewModel>>> {

    private final Context mContext;
    private final List<List<MobileHistoryCurrentMonthViewModel>> mHistories;

    /**
     * Constructeur
     *
     * @param context   contexte
     * @param histories histories
     */
    public UpdateContactNameAndTypeUseCase(Context context, List<List<MobileHistoryCurrentMonthViewModel>> histories) {
        mContext = context;
        mHistories = histories;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    protected List<List<MobileHistoryCurrentMonthViewModel>> executeBackgroundWork() throws UseCaseException, IOException {
        // Rows are matched by ContactUtils.formatMobileNumber of their number, so the map keys
        // must be in that same format.
        Map<String, ContactContract> contacts = ContactUtils.getAllContacts(mContext);

        // Null or empty input returns an empty list rather than null.
        if (mHistories == null || mHistories.isEmpty()) {
            return Collections.emptyList();
        }

        for (List<MobileHistoryCurrentMonthViewModel> list : mHistories) {
            for (MobileHistoryCurrentMonthViewModel model : list) {
                // Reset first, so a row with no number or an unknown number ends with an empty
                // name instead of an older one.
                model.setPhoneName("");
                if (!StringUtil.isNullOrEmpty(model.getPhoneNumber())) {
                    String mobileNumber = ContactUtils.formatMobileNumber(model.getPhoneNumber());
                    if (contacts.containsKey(mobileNumber)) {
                        model.setPhoneName(contacts.get(mobileNumber).getName());
                    }
                }
            }
        }

        return mHistories;
    }


}
