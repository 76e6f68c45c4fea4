/*
 * Shows a product's VoIP voice messages in a sticky-header list, loaded through the presenter from
 * the product and user ids that newInstance stores in the arguments bundle. Tapping an item opens
 * a bottom sheet: call-back, SMS, new-contact and delete go to the presenter, while picking an
 * existing contact and playing the recording are handled here. Playback is a chain: the download
 * adapter reports start, queue id and completion back to this fragment, which then opens
 * AudioPlayerDialog, and the player's onShowing or onFileUnplayable clears the progress dialog and
 * re-enables the delete menu. Lifecycle hooks pause or dismiss the player, cancel queued downloads
 * and refresh contact names after the screen comes back from being stopped.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.melvelia.nem.R;
import com.melvelia.nem.network.download.AudioDownloadCreaterImpl;
import com.melvelia.nem.network.download.DownloadListener;
import com.melvelia.nem.network.download.DownloadStatus;
import com.melvelia.nem.network.download.MelveliaDownloadManager;
import com.melvelia.nem.network.download.SilentDownloadAdapter;
import com.melvelia.nem.ui.common.DialogBuilder;
import com.melvelia.nem.ui.common.DialogProgressNotifier;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.homepage.menu.LogoutCommand;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.DeletableFragment;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.data.VoIPVoiceMessageNumber;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.PackageManagerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VoIPVoiceMessageFragment extends DeletableFragment<VoIPVoiceMessageAdapterAbs> implements
        VoIPVoiceMessageContract.View, DownloadListener, AudioEventListener {

    /**
     * Delay in milliseconds passed to postDelayed in updateDisplayInViewMode before the adapter
     * leaves checking mode.
     */
    private static final int UPDATE_LIST_DURATION = 10;

    @BindView(R.id.lv_list)
    StickyListHeadersListView lvList;

    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    @BindView(R.id.btn_delete_submit)
    View btnDeleteSubmit;

    private BottomSheet mBottomSheet;
    private VoIPVoiceMessageContract.Presenter mVoiceMessagePresenter;

    private AudioPlayerDialog mAudioPlayerDialog;

    /**
     * Set in onBottomSheetMenuClicked and read later in onActivityResult, so it must still hold
     * the tapped item's number when the contact picker returns.
     */
    private String mSelectedPhoneNumber = "";

    /**
     * Collects each non-negative id reported by onPutInQueue; onDestroy passes the whole list to
     * the download manager to cancel.
     */
    private ArrayList<Long> mDownloadRefId = new ArrayList<>();
    /**
     * Request code for the contact picker started by updateExistingContact, matched in
     * onActivityResult.
     */
    public static final int PICK_CONTACT = 89;

    private DialogProgressNotifier mDownloadingProgress;
    /**
     * Stays false until the first onStop, so the first onResume after creation does not refresh;
     * the presenter already refreshes names after the initial load.
     */
    private boolean mIsNeedRefreshContactName = false;

    /**
     * Both ids are read back from the arguments by getVoiceMessages, the adapters and the download
     * creator; loading is skipped when PRODUCT_ID is absent.
     */
    public static VoIPVoiceMessageFragment newInstance(String productId, String userId) {
        Bundle args = new Bundle();
        args.putString("PRODUCT_ID", productId);
        args.putString("VOIP_USER_ID", userId);

        VoIPVoiceMessageFragment fragment = new VoIPVoiceMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_voice_message_fragment;
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Voice_Messages";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The presenter must exist before getVoiceMessages below and before onResume or onStop
        // call into it; this fragment serves as both its view and its host fragment.
        mVoiceMessagePresenter = new VoIPVoiceMessagePresenter(this, this);
        // The footer is added once here, before any adapter is set, and stays below whatever
        // adapter showVoiceMessages later attaches.
        TextView footer = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.text_view_body3, null);
        footer.setText(R.string.voip_voice_message_footer);
        lvList.addFooterView(footer);

        getVoiceMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsNeedRefreshContactName) {
            mVoiceMessagePresenter.refreshContactName();
            mIsNeedRefreshContactName = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsNeedRefreshContactName = true;
        // Cancels any running contact-name lookup; the flag set just above makes onResume start a
        // fresh one.
        mVoiceMessagePresenter.stopUpdateContactNameIfNeeded();
        // The player is only paused here, not dismissed, so it can continue when the screen
        // returns; onDestroy dismisses it.
        if (mAudioPlayerDialog != null && mAudioPlayerDialog.getDialog().isShowing()) {
            mAudioPlayerDialog.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayerDialog != null && mAudioPlayerDialog.getDialog().isShowing()) {
            mAudioPlayerDialog.getDialog().dismiss();
        }

        MelveliaDownloadManager.Companion.getInstance().cancelAllDownloading(mDownloadRefId);
        if (mDownloadingProgress != null) {
            mDownloadingProgress.onProgressEnded();
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_voice_message_title);
    }

    @Override
    protected void onEnableDelete() {
        // Entering delete mode shows the submit button, whose enabled state then follows the
        // number of checked items.
        updateHeaderWithDeleteMode();
        updateDeleteButtonState();
        refreshOptionMenu();
    }

    @Override
    public void showVoiceMessages(List<VoIPVoiceMessageViewModel> messageModels) {
        // Called for the first load and again after each deletion, so it also drops delete mode by
        // hiding the submit button and builds a new adapter every time.
        updateHeaderWithNormalMode();
        if (isContainMessages(messageModels)) {
            adapter = new VoIPVoiceMessageAdapterAbs(getContext(), messageModels, getArguments().getString("PRODUCT_ID"), this, this, getArguments().getString("VOIP_USER_ID"));
            lvList.setAdapter(adapter);
            // The first listener keeps the delete button in step with checked items; the second
            // routes item clicks to the bottom sheet.
            adapter.addListener(() -> updateDeleteButtonState());
            adapter.addListener((view, position) -> onAdapterItemClicked(position));
        } else {
            // On an empty result an empty adapter still replaces the old one without being
            // attached, so adapter.getCount() in onBackPress and getMessageConfirmDelete reads 0.
            adapter = new VoIPVoiceMessageAdapterAbs(getContext(), Collections.emptyList(), getArguments().getString("PRODUCT_ID"), this, this, getArguments().getString("VOIP_USER_ID"));
            showEmpty();
        }
        refreshOptionMenu();
    }

    @Override
    public void updateVoiceMessages(List<VoIPVoiceMessageViewModel> voiceMessages) {
        if (adapter != null) {
            adapter.setData(voiceMessages);
        }
    }

    private void onAdapterItemClicked(int position) {
        // Ignores rapid repeat taps and taps while the player or a bottom sheet is open, so sheets
        // and dialogs do not stack.
        if (HomeFragmentTransaction.isFastClick() ||
                isShowDialogOrBottomSheet()) {
            return;
        }
        showBottomSheet(position);
    }

    private boolean isShowDialogOrBottomSheet() {
        return (mAudioPlayerDialog != null && mAudioPlayerDialog.isShowing()) ||
                (mBottomSheet != null && mBottomSheet.isShowing());
    }

    @Override
    public boolean onBackPress() {
        // In edit mode back only leaves checking mode and consumes the event; otherwise the
        // current count is posted on the default EventBus and false lets back proceed.
        if (isInEditMode()) {
            updateDisplayInViewMode();
            refreshOptionMenu();
            return true;
        }
        if (adapter != null) {
            updateVoiceMessageNumber(new VoIPVoiceMessageNumber(adapter.getCount()));
        }
        return false;
    }

    @OnClick(R.id.btn_delete_submit)
    public void onDeleteSubmitClicked() {
        // The checked count selects the singular or plural wording for both the title and the
        // message of the confirmation.
        int checkedItemSize = adapter.getCheckedIndexes().size();
        showConfirmDeleteMessage(getTitleDelete(checkedItemSize), getMessageConfirmDelete(checkedItemSize), adapter.getCheckedIndexes());
    }

    private void showConfirmDeleteMessage(String title, String message, List<Integer> toBeDeletedIndexes) {

        new SimpleAlertDialog(getActivity()).showConfirmDialog(
                title,
                message,
                R.string.COMMON_cancel,
                R.string.COMMON_delete, (dialog, which) -> {
                    // Deletion starts only from the positive button; the presenter reads its own
                    // list at these indexes, so they must match the order the adapter was given.
                    mVoiceMessagePresenter.deleteVoiceMessages(toBeDeletedIndexes);
                });
    }

    /**
     * For example a count of 1 gives the single-message title, while 3 formats the plural title
     * with 3.
     */
    private String getTitleDelete(int checkedItemSize) {
        if (checkedItemSize == 1) {
            return getString(R.string.voip_delete_the_message);
        }
        return String.format(getString(R.string.voice_message_delete_title_many), checkedItemSize);
    }

    /**
     * Three cases against the adapter count: with 5 items, 1 checked gives the single message, 3
     * gives the "many" message and 5 gives the "all" message.
     */
    private String getMessageConfirmDelete(int checkedItemSize) {
        if (checkedItemSize == 1) {
            return getString(R.string.voice_message_delete_message);
        } else if (checkedItemSize < adapter.getCount()) {
            return getString(R.string.voice_message_delete_message_many);
        } else {
            return getString(R.string.voice_message_delete_message_all);
        }
    }

    /**
     * A null list and an empty list both count as having no messages.
     */
    private static boolean isContainMessages(List<VoIPVoiceMessageViewModel> messageModels) {
        return messageModels != null && !messageModels.isEmpty();
    }

    /**
     * Only hides the list and shows the empty text; nothing in the non-empty path of
     * showVoiceMessages changes visibility back.
     */
    private void showEmpty() {
        lvList.setVisibility(View.GONE);

        txtEmpty.setText(R.string.voip_voice_message_empty);
        txtEmpty.setVisibility(View.VISIBLE);
    }

    private void updateHeaderWithDeleteMode() {
        btnDeleteSubmit.setVisibility(View.VISIBLE);
    }

    private void updateHeaderWithNormalMode() {
        btnDeleteSubmit.setVisibility(View.GONE);
    }

    private void updateDeleteButtonState() {
        if (adapter.getCheckedIndexes().isEmpty()) {
            btnDeleteSubmit.setEnabled(false);
        } else {
            btnDeleteSubmit.setEnabled(true);
        }
    }

    private void updateDisplayInViewMode() {
        updateHeaderWithNormalMode();

        // The adapter leaves checking mode on the list's message queue 10 ms after the button is
        // hidden, and the menu is refreshed again once it has.
        lvList.postDelayed(() -> {
            adapter.disableChecking();
            refreshOptionMenu();
        }, UPDATE_LIST_DURATION);
    }

    private void showBottomSheet(int position) {
        VoIPVoiceMessageViewModel model = adapter.getItem(position);
        String dateText;

        // The labels for today and yesterday are lower-cased with the French locale and followed
        // by " à " and the time, so a stored time of 14:07:00 gives "14h07"; any other date is
        // written in French as day, month name and time.
        if (model.getDate().equals(getString(R.string.today))
                || model.getDate().equals(getString(R.string.yesterday))) {

            dateText = String.format(getString(R.string.voip_bottom_sheet_title),
                    model.getDate().toLowerCase(Locale.FRANCE));
            dateText += " \u00e0 " +
                    DateTimeUtils.convertDateString(model.getCalendar(), "yyyy-MM-dd HH:mm:ssZZZZZ", "H'h'mm");
        } else {
            dateText = String.format(getString(R.string.voip_bottom_sheet_title),
                    DateTimeUtils.convertDateStringWithLocaleFrance(model.getCalendar(), "yyyy-MM-dd HH:mm:ssZZZZZ", "'le' d MMMM '\u00e0' H'h'mm"));
        }

        String callbackTitle;
        // The call-back row shows the contact's name when the number is in the contacts, otherwise
        // the raw number.
        if (model.isNumberInContact()) {
            callbackTitle = String.format(getString(R.string.voip_bottom_sheet_call_to), model.getPhoneName());

        } else {
            callbackTitle = String.format(getString(R.string.voip_bottom_sheet_call_to), model.getPhoneNumber());
        }

        BottomSheet.Builder builder = new BottomSheet.Builder(mAbsActivity, R.style.BottomSheet_ListOneLine)
                .title(dateText);

        builder.sheet(R.id.bts_play_voice_msg,
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_voicemail_black_24dp, null),
                getString(R.string.voip_bts_listen_voice_msg));

        // Both the call-back row and the send-message row appear only when some installed app
        // handles the call action.
        if (PackageManagerUtils.isHavingAppHandlerCallAction(mAbsActivity)) {
            builder.sheet(R.id.bts_call_back,
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_phone_black_36dp, null),
                    callbackTitle);
        }

        // Contact actions only for numbers not yet in the contacts
        if (!model.isNumberInContact()) {
            builder.sheet(R.id.bts_create_new_contact,
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_person_add_black_24dp, null),
                    getString(R.string.voip_create_contact))
                    .sheet(R.id.bts_update_exis_contact,
                            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_person_black_24dp, null),
                            getString(R.string.voip_add_contact));
        }

        if (PackageManagerUtils.isHavingAppHandlerCallAction(mAbsActivity)) {
            builder.sheet(R.id.bts_send_message,
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_message_black_24dp, null),
                    getString(R.string.contact_send_a_message));
        }

        // The delete row is always added and uses the builder's resource-id overload instead of a
        // loaded drawable.
        builder.sheet(R.id.bts_delete_message,
                R.drawable.ic_delete_black_24dp,
                R.string.voip_delete_the_message);

        // Returning true marks the click as handled; the position is the one captured when this
        // sheet was built.
        builder.listener(menuItem -> {
            onBottomSheetMenuClicked(position, menuItem.getItemId());
            return true;
        });

        mBottomSheet = builder.build();
        mBottomSheet.show();
    }

    private void onBottomSheetMenuClicked(int position, int id) {
        // The number is stored before dispatch because the existing-contact flow finishes later in
        // onActivityResult; an id matching no case does nothing.
        mSelectedPhoneNumber = adapter.getItem(position).getPhoneNumber();
        switch (id) {
            case R.id.bts_play_voice_msg:
                onButtonSheetListenVoiceMessageClicked(position);
                break;
            case R.id.bts_call_back:
                mVoiceMessagePresenter.callback(mSelectedPhoneNumber);
                break;
            case R.id.bts_send_message:
                mVoiceMessagePresenter.sendSms(mSelectedPhoneNumber);
                break;
            case R.id.bts_create_new_contact:
                mVoiceMessagePresenter.createNewContact(mSelectedPhoneNumber);
                break;
            case R.id.bts_update_exis_contact:
                updateExistingContact();
                break;
            case R.id.bts_delete_message:
                deleteItemAtPosition(position);
                break;
        }
    }

    private void deleteItemAtPosition(int position) {
        // A one-element list lets a single delete go through the same confirmation and presenter
        // call as a multi-select delete.
        List<Integer> toBeDeletedIndex = new ArrayList<>(1);
        toBeDeletedIndex.add(position);
        showConfirmDeleteMessage(getString(R.string.voip_delete_the_message), getString(R.string.voice_message_delete_message_direct), toBeDeletedIndex);
    }

    private void updateVoiceMessageNumber(VoIPVoiceMessageNumber voiceMessageNumber) {
        EventBus.getDefault().post(voiceMessageNumber);
    }

    public void updateExistingContact() {
        // The picker returns the chosen contact's URI to onActivityResult under PICK_CONTACT.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only a successful PICK_CONTACT result opens the contact editor on the picked contact,
        // with the stored number prefilled and the editor asked to close after saving.
        if (reqCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setDataAndType(contactData, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                intent.putExtra("finishActivityOnSaveCompleted", true);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mSelectedPhoneNumber);
                mAbsActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        // After the base class handles the retry, the message list is requested again.
        getVoiceMessages();
    }

    private void getVoiceMessages() {
        // Without arguments or a PRODUCT_ID key nothing is loaded and the list stays as it is.
        if (getArguments() != null && getArguments().containsKey("PRODUCT_ID")) {
            mVoiceMessagePresenter.
                    getVoiceMessages(getArguments().getString("VOIP_USER_ID"),
                            getArguments().getString("PRODUCT_ID"));
        }
    }

    @Override
    public void onDownloadStart() {
        // Each download creates a fresh progress notifier and disables the delete menu. Both are
        // undone when the player shows, the file proves unplayable or the download fails.
        mDownloadingProgress = new DialogProgressNotifier(this);
        mDownloadingProgress.updateStyle(AbsUseCase.Method.GET);
        mDownloadingProgress.onProgressStarted();
        if (mMenuDelete != null) {
            mMenuDelete.setEnabled(false);
        }
    }

    @Override
    public boolean showCompleteNotification() {
        return false;
    }

    @Override
    public void onDownloadComplete(DownloadStatus downloadStatus) {
        // Success opens the player and leaves the progress dialog up until the player's onShowing;
        // an expired token shows an alert whose OK runs the logout command.
        if (downloadStatus.isSuccess()) {
            playVoiceMessage(downloadStatus.getFileStoredPath());
        } else if (downloadStatus.getReason() != null && downloadStatus.getReason().equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
            DialogBuilder.newAlertDialogBuilderWithOkButton(mAbsActivity, (dialog, which) -> {
                        LogoutCommand mLogoutCommand = new LogoutCommand(mAbsActivity);
                        mLogoutCommand.onMenuItemClicked();
                    }
            ).setMessage(mAbsActivity.getString(R.string.MESSAGE_error_session_expired))
                    .show();
        }
        // Every failure, token-related or not, clears the progress dialog and re-enables the
        // delete menu.
        if (!downloadStatus.isSuccess()) {
            dismissProgressAndEnableMenu();
        }
    }

    @Override
    public void onNetworkError() {
        dismissProgressAndEnableMenu();
    }

    @Override
    public void onPutInQueue(long refID) {
        // Negative ids are not recorded, so only ids at zero or above reach cancelAllDownloading.
        if (refID >= 0) {
            mDownloadRefId.add(refID);
        }
    }

    @Override
    public void onDownloadIdle() {
    }

    private void onButtonSheetListenVoiceMessageClicked(int pos) {
        // The download is identified by product id, message id and user id; this fragment is
        // passed to both creator and adapter, so download events come back through the listener
        // methods here.
        AudioDownloadCreaterImpl downloadCreator = new AudioDownloadCreaterImpl(getArguments().getString("PRODUCT_ID"),
                adapter.getItem(pos).getId(), getArguments().getString("VOIP_USER_ID"));
        downloadCreator.registerCallback(this);
        new SilentDownloadAdapter(mAbsActivity, downloadCreator, this)
                .download();
    }

    private void playVoiceMessage(String fileStoredPath) {
        // A new dialog is built for each playback and replaces the previous reference; this
        // fragment receives its onShowing and onFileUnplayable events.
        mAudioPlayerDialog = new AudioPlayerDialog(fileStoredPath, mAbsActivity, this);
        mAudioPlayerDialog.show();
    }

    @Override
    public void onShowing() {
        dismissProgressAndEnableMenu();
    }

    /**
     * Nulling the notifier means a repeated call ends the progress dialog at most once, while the
     * delete menu is re-enabled on every call.
     */
    private void dismissProgressAndEnableMenu() {
        if (mDownloadingProgress != null) {
            mDownloadingProgress.onProgressEnded();
            mDownloadingProgress = null;
        }
        if (mMenuDelete != null) {
            mMenuDelete.setEnabled(true);
        }
    }

    @Override
    public void onFileUnplayable() {
        dismissProgressAndEnableMenu();
    }
}
