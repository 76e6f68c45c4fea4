/*
 * Matches each voice-message row's caller number against the device contacts and writes the
 * contact name and an in-contacts flag into that row. Rows are changed in place and the same list
 * is returned.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain;

import android.content.Context;

import com.melvelia.nem.ui.productdetail.voip.voicemessage.VoIPVoiceMessageViewModel;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ContactContract;
import com.melvelia.nem.utils.ContactUtils;
import com.melvelia.nem.utils.StringUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class UpdateContactNameUseCase extends AbsUseCase<List<VoIPVoiceMessageViewModel>> {

    private Context context;
    private List<VoIPVoiceMessageViewModel> voiceMessages;

    public UpdateContactNameUseCase(Context context, List<VoIPVoiceMessageViewModel> voiceMessages) {
        this.context = context;
        this.voiceMessages = voiceMessages;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    protected List<VoIPVoiceMessageViewModel> executeBackgroundWork() throws UseCaseException, IOException {
        // A null or empty list is returned as is, without reading the contacts at all.
        if (voiceMessages != null && !voiceMessages.isEmpty()) {
            Map<String, ContactContract> list = ContactUtils.getAllContacts(context);
            for (VoIPVoiceMessageViewModel contact : voiceMessages) {
                // Each row is reset first, so a name from an earlier run does not survive when the
                // number is now blank or unknown.
                contact.setPhoneName("");
                contact.setNumberInContact(false);
                if (StringUtil.isNullOrEmpty(contact.getPhoneNumber())) {
                    continue;
                }
                // The number is normalized before lookup; a match needs the map keys to be in the
                // same form that formatMobileNumber produces.
                String phoneNumber = ContactUtils.formatMobileNumber(contact.getPhoneNumber());
                if (list.containsKey(phoneNumber)) {
                    contact.setNumberInContact(true);
                    ContactContract contactContract = list.get(phoneNumber);
                    contact.setPhoneName(contactContract.getName());
                }
            }
        }
        return voiceMessages;
    }
}
