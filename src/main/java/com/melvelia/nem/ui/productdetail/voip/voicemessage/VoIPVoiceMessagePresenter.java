/*
 * Loads voice messages through use cases, keeps its own list of view models and pushes that list
 * to the view. Delete requests map view indexes to message ids and, once the delete use case
 * answers, remove those entries and send the list again. Contact-name refresh runs without a
 * progress indicator and only with read-contacts permission; the latest call is kept so the next
 * refresh or stopUpdateContactNameIfNeeded can cancel it. Call, SMS and the listen-number call go
 * through PhoneHelper, and new contacts open the contacts insert screen.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import android.content.Intent;
import android.provider.ContactsContract;

import com.melvelia.nem.helper.PhoneHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.DeleteVoiceMessageRequest;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.DeleteVoiceMessageUseCase;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.GetVoIPVoiceMessageUseCase;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.UpdateContactNameUseCase;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

class VoIPVoiceMessagePresenter extends AbsPresenter<VoIPVoiceMessageContract.View> implements VoIPVoiceMessageContract.Presenter {

    /**
     * Number dialled by callToListenVoiceMessage.
     */
    private static final String LISTEN_MSG_NUMBER = "888";

    /**
     * This same list instance goes to showVoiceMessages and to UpdateContactNameUseCase, so the
     * adapter's positions index into it.
     */
    private final List<VoIPVoiceMessageViewModel> mVoiceMessages = new ArrayList<>();

    private UseCaseCall<List<VoIPVoiceMessageViewModel>> mUpdateContactNameUseCaseCall;

    private String mProductId;
    private String mUserId;

    VoIPVoiceMessagePresenter(VoIPVoiceMessageContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getVoiceMessages(String userId, String productId) {
        // The ids are kept for deleteVoiceMessages, so a delete needs a prior load to have set
        // them.
        mUserId = userId;
        mProductId = productId;
        mUseCaseHandler.newUseCaseCall(new GetVoIPVoiceMessageUseCase(new GetVoIPVoiceMessageRepositoryImpl(), userId, productId))
                .execute(this::updateVoiceMessage);
    }

    private void updateVoiceMessage(Response<List<Message>> listResponse) {
        final List<Message> body = listResponse.body();
        // A null body shows nothing and skips the name refresh; otherwise messages are appended to
        // the list in response order before showing and refreshing names.
        if (body != null) {
            for (Message message : body) {
                mVoiceMessages.add(new VoIPVoiceMessageViewModel(message));
            }
            mView.showVoiceMessages(mVoiceMessages);
            refreshContactName();
        }
    }

    @Override
    public void callback(String number) {
        new PhoneHelper(mActivity).call(number);
    }

    @Override
    public void sendSms(String number) {
        new PhoneHelper(mActivity).sendSms(number);
    }

    @Override
    public void createNewContact(String number) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        mActivity.startActivity(intent);
    }

    @Override
    public void deleteVoiceMessages(List<Integer> toBeDeletedIndexes) {
        DeleteVoiceMessageRequest deleteVoiceMessageRequest = new DeleteVoiceMessageRequest();
        for (int i = 0; i < toBeDeletedIndexes.size(); i++) {
            // Each index is looked up in this list, so an index outside it throws
            // IndexOutOfBoundsException before any request is sent.
            deleteVoiceMessageRequest.getMessagesId().add(mVoiceMessages.get(toBeDeletedIndexes.get(i)).getId());
        }
        mUseCaseHandler.newUseCaseCall(new DeleteVoiceMessageUseCase(new DeleteVoIPVoiceMessageRepositoryImpl(), mUserId, mProductId, deleteVoiceMessageRequest))
                .execute(responseBodyResponse -> {
                    // Sorting the caller's list in place and removing from the highest index down
                    // keeps earlier removals from shifting later ones: for indexes 1 and 3, item 3
                    // goes first, whereas removing 1 first would move the old item 3 to 2.
                    // intValue selects remove by index rather than by object.
                    Collections.sort(toBeDeletedIndexes);
                    for (int i = toBeDeletedIndexes.size() - 1; i >= 0; i--) {
                        mVoiceMessages.remove(toBeDeletedIndexes.get(i).intValue());
                    }
                    mView.showVoiceMessages(mVoiceMessages);
                });
    }

    @Override
    public void refreshContactName() {
        // Without the permission nothing runs and the view keeps the names it has.
        if (PermissionUtil.isReadContactPermissionGranted(mActivity)) {
            if (mUpdateContactNameUseCaseCall != null) {
                mUpdateContactNameUseCaseCall.cancel();
            }
            mUpdateContactNameUseCaseCall = mUseCaseHandler.newUseCaseCall(new UpdateContactNameUseCase(mActivity, mVoiceMessages));
            mUpdateContactNameUseCaseCall.doNotShowProgress().execute(voIPVoiceMessageViewModels -> {
                // The view is checked because the result can arrive after it has been detached.
                if (mView != null) {
                    mView.updateVoiceMessages(voIPVoiceMessageViewModels);
                }

            });
        }
    }

    @Override
    public void stopUpdateContactNameIfNeeded() {
        if (mUpdateContactNameUseCaseCall != null) {
            mUpdateContactNameUseCaseCall.cancel();
        }
    }

    @Override
    public void callToListenVoiceMessage() {
        new PhoneHelper(mActivity).call(LISTEN_MSG_NUMBER);
    }
}
