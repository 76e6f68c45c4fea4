/*
 * Shows a purchase preview for a satellite extra and drives its confirmation. The fragment reads a
 * PreviewPurchaseParameter from its arguments and fills the price, address and condition text,
 * with a clickable contract link. It enables the buy button only while both acceptance switches
 * are on. A click asks the presenter for the server time, and showDialogConfirmPurchase shows a
 * time in a confirm dialog whose OK builds a PurchaseExtraRequest for the presenter.
 * showPurchaseSuccessDialog picks a title and message from the extra's type and category, then
 * returns to the satellite main screen. purchaseParameter is the state that the texts and dialogs
 * share.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.network.download.MelveliaDownloadManager;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.PurchaseExtraRequest;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.PermissionUtil;
import com.melvelia.nem.utils.StringUtil;

import java.util.Date;
import java.util.Locale;

public class PreviewPurchaseFragment extends AbsFragment implements PreviewPurchaseContract.View {
    /**
     * Only downloadPdfFile receives this address, and only through onRequestWriteStorageSuccess
     * when write-storage permission is granted.
     */
    private static final String PDF_LINK = "https://www.isp.example/pdf/bdc/internet-adsl.pdf";

    @BindView(R.id.lay_top_container)
    LinearLayout layTopContainer;

    @BindView(R.id.txt_preview_msg)
    TextView txtPreviewMsg;

    @BindView(R.id.txt_preview_customer_address)
    TextView txtPreviewCustomerAddress;

    @BindView(R.id.txt_buy_giga_price)
    TextView txtBuyGigaPrice;

    @BindView(R.id.lay_price)
    LinearLayout layPrice;

    @BindView(R.id.txt_first_explain_swt)
    TextView txtFirstExplainSwt;

    @BindView(R.id.txt_second_explain_swt)
    TextView txtSecondExplainSwt;

    @BindView(R.id.lay_root_container)
    LinearLayout layRootContainer;

    @BindView(R.id.swt_accept_contract)
    SwitchCompat swtAcceptContract;

    @BindView(R.id.swt_accept_legal)
    SwitchCompat swtAcceptLegal;

    @BindView(R.id.lay_second_swt_container)
    LinearLayout laySecondSwtContainer;

    @BindView(R.id.btn_purchase)
    Button btnPurchase;

    /**
     * Created in onCreateFinished and used for server time, the purchase call and navigation.
     */
    PreviewPurchaseContract.Presenter presenter;

    /**
     * Set only by fillData, so it stays null when the arguments lack GIGA_INFO.
     */
    PreviewPurchaseParameter purchaseParameter;

    /**
     * The title is stored only when it is non-empty, so getPageTitle falls back to the default
     * string for a null or empty title.
     */
    public static PreviewPurchaseFragment newInstance(PreviewPurchaseParameter gigaExtraInfoResponse, String activityTitle) {
        Bundle args = new Bundle();
        args.putParcelable("GIGA_INFO", gigaExtraInfoResponse);
        if (!StringUtil.isNullOrEmpty(activityTitle)) {
            args.putString("title", activityTitle);
        }

        PreviewPurchaseFragment fragment = new PreviewPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The fragment itself is passed as both constructor arguments.
        presenter = new PreviewPurchasePresenter(this, this);
        // Without GIGA_INFO the views keep their layout defaults and purchaseParameter stays null.
        if (isContainExtraInfo()) {
            fillData();
        }
    }

    private boolean isContainExtraInfo() {
        return getArguments() != null && getArguments().containsKey("GIGA_INFO");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_preview_purchase_fragment;
    }

    @Override
    protected String getScreenName() {
        return "SAT_Buy_Giga_Booster_Validation";
    }

    @Override
    protected String getScreenTitle() {
        return getPageTitle();
    }

    /**
     * setupLink must run last, after txtFirstExplainSwt has its text, because it searches that
     * text for the link words.
     */
    private void fillData() {
        purchaseParameter = getGigaExtraInfo();

        txtPreviewMsg.setText(purchaseParameter.getGigaExtraInfoResponse().getPurchaseInformationValidation());
        txtBuyGigaPrice.setText(getPrice(purchaseParameter));
        txtFirstExplainSwt.setText(getConditionExplainText(purchaseParameter));
        btnPurchase.setText(getButtonText());
        txtPreviewCustomerAddress.setText(purchaseParameter.getGigaExtraInfoResponse().getInvoiceIdentity().getIdentityInfoPlusAddress2());
        setupLink(purchaseParameter);
    }

    /**
     * Multiplies the selected extra's unit price by the quantity left after credits. Example:
     * quantity 3, credits 1 and unit price 5 give 2 × 5 = 10, shown with the unit suffix. With
     * credits 5 the quantity drops to -2 and is clamped to 0, so the total is 0.
     */
    private static String getPrice(PreviewPurchaseParameter purchaseParameter) {
        Subscription selectedExtra = purchaseParameter.getGigaExtraInfoResponse().getExtras().get(purchaseParameter.getExtraIndex());
        int quantity = purchaseParameter.getQuantity();
        double totalPrice;

        // Available credits reduce the billed quantity, never below zero
        if (isContainExtraCredit(purchaseParameter)) {
            quantity = quantity - (purchaseParameter.getGigaExtraInfoResponse().getProperties().getCredits().getValue()).intValue();

            if (quantity < 0) {
                quantity = 0;
            }
        }

        // The total is a double, which StringUtil.formatPrice turns into text.
        totalPrice = selectedExtra.getPrice() * quantity;

        String selectedServicePriceTypeName = selectedExtra.getUnit();

        // The " / unit" suffix is added only when the unit is non-empty and the extra is not an
        // order. For example, a total of 10 with unit U shows the formatted 10 followed by " / U".
        if (!StringUtil.isNullOrEmpty(selectedServicePriceTypeName) && !isCategoryOrder(purchaseParameter)) {
            return StringUtil.formatPrice(totalPrice) + " / " + selectedServicePriceTypeName;
        }

        return StringUtil.formatPrice(totalPrice);
    }

    /**
     * Case-sensitive match on "order"; a null category gives false.
     */
    private static boolean isCategoryOrder(PreviewPurchaseParameter purchaseParameter) {
        return "order".equals(purchaseParameter.getGigaExtraInfoResponse().getExtras().get(purchaseParameter.getExtraIndex()).getCategory());
    }

    /**
     * Credits apply only when both the properties and the credits are non-null.
     */
    private static boolean isContainExtraCredit(PreviewPurchaseParameter purchaseParameter) {
        return purchaseParameter.getGigaExtraInfoResponse().getProperties() != null &&
                purchaseParameter.getGigaExtraInfoResponse().getProperties().getCredits() != null;
    }

    private PreviewPurchaseParameter getGigaExtraInfo() {
        return getArguments().getParcelable("GIGA_INFO");
    }

    /**
     * Inserts the offer name into the condition format string. Subclasses may override this, like
     * the link text, offer name, title and button hooks.
     */
    protected String getConditionExplainText(PreviewPurchaseParameter purchaseParameter) {
        String offerName = getOfferName(purchaseParameter);
        return String.format(getString(R.string.sat_first_condition_text), offerName);
    }

    /**
     * setupLink makes a link only if this text occurs in the explain text, so an override must
     * return words that appear in getConditionExplainText.
     */
    protected String getConditionLinkText(PreviewPurchaseParameter purchaseParameter) {
        return getString(R.string.sat_first_condition_link_text);
    }

    private void setupLink(PreviewPurchaseParameter purchaseParameter) {
        String explainText = txtFirstExplainSwt.getText().toString();
        String link = getConditionLinkText(purchaseParameter);

        // If the link words are absent, the plain text stays and no click handling is set.
        if (explainText.contains(link)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = purchaseParameter.getGigaExtraInfoResponse().getContractualCondition();

                    if (!StringUtil.isNullOrEmpty(url)
                            && !url.toLowerCase(Locale.getDefault()).startsWith("http")) {
                        url = "http://" + url;
                    }

                    CustomTabActivityHelper.loadUrl(getActivity(), url);
                }
            };

            SpannableString word = new SpannableString(explainText);

            // Only the first occurrence becomes clickable, and the span covers exactly the link's
            // characters.
            int startIndex = explainText.indexOf(link);
            int endIndex = startIndex + link.length();
            word.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtFirstExplainSwt.setText(word);
            // The TextView needs LinkMovementMethod to pass taps to the ClickableSpan.
            txtFirstExplainSwt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A change on either switch re-evaluates the buy button.
     */
    @OnCheckedChanged({R.id.swt_accept_contract, R.id.swt_accept_legal})
    public void onCheckedChange(){
        refreshBuyingButton();
    }

    @OnClick(R.id.btn_purchase)
    public void onclick(){
        // No request is built here; that happens in the OK handler of showDialogConfirmPurchase.
        presenter.getServerTime();
    }

    /**
     * The button is enabled only while both the contract switch and the legal switch are checked.
     */
    private void refreshBuyingButton() {
        boolean isContractAccepted = swtAcceptContract.isChecked();
        boolean isLegalAccepted = swtAcceptLegal.isChecked();

        if (isContractAccepted && isLegalAccepted) {
            btnPurchase.setEnabled(true);
        } else {
            btnPurchase.setEnabled(false);
        }
    }

    protected String getOfferName(PreviewPurchaseParameter purchaseParameter) {
        return purchaseParameter.getName();
    }

    /**
     * Uses the title argument when present, and otherwise the default complement title.
     */
    protected String getPageTitle() {
        if (getArguments() != null && getArguments().containsKey("title")) {
            return getArguments().getString("title");
        } else {
            return getString(R.string.sat_preview_purchase_complement_title);
        }
    }

    protected String getButtonText() {
        return getString(R.string.sat_preview_confirm_btn);
    }

    @Override
    public void showDialogConfirmPurchase(Date serverTime) {
        // Cancel does nothing more. OK takes the user id from mAuthRepository and the
        // subscription, client IP, extra id and quantity from purchaseParameter. The quantity sent
        // is the full requested one, not the credit-reduced quantity that getPrice bills.
        SimpleAlertDialog alertDialog = new SimpleAlertDialog(getActivity());
        alertDialog.showConfirmDialog(getString(R.string.satellite_dialog_purchase_confirm_title),
                buildConfirmMessage(serverTime),
                R.string.COMMON_cancel, R.string.COMMON_ok, (dialog, which) -> {
                    PurchaseExtraRequest requestPurchase = new PurchaseExtraRequest();
                    requestPurchase.setUserId(mAuthRepository.getUserId());
                    requestPurchase.setSubscriptionId(purchaseParameter.getSubscriptionId());
                    requestPurchase.setClientIP(purchaseParameter.getGigaExtraInfoResponse().getInvoiceIdentity().getIp());
                    requestPurchase.setExtraId(purchaseParameter.getGigaExtraInfoResponse().getExtras().get(purchaseParameter.getExtraIndex()).getId());
                    requestPurchase.setQuantity(purchaseParameter.getQuantity());
                    presenter.onBuyConfirmed(requestPurchase);
                });
    }

    @Override
    public void showPurchaseSuccessDialog() {
        String successMessage = buildSuccessPurchaseMessage();
        String title = getSuccessfulPopupTitle();

        SimpleAlertDialog alertDialog = new SimpleAlertDialog(getActivity());
        // Dismissing the success dialog through its button returns to the satellite main screen.
        alertDialog.showDialog(successMessage, (dialog, which) -> presenter.goToSatelliteMainScreen(), title);
    }

    /**
     * The priority-reset title needs two things: the type must equal StaticDataProvider's
     * priority-reset value, and the category must be "purchase", both ignoring case. Every other
     * extra gets the generic success title.
     */
    private String getSuccessfulPopupTitle() {
        Subscription selectedSubscription = purchaseParameter.getGigaExtraInfoResponse().getExtras().get(purchaseParameter.getExtraIndex());

        if (selectedSubscription.getType().equalsIgnoreCase(
                StaticDataProvider.Companion.getInstance(mAbsActivity).getSatelliteExtraPriorityReset()) &&
                (selectedSubscription.getCategory().equalsIgnoreCase("purchase"))) {
            return getString(R.string.satellite_purchase_priority_reset_success_title);
        } else {
            return getString(R.string.satellite_purchase_success_title);
        }
    }

    private String buildSuccessPurchaseMessage() {
        Subscription selectedExtra = purchaseParameter.getGigaExtraInfoResponse().getExtras().get(purchaseParameter.getExtraIndex());

        // The switch on the category is case-sensitive, and any category other than the three
        // cases yields an empty message.
        switch (selectedExtra.getCategory()) {
            case "purchase":
                return getSuccessMessageOfPurchaseCategory(selectedExtra);

            case "order":
                return getSuccessMessageOfOrderCategory();

            case "subscription":
                return getString(R.string.satellite_purchase_subscription_success_message);

            default:
                return "";
        }
    }

    private String getSuccessMessageOfOrderCategory() {
        // A quantity above 1 gives the plural text; 1, 0 or less gives the singular text.
        if (purchaseParameter.getQuantity() > 1) {
            return getString(R.string.satellite_purchase_tempo_plural_success_message);
        } else {
            return getString(R.string.satellite_purchase_tempo_singular_success_message);
        }
    }

    private String getSuccessMessageOfPurchaseCategory(Subscription selectedExtra) {
        String successMessage;

        // The types are compared in order, ignoring case, against StaticDataProvider's values, and
        // the first match wins. Vega reset and Vega booster share one message. A null type or no
        // match gives the giga message.
        if (selectedExtra.getType() != null) {
            if (selectedExtra.getType().equalsIgnoreCase(
                    StaticDataProvider.Companion.getInstance(mAbsActivity).getSatelliteExtraReset())) {
                successMessage = getString(R.string.satellite_purchase_reset_to_rezo_success_message);

            } else if (selectedExtra.getType().equalsIgnoreCase(
                    StaticDataProvider.Companion.getInstance(mAbsActivity).getSatelliteExtraVegaReset()) ||
                    selectedExtra.getType().equalsIgnoreCase(
                    StaticDataProvider.Companion.getInstance(mAbsActivity).getSatelliteExtraVegaBooster())) {
                successMessage = getString(R.string.satellite_purchase_vega_message);

            } else if (selectedExtra.getType().equalsIgnoreCase(
                    StaticDataProvider.Companion.getInstance(mAbsActivity).getSatelliteExtraNoctambule())) {
                successMessage = getString(R.string.satellite_purchase_noctambule_message);

            } else if (selectedExtra.getType().equalsIgnoreCase(
                    StaticDataProvider.Companion.getInstance(mAbsActivity).getSatelliteExtraPriorityReset())) {
                successMessage = getString(R.string.satellite_purchase_priority_reset_success_message);

            } else {
                successMessage = getString(R.string.satellite_purchase_giga_success_message);
            }
        } else {
            successMessage = getString(R.string.satellite_purchase_giga_success_message);
        }

        return successMessage;
    }

    private String buildConfirmMessage(Date serverTime) {
        // Returns an empty message when fillData never ran.
        if (purchaseParameter == null) {
            return "";
        }

        String message = getString(R.string.satellite_purchase_confirm_message_format);

        // Formats the time as day/month/year, the literal "à", then 24-hour hours:minutes. The
        // message format then receives this time first and the client IP second.
        String formattedServerTime = DateTimeUtils.convertDateString(serverTime, "dd/MM/yyyy 'à' HH:mm");

        return String.format(message, formattedServerTime, purchaseParameter.getGigaExtraInfoResponse().getInvoiceIdentity().getIp());
    }

    /**
     * When the link is empty or write-storage permission is missing, nothing happens, not even
     * navigation. Otherwise the method queues the PDF download and returns to the main screen.
     */
    private void downloadPdfFile(String pdfLink) {
        MelveliaDownloadManager downloadManager = MelveliaDownloadManager.Companion.getInstance();

        if (!StringUtil.isNullOrEmpty(pdfLink) &&
                PermissionUtil.checkHasWriteStoragePermission(this)) {
            DirectLinkPdfDownloadCreatorImpl downLoadCreator = new DirectLinkPdfDownloadCreatorImpl(pdfLink);
            downloadManager.download(downLoadCreator);

            presenter.goToSatelliteMainScreen();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the write-storage request code is handled here; other codes reach only the
        // superclass.
        if (requestCode == PermissionUtil.REQUEST_WRITE_STORAGE) {
            onRequestWriteStorageSuccess(grantResults);
        }
    }

    private void onRequestWriteStorageSuccess(int[] grantResults) {
        // An empty result array counts as a refusal, and a refusal simply returns to the main
        // screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadPdfFile(PDF_LINK);
        } else {
            presenter.goToSatelliteMainScreen();
        }
    }
}
