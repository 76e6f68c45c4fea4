/*
 * Shows the summary screen of one VoIP line. onCreateFinished builds a ProductDetailRequest from
 * the fragment arguments and asks VoIPMainPresenter for the product, which returns through
 * showVoIPDetail to fill the labels and reveal the scroll view. Row taps push sub-screens through
 * HomeFragmentTransaction, passing the request's ids and parts of the cached mVoIPProduct.
 * Sub-screens report changes over EventBus, registered in onResume and dropped in onStop, and the
 * @Subscribe handlers update both the cached product and the labels. Three rows first pass a
 * read-contacts permission check, and RequestEntry remembers which row to open once the result
 * arrives.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.network.download.FileUtils;
import com.melvelia.nem.network.download.PortabilityPdfDownloadCreaterImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.VoIPBlockedNumbersFragment;
import com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.VoIPCallHistoryConsumptionReportFragment;
import com.melvelia.nem.ui.productdetail.voip.communication.CommunicationDetailFragment;
import com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.ConsumptionFragment;
import com.melvelia.nem.ui.productdetail.voip.directoriessetting.DirectorySettingFragment;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.VoIPEmergencyCityFragment;
import com.melvelia.nem.ui.productdetail.voip.forwardsetting.CallForwardFragment;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;
import com.melvelia.nem.ui.productdetail.voip.outgoingcallsetting.OutGoingCallSettingFragment;
import com.melvelia.nem.ui.productdetail.voip.unavailableforwarding.UnavailableForwardingFragment;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.VoIPVoiceMessageFragment;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.data.VoIPVoiceMessageNumber;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.PermissionUtil;
import com.melvelia.nem.utils.StringUtil;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoIPMainFragment extends AbsFragment implements VoIPMainContract.View {

    private static final String BUNDLE_KEY_PAGE_TITLE = "title";
    /**
     * The product id lives under this key; onCreateFinished, the empty-id check and getProductId
     * all read it.
     */
    private static final String BUNDLE_KEY_PAUL_ID = "PRODUCT_ID";
    /**
     * Holds the value used as the second ProductDetailRequest argument, read back later as the
     * customer id.
     */
    private static final String BUNDLE_KEY_VOIP_USER_ID = "VOIP_USER_ID";
    /**
     * Created in onCreateFinished, before any load, retry, switch tap or refresh event can use it.
     */
    private VoIPMainContract.Presenter mPresenter;
    @BindView(R.id.scr_root)
    ScrollView mScrollView;

    @BindView(R.id.txt_number_of_voice_messages)
    TextView txtNumberOfVoiceMessages;
    @BindView(R.id.txt_consumption_price)
    TextView txtConsumptionPrice;
    @BindView(R.id.txt_call_forwarding_status)
    TextView txtCallForwardingStatus;

    @BindView(R.id.swt_permanent_secret_status)
    SwitchCompat swtPermanentSecretStatus;

    @BindView(R.id.swt_call_reception_status)
    SwitchCompat swtCallReceptionStatus;
    @BindView(R.id.txt_call_forwarding_when_unavailable_status)
    TextView txtCallForwardingWhenUnavailableStatus;
    @BindView(R.id.lay_consumption_available)
    LinearLayout layConsumptionAvailable;
    @BindView(R.id.txt_consumption_unavailable)
    TextView txtConsumptionUnavailable;
    @BindView(R.id.pdf_download_portability)
    DownloadView portabilityDownloadView;
    @BindView(R.id.txt_publication_status)
    TextView txtPublicationStatus;

    /**
     * Built once from the arguments in onCreateFinished, then reused for every reload and as the
     * id source for every sub-screen.
     */
    private ProductDetailRequest mRequest;
    /**
     * Null until showVoIPDetail runs; the click handlers and EventBus handlers read it and change
     * its configuration in place.
     */
    private VoIPProduct mVoIPProduct;

    /**
     * Set by the voice message, call history and blocked numbers rows just before their permission
     * check, so the permission result knows which screen to open.
     */
    private RequestEntry mRequestContactPermissionEntry;
    /**
     * The date delivered with the product by the presenter, later handed to the call history
     * screen.
     */
    private Date mDate;

    /**
     * Packs the three values into fragment arguments; paulId is stored under BUNDLE_KEY_PAUL_ID
     * and later serves as the product id.
     */
    public static VoIPMainFragment newInstance(String pageTitle, String paulId, String voipUserId) {
        VoIPMainFragment voIPMainFragment = new VoIPMainFragment();

        Bundle args = new Bundle();

        args.putString(BUNDLE_KEY_PAGE_TITLE, pageTitle);
        args.putString(BUNDLE_KEY_PAUL_ID, paulId);
        args.putString(BUNDLE_KEY_VOIP_USER_ID, voipUserId);
        voIPMainFragment.setArguments(args);
        return voIPMainFragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Kept invisible until showVoIPDetail has filled every label. Invisible views get no
        // touches, so no row can be tapped before mVoIPProduct is set.
        mScrollView.setVisibility(View.INVISIBLE);
        mPresenter = new VoIPMainPresenter(this, this);
        // Built before the empty-id check, so mRequest is never null afterwards; retryUseCase and
        // onCommunicationDetailUpdated reuse it.
        mRequest = new ProductDetailRequest(getArguments().getString(BUNDLE_KEY_PAUL_ID),
                getArguments().getString(BUNDLE_KEY_VOIP_USER_ID));
        // A null or empty product id skips the network load and shows an error dialog whose button
        // leaves the screen.
        if (StringUtil.isNullOrEmpty(getArguments().getString(BUNDLE_KEY_PAUL_ID))) {
            showNotavailableMessage();
        } else {
            mPresenter.getVoIPDetail(mRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run again without onStop in between, and EventBus does not allow
        // registering the same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onResume; until the next onResume, none of the
        // @Subscribe handlers below receive events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleanup runs only when external storage is mounted and the activity is still attached.
        // It empties the app-private music directory and a named folder under the public music
        // directory, each only if it exists.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && mAbsActivity != null) {
            File appPrivateMep3Dir = mAbsActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (appPrivateMep3Dir != null && appPrivateMep3Dir.exists()) {
                FileUtils.deleteAllFileInDirectory(appPrivateMep3Dir);
            }

            File publicMp3Dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC + "/Example App");
            if (publicMp3Dir != null && publicMp3Dir.exists()) {
                FileUtils.deleteAllFileInDirectory(publicMp3Dir);
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Main_Screen";
    }

    @Override
    protected String getScreenTitle() {
        // A title argument "X" gives "Ligne X". A title key holding null or an empty string gives
        // "Ligne " with nothing after it, and no title key gives an empty title.
        if (isContainPageTitle()) {
            return "Ligne " + getPageTitle();
        } else {
            return "";
        }
    }

    private void showNotavailableMessage() {

        // The callback runs later, when the dialog button is pressed, so mAbsActivity is checked
        // again before navigating back.
        new SimpleAlertDialog(mAbsActivity).showDialog(getString(R.string.txt_error_contact_us_empty_msg), (dialog, which) -> {
            if (mAbsActivity != null) {
                mAbsActivity.onBackPressed();
            }
        });
    }

    private boolean isContainPageTitle() {
        // getArguments can return null, which is checked before the key lookup.
        return getArguments() != null && getArguments().containsKey(BUNDLE_KEY_PAGE_TITLE);
    }

    private String getPageTitle() {
        String title = getArguments().getString(BUNDLE_KEY_PAGE_TITLE);
        return StringUtil.isNullOrEmpty(title) ? "" : title;
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        mPresenter.getVoIPDetail(mRequest);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_main_fragment;
    }

    @Override
    public void showVoIPDetail(VoIPProduct voIPProducts, Date date) {
        // Caches the product and date for the click handlers, the permission result and the
        // EventBus updates.
        mVoIPProduct = voIPProducts;
        mDate = date;
        // A null message list shows "0"; otherwise the list size is shown, so three messages
        // display "3".
        if (voIPProducts.getMessages() != null) {
            txtNumberOfVoiceMessages.setText(String.valueOf(voIPProducts.getMessages().size()));
        } else {
            txtNumberOfVoiceMessages.setText("0");
        }
        // The clickable consumption row appears only when overage has at least one call; otherwise
        // the unavailable text replaces it. A GONE view gets no clicks, so ConsumptionFragment
        // opens only with a non-empty call list.
        if (voIPProducts.getOverage() != null && voIPProducts.getOverage().getCalls() != null
                && !voIPProducts.getOverage().getCalls().isEmpty()) {
            txtConsumptionPrice.setText(voIPProducts.getOverage().getTotalPrice());
            layConsumptionAvailable.setVisibility(View.VISIBLE);
            txtConsumptionUnavailable.setVisibility(View.GONE);
        } else {
            layConsumptionAvailable.setVisibility(View.GONE);
            txtConsumptionUnavailable.setVisibility(View.VISIBLE);
        }
        showCallForwardingStatus(voIPProducts.getConfiguration().getCallForward());

        swtPermanentSecretStatus.setChecked(voIPProducts.getConfiguration().getHideMyNumber());
        showForwardWhenAvailableSetting(voIPProducts.getConfiguration().getForwardWhenUnavailable());
        // Without a directory, the publication label keeps whatever text the layout gives it.
        if (voIPProducts.getConfiguration().getDirectory() != null) {
            showDirectoryStatus(voIPProducts.getConfiguration().getDirectory());
        }

        // The PDF download view is set up only after a load, using the product id read straight
        // from the arguments.
        portabilityDownloadView.initialize(new PortabilityPdfDownloadCreaterImpl(getProductId()),this);
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * A null setting leaves the label unchanged. Type "OTHER_NUMBER", in any letter case, shows
     * the call-to string followed by the phone, so phone "0612" gives that prefix plus "0612". Any
     * other type shows the voice-mail string in lower case.
     */
    private void showForwardWhenAvailableSetting(ForwardWhenUnavailable forwardWhenUnavailable) {
        if (forwardWhenUnavailable != null) {
            String callForwardingWhenUnavailableStatus;
            if (forwardWhenUnavailable.getType().equalsIgnoreCase("OTHER_NUMBER")) {
                String phone = forwardWhenUnavailable.getPhone();
                callForwardingWhenUnavailableStatus = getString(R.string.voip_call_to_str) + phone;
            } else {
                callForwardingWhenUnavailableStatus = getString(R.string.voip_voice_mail).toLowerCase();
            }
            txtCallForwardingWhenUnavailableStatus.setText(callForwardingWhenUnavailableStatus);
        }
    }

    /**
     * The label has only two states, active or inactive, taken from isActive.
     */
    private void showCallForwardingStatus(CallForward callForward) {
        if (callForward.isActive()) {
            txtCallForwardingStatus.setText(R.string.COMMON_active_male_lowercase);
        } else {
            txtCallForwardingStatus.setText(R.string.COMMON_deactive_male_lowercase);
        }
    }

    @Override
    public void updatePermanentSecretStatus(boolean permanentSecretStatus) {
        swtPermanentSecretStatus.setChecked(permanentSecretStatus);
    }

    /**
     * One handler serves every navigation row. Most rows push a sub-screen with the product and
     * customer ids from mRequest, and several also pass parts of the cached product.
     */
    @OnClick({R.id.txt_call_transmission, R.id.lay_call_forwarding,
            R.id.lay_voice_message, R.id.lay_consumption_available,
            R.id.lay_your_communication, R.id.lay_blocked_numbers,
            R.id.txt_call_history,R.id.lay_call_forwarding_when_unavailable,
            R.id.lay_emergency_support_city,R.id.lay_publication_phone_book,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_call_transmission:
                new HomeFragmentTransaction(getActivity())
                        .add(OutGoingCallSettingFragment.newInstance());
                break;

            case R.id.lay_call_forwarding:
                // Passes the current call forward so the sub-screen starts from it; a CallForward
                // event posted back is handled by onCallForwardSettingUpdated.
                new HomeFragmentTransaction(getActivity())
                        .add(CallForwardFragment.newInstance(mRequest.getProductId(), mRequest.getCustomerId(),
                                mVoIPProduct.getConfiguration().getCallForward()));
                break;
            case R.id.lay_call_forwarding_when_unavailable:
                // Passes the cached unavailable-forwarding setting; a ForwardWhenUnavailable event
                // posted back is handled by onCallForwardingWhenUnavaliableUpdated.
                new HomeFragmentTransaction(getActivity())
                        .add(UnavailableForwardingFragment.newInstance(mRequest.getProductId(), mRequest.getCustomerId(),
                                mVoIPProduct.getConfiguration().getForwardWhenUnavailable()));
                break;
            case R.id.lay_consumption_available:
                new HomeFragmentTransaction(getActivity())
                        .add(ConsumptionFragment.newInstance(mVoIPProduct.getOverage().getCalls()));
                break;
            case R.id.lay_voice_message:
                onVoiceMessageItemClicked();
                break;
            case R.id.txt_call_history:
                onCallHistoryItemClicked();
                break;
            case R.id.lay_blocked_numbers:
                onBlockedNumbersItemClicked();
                break;
            case R.id.lay_your_communication:
                new HomeFragmentTransaction(getActivity())
                        .add(CommunicationDetailFragment.Companion.newInstance(mRequest.getProductId(), mRequest.getCustomerId(), mVoIPProduct));
                break;
            case R.id.lay_emergency_support_city:
                // This row takes the product id from the arguments through getProductId instead of
                // mRequest, and also passes the emergency city title string.
                new HomeFragmentTransaction(getActivity())
                        .add(VoIPEmergencyCityFragment.newInstance(getString(R.string.voip_emergency_support_city),
                                String.valueOf(getProductId()), mRequest.getCustomerId()));
                break;
            case R.id.lay_publication_phone_book:
                new HomeFragmentTransaction(getActivity())
                        .add(DirectorySettingFragment.newInstance(mRequest.getProductId(), mRequest.getCustomerId()));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.swt_permanent_secret_status)
    public void onPermanentSecretClicked() {
        mPresenter.changePermanentSecret(mRequest, swtPermanentSecretStatus.isChecked());
    }

    /**
     * The entry is recorded before the check, so if the helper asks for the permission instead of
     * returning true, the result callback still knows to open the voice message screen.
     */
    private void onVoiceMessageItemClicked() {
        mRequestContactPermissionEntry = RequestEntry.TYPE_VOICE_MESSAGE;
        // The screen opens right away only when the helper returns true; otherwise it opens from
        // onRequestReadContactPermissionsResult.
        if (PermissionUtil.checkAndRequestReadContactPermissionIfNeeded(this)) {
            new HomeFragmentTransaction(getActivity())
                    .add(VoIPVoiceMessageFragment.newInstance(mRequest.getProductId(), mRequest.getCustomerId()));
        }
    }

    private void onCallHistoryItemClicked() {
        mRequestContactPermissionEntry = RequestEntry.TYPE_CALL_HISTORY;
        if (PermissionUtil.checkAndRequestReadContactPermissionIfNeeded(this)) {
            openCallHistoryScreen();
        }
    }

    private void openCallHistoryScreen() {
        // Passes the date from the last product load along with the two request ids.
        new HomeFragmentTransaction(getActivity()).add(VoIPCallHistoryConsumptionReportFragment.newInstance(mRequest.getProductId(), mRequest.getCustomerId(), mDate));
    }

    private void onBlockedNumbersItemClicked() {
        mRequestContactPermissionEntry = RequestEntry.TYPE_BLOCKED_NUMBERS;
        if (PermissionUtil.checkAndRequestReadContactPermissionIfNeeded(this)) {
            openBlockedNumber();
        }
    }

    private void openBlockedNumber() {
        new HomeFragmentTransaction(getActivity())
                .add(VoIPBlockedNumbersFragment.Companion.newInstance(mRequest.getProductId(), mRequest.getCustomerId()));
    }

    /**
     * Returns "" when there are no arguments or no product key. If the key was stored with a null
     * value, getString returns null, and that null is returned.
     */
    private String getProductId() {
        String pId = "";
        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_PAUL_ID)) {
            pId = getArguments().getString(BUNDLE_KEY_PAUL_ID);
        }
        return pId;
    }

    @OnClick(2131297228)
    public void onInformationAndHelpButtonClicked() {
        String assistanceUrl = StaticDataProvider.Companion.getInstance(mAbsActivity).getAssistanceUrl();
        if (null != mVoIPProduct.getExternalLink() && !StringUtil.isNullOrEmpty(mVoIPProduct.getExternalLink().getAssistance())) {
            assistanceUrl = mVoIPProduct.getExternalLink().getAssistance();
        }
        CustomTabActivityHelper.loadUrl(getActivity(), assistanceUrl);
    }

    @Override
    protected void onRequestReadContactPermissionsResult(int[] grantResults) {
        super.onRequestReadContactPermissionsResult(grantResults);
        switch (mRequestContactPermissionEntry) {
            case TYPE_VOICE_MESSAGE:
                if (getActivity() != null) {
                    new HomeFragmentTransaction(getActivity())
                            .add(VoIPVoiceMessageFragment.newInstance(mRequest.getProductId(), mRequest.getCustomerId()));
                }
                break;
            case TYPE_CALL_HISTORY:
                openCallHistoryScreen();
                break;
            case TYPE_BLOCKED_NUMBERS:
                openBlockedNumber();
                break;
        }
    }

    @Subscribe
    public void onVoiceMessageNumberUpdated(VoIPVoiceMessageNumber voiceMessageNumber) {
        txtNumberOfVoiceMessages.setText(String.valueOf(voiceMessageNumber.getNumber()));
    }

    @Subscribe
    public void onCallForwardSettingUpdated(CallForward callForward) {
        mVoIPProduct.getConfiguration().setCallForward(callForward);
        showCallForwardingStatus(callForward);
    }

    @Subscribe
    public void onCallForwardingWhenUnavaliableUpdated(ForwardWhenUnavailable forwardWhenUnavailable) {
        showForwardWhenAvailableSetting(forwardWhenUnavailable);
        mVoIPProduct.getConfiguration().setForwardWhenUnavailable(forwardWhenUnavailable);
    }

    @Subscribe
    public void onDirectorySettingUpdated(Directory directory) {
        // The publication label is also written by showVoIPDetail when the product loads.
        mVoIPProduct.getConfiguration().setDirectory(directory);
        showDirectoryStatus(directory);
    }

    private void showDirectoryStatus(Directory directory) {
        // Only the active flag matters: true shows the active label and false the inactive one,
        // the same strings the call-forward label uses.
        txtPublicationStatus.setText(
                directory.getActive() ?
                        R.string.COMMON_active_male_lowercase : R.string.COMMON_deactive_male_lowercase);
    }

    @Subscribe
    public void onCommunicationDetailUpdated(Boolean isUpdated) {
        mPresenter.getVoIPDetail(mRequest);
    }

    /**
     * Each constant names one permission-gated row and maps to one case in
     * onRequestReadContactPermissionsResult.
     */
    private enum RequestEntry {
        TYPE_VOICE_MESSAGE,
        TYPE_CALL_HISTORY,
        TYPE_BLOCKED_NUMBERS,
    }
}
