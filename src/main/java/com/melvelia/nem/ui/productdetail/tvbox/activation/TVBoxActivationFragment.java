/*
 * Shows the TV box activation screen: the user picks an HD or 4K card, accepts the conditions with
 * a switch and presses the activate button, which hands the work to TVBoxActivationPresenter. The
 * product and title come from the arguments set by newInstance; onCreateFinished reads the product
 * and creates the presenter, so every handler that uses presenter or netgemInfo depends on that
 * step having run. The presenter answers through displayFailureScreen or
 * displayActivateNotImmediate, which swap the activation content for the failure container, and
 * retryUseCase swaps them back and starts again. The installation guide and the contract
 * conditions are PDFs fetched from links in the product.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.network.download.DownloadListener;
import com.melvelia.nem.network.download.DownloadStatus;
import com.melvelia.nem.network.download.FileUtils;
import com.melvelia.nem.network.download.SilentDownloadAdapter;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.contactus.ContactUsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;

public class TVBoxActivationFragment extends AbsFragment implements TVBoxActivationContract.View {

    @BindView(R.id.txt_activate)
    TextView txtActivate;

    @BindView(R.id.btn_activate_tv)
    Button btnActivate;

    @BindView(R.id.swt_accept)
    SwitchCompat swtActivate;

    @BindView(R.id.lay_activate_content)
    View activationContent;

    @BindView(R.id.activate_fail_container)
    LinearLayout layActivationFailContainer;

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownloadView;

    @BindView(R.id.txt_inform)
    TextView txtInform;

    @BindView(R.id.txt_cause)
    TextView txtCause;

    @BindView(R.id.lay_call)
    View layCallItem;

    @BindView(R.id.card_4k)
    CardView card4k;

    @BindView(R.id.card_hd)
    CardView cardHd;

    @BindView(R.id.txt_title_4k)
    TextView txtTitle4k;

    @BindView(R.id.txt_title_hd)
    TextView txtTitleHd;
    @BindView(R.id.iv_4k_selected)
    ImageView iv4kSelected;
    @BindView(R.id.iv_hd_selected)
    ImageView ivHdSelected;
    @BindView(R.id.txt_choose_hd)
    View txtChooseHd;
    @BindView(R.id.txt_choose_4k)
    View txtChoose4k;
    @BindView(R.id.txt_guide)
    TextView txtGuide;

    /**
     * The card row is looked up by a raw resource id rather than an R.id name; updateCardLayout
     * changes its orientation.
     */
    @BindView(2131296646)
    LinearLayout layCard;

    /**
     * Created in onCreateFinished; onStop calls it, so it has to exist before the screen can stop.
     */
    TVBoxActivationPresenter presenter;
    /**
     * Product read from the arguments; its external links supply the guide, conditions and
     * assistance URLs.
     */
    NetgemProduct netgemInfo;

    /**
     * True while the conditions PDF is downloading, so repeated taps on the link do not start a
     * second download; cleared on completion or network error.
     */
    private boolean isConditionsDownloading = false;

    /**
     * Both argument keys must match the ones read back in onCreateFinished and getScreenTitle.
     */
    public static TVBoxActivationFragment newInstance(NetgemProduct product, String title) {
        TVBoxActivationFragment fragment = new TVBoxActivationFragment();
        Bundle args = new Bundle();
        args.putParcelable("netgem_product", product);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activation_fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        // Reads the product back under the key newInstance stored it with; unlike getScreenTitle,
        // this does not check for missing arguments.
        netgemInfo = getArguments().getParcelable("netgem_product");
        setupLink();
        presenter = new TVBoxActivationPresenter(this, this);
        // setProduct follows at once so the presenter has the product before any click can reach
        // it.
        presenter.setProduct(netgemInfo);

        // The activate button follows the acceptance switch: on enables it, off disables it again.
        swtActivate.setOnCheckedChangeListener((compoundButton, isChecked) ->
                btnActivate.setEnabled(isChecked)
        );
        // The download view gets the installation guide URL and the file name the PDF is saved
        // under.
        pdfDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(netgemInfo.getExternalLink()
                .getInstallation(), "Guide d installation et Manuel d utilisation decodeur TV.pdf"), this);
    }

    /**
     * Turns the tail of the conditions string into a link; tapping it opens the conditions PDF if
     * it is already in storage, or downloads it silently otherwise.
     */
    private void setupLink() {
        String text = getString(R.string.activation_str_condition);
        Spannable spannableString = new SpannableString(text);
        ClickableSpan conditionsClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Ignores taps while a download started from this link is still running.
                if (isConditionsDownloading) {
                    return;
                }
                String gtsUrl = netgemInfo.getExternalLink().getGts();
                // A file already downloaded from this URL is opened instead of being fetched
                // again.
                if (!FileUtils.isDownloadingFileExistInSdcard(gtsUrl, getContext())) {
                    DirectLinkPdfDownloadCreatorImpl pdfDownloadCreator = new DirectLinkPdfDownloadCreatorImpl(gtsUrl,
                            "conditions-particulieres-service-tv.pdf");
                    pdfDownloadCreator.registerCallback(new DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            isConditionsDownloading = true;
                        }

                        // Queued and idle events leave the flag as it is; only start, completion
                        // and network error change it.
                        @Override
                        public void onPutInQueue(long downloadId) {

                        }

                        @Override
                        public void onDownloadIdle() {

                        }

                        @Override
                        public void onDownloadComplete(DownloadStatus downloadStatus) {
                            isConditionsDownloading = false;
                        }

                        @Override
                        public void onNetworkError() {
                            isConditionsDownloading = false;
                        }

                        @Override
                        public boolean showCompleteNotification() {
                            // Asks for a notification once the download finishes.
                            return true;
                        }
                    });
                    new SilentDownloadAdapter(getContext(), pdfDownloadCreator, TVBoxActivationFragment.this).
                            download();
                } else {
                    FileUtils.openPDFFile(getContext(), FileUtils.getDownloadedFilePath(gtsUrl, getContext()));
                }
            }
        };
        // The span starts at the first occurrence of the phrase and runs to the end of the string,
        // so the resource text must contain that exact phrase; for example, with the 37-character
        // phrase at index 10 of a 56-character string, characters 10 to 55 become clickable.
        spannableString.setSpan(conditionsClick, text.indexOf("Conditions contractuelles applicables"),
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtActivate.setText(spannableString);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the text would
        // not react to taps.
        txtActivate.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected String getScreenName() {
        return "NETGEM_Activation";
    }

    @Override
    protected String getScreenTitle() {
        if (getArguments() != null) {
            // Falls back to an empty title when the title key is absent, and the line below covers
            // missing arguments.
            return getArguments().getString("title", "");
        }
        return "";
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the presenter to cancel the activation each time the screen stops.
        presenter.cancelActivation();
    }

    @OnClick(R.id.btn_activate_tv)
    void active() {
        // Always asks for immediate activation; a not-immediate outcome comes back through
        // displayActivateNotImmediate.
        presenter.activeMyTv(true);
    }

    @OnClick(R.id.txt_information_and_help)
    void openInformationPage() {
        // Passes the product's assistance link; opening it is left to the presenter.
        presenter.openInformationPage(netgemInfo.getExternalLink().getAssistance());
    }

    @OnClick(R.id.lay_call)
    void onLayCallClicked() {
        // Opens the contact screen through HomeFragmentTransaction.add, passing false to its
        // factory as given.
        new HomeFragmentTransaction(getActivity()).add(ContactUsFragment.Companion.newInstance(false));
    }

    /**
     * Marks the 4K card as chosen: the HD card shrinks to 90% with the lower elevation,
     * red-on-body colors and its choose label shown, while the 4K card returns to full size with
     * white-on-primary colors and its check icon. onChooseHDButtonClicked is the exact mirror, so
     * any style change must be made in both methods.
     */
    @OnClick(R.id.card_4k)
    void onChoose4KButtonClicked() {
        cardHd.setScaleX(0.9f);
        cardHd.setScaleY(0.9f);
        cardHd.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen.card_elevation_2dp));
        txtTitleHd.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_red, null));
        txtTitleHd.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), R.color.body2_bg_color, null));
        ivHdSelected.setVisibility(View.GONE);
        txtChooseHd.setVisibility(View.VISIBLE);

        card4k.setScaleX(1.0f);
        card4k.setScaleY(1.0f);
        card4k.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen.icon_padding));
        txtTitle4k.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.white, null));
        txtTitle4k.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
        iv4kSelected.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the label's space, so the card keeps its height when
        // selected.
        txtChoose4k.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.card_hd)
    void onChooseHDButtonClicked() {
        cardHd.setScaleX(1.0f);
        cardHd.setScaleY(1.0f);
        cardHd.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen.icon_padding));
        txtTitleHd.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.white, null));
        txtTitleHd.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
        ivHdSelected.setVisibility(View.VISIBLE);
        txtChooseHd.setVisibility(View.INVISIBLE);

        card4k.setScaleX(0.9f);
        card4k.setScaleY(0.9f);
        card4k.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen.card_elevation_2dp));
        txtTitle4k.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_red, null));
        txtTitle4k.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), R.color.body2_bg_color, null));
        iv4kSelected.setVisibility(View.GONE);
        txtChoose4k.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the activation content with the failure container, showing the failure message and
     * the call item and hiding the cause text, then logs the error screen through the inherited
     * tracker.
     */
    @Override
    public void displayFailureScreen() {
        txtInform.setText(R.string.activation_fail_msg);
        txtCause.setVisibility(View.GONE);
        layCallItem.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the content's space in the layout while the failure container is shown.
        activationContent.setVisibility(View.INVISIBLE);
        layActivationFailContainer.setVisibility(View.VISIBLE);
        mTrackerHelper.sendScreenDisplayed("NETGEM_Activation_Error", getActivity());
    }

    /**
     * Same swap as displayFailureScreen, but with the in-progress message, the cause shown and the
     * call item hidden, and the in-progress screen logged.
     */
    @Override
    public void displayActivateNotImmediate() {
        txtInform.setText(R.string.activation_not_immediate_inform);
        txtCause.setVisibility(View.VISIBLE);
        layCallItem.setVisibility(View.GONE);
        activationContent.setVisibility(View.INVISIBLE);
        layActivationFailContainer.setVisibility(View.VISIBLE);
        mTrackerHelper.sendScreenDisplayed("NETGEM_Activation_InProgress", getActivity());
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        layActivationFailContainer.setVisibility(View.GONE);
        activationContent.setVisibility(View.VISIBLE);
        active();
    }

    /**
     * In landscape the two cards sit side by side, each with weight 1 and width 0 so they split
     * the row evenly, for example 500 px each in a 1000 px row; otherwise they stack at full width
     * and their natural height.
     */
    private void updateCardLayout(int screenOrientation) {
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layCard.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParamsHD = (LinearLayout.LayoutParams) cardHd.getLayoutParams();
            layoutParamsHD.weight = 1;
            layoutParamsHD.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParamsHD.width = 0;

            LinearLayout.LayoutParams layoutParams4K = (LinearLayout.LayoutParams) card4k.getLayoutParams();
            layoutParams4K.weight = 1;
            layoutParams4K.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams4K.width = 0;
        } else {
            layCard.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams layoutParamsHD = (LinearLayout.LayoutParams) cardHd.getLayoutParams();
            layoutParamsHD.weight = 0;
            layoutParamsHD.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParamsHD.width = ViewGroup.LayoutParams.MATCH_PARENT;

            LinearLayout.LayoutParams layoutParams4K = (LinearLayout.LayoutParams) card4k.getLayoutParams();
            layoutParams4K.weight = 0;
            layoutParams4K.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams4K.width = ViewGroup.LayoutParams.MATCH_PARENT;

        }
        // The layout params were changed in place, so a redraw is requested afterwards.
        layCard.invalidate();
    }
}
