/*
 * In a background use case, fills each consumption line's display name from the device contacts by
 * matching its phone number. All contacts are loaded into a map, each line's number is normalised
 * with formatMobileNumber, and a matching entry supplies the contact name. Lines without a number
 * or a match keep an empty name. The input list is changed in place and returned.
 */
package com.melvelia.nem.ui.common;

import android.content.Context;

import com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.data.ConsumptionViewModel;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ContactContract;
import com.melvelia.nem.utils.ContactUtils;
import com.melvelia.nem.utils.StringUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MergeContactUseCase extends AbsUseCase<List<ConsumptionViewModel>> {

    private final Context mContext;
    private final List<ConsumptionViewModel> mPhoneNumbers;

    public MergeContactUseCase(Context context, List<ConsumptionViewModel> phoneNumbers) {
        mContext = context;
        mPhoneNumbers = phoneNumbers;
    }

    @Override
    protected List<ConsumptionViewModel> executeBackgroundWork() throws UseCaseException, IOException {
        // Contacts are read before the empty check, so even an empty input costs a full contacts
        // query.
        Map<String, ContactContract> contactMap = ContactUtils.getAllContacts(mContext);
        if (mPhoneNumbers == null || mPhoneNumbers.isEmpty()) {
            return Collections.emptyList();
        }

        for (ConsumptionViewModel line : mPhoneNumbers) {
            // Reset first, so a name from an earlier run does not survive when the number no
            // longer matches.
            line.setPhoneName("");
            String phone = line.getPhoneNumber();
            if (StringUtil.isNullOrEmpty(phone)) {
                continue;
            }
            // Only the normalised number is used as the map key; the raw number is never looked
            // up.
            String phoneMerge = ContactUtils.formatMobileNumber(phone);
            if (contactMap.containsKey(phoneMerge)) {
                line.setPhoneName(contactMap.get(phoneMerge).getName());
            }
        }
        return mPhoneNumbers;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
