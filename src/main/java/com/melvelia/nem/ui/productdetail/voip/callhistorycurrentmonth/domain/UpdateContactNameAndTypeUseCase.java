/*
 * Background use case that gives each call-history entry a display name and phone-type label by
 * matching its formatted number against the device contacts. It edits the given entries in place
 * and returns the same outer list, or an empty list when there are no groups.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth.domain;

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

public class UpdateContactNameAndTypeUseCase extends AbsUseCase<List<List<MobileHistoryCurrentMonthViewModel>>> {

    private Context context;
    private List<List<MobileHistoryCurrentMonthViewModel>> histories;

    public UpdateContactNameAndTypeUseCase(Context context, List<List<MobileHistoryCurrentMonthViewModel>> histories) {
        this.context = context;
        this.histories = histories;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    protected List<List<MobileHistoryCurrentMonthViewModel>> executeBackgroundWork() throws UseCaseException, IOException {
        // All contacts are loaded once, up front, as a map. Each entry then costs one map lookup
        // instead of one contacts query.
        Map<String, ContactContract> allContacts = ContactUtils.getAllContacts(context);

        if (null != histories && !histories.isEmpty()) {
            for (List<MobileHistoryCurrentMonthViewModel> historyList : histories) {
                for (MobileHistoryCurrentMonthViewModel history : historyList) {
                    // Name and type are reset first, so an entry whose contact no longer matches
                    // shows no stale name.
                    history.setPhoneName("");
                    history.setPhoneType("");
                    if (!StringUtil.isNullOrEmpty(history.getPhoneNumber())) {
                        // The number is formatted before the map lookup. An entry with no number
                        // keeps the empty name and type.
                        String mobileNumber = ContactUtils.formatMobileNumber(history.getPhoneNumber());
                        if (allContacts.containsKey(mobileNumber)) {
                            ContactContract contact = allContacts.get(mobileNumber);
                            history.setPhoneName(contact.getName());
                            history.setPhoneType(contact.getLabel());
                        }
                    }
                }
            }
            // Returns the original outer list, so the caller gets back the same objects it passed
            // in, now updated.
            return histories;
        } else {
            return Collections.emptyList();
        }
    }
}
