/*
 * Shows the order screen for a tempo offer on a satellite subscription. On creation it reads a
 * SatelliteSubscriptionParameter from its arguments, builds the presenter and asks it to fetch the
 * offer for the subscription id and extra type. The presenter answers through setupSpinner and
 * showTempoOfferOrder, which fill in the price, the purchase text and, when credits exist, the
 * credit block. Each spinner selection goes to the presenter to recompute the total, and the free
 * days when there are credits. Submit passes the product name and subscription id to the
 * presenter, which opens the preview.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferorder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.SpinnerHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteSubscriptionParameter;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.Credits;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;

import java.util.List;

public class TempoOfferOrderFragment extends AbsFragment implements TempoOfferOrderContract.View {

    /**
     * newInstance stores the parameter under this key, and getBundleData, hasSubscriptionName and
     * getScreenTitle read it back.
     */
    private static final String EXTRA_ARGUMENT_ID = "GIGA_INFO";

    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_purchase_info)
    TextView txtPurchaseInfo;
    @BindView(R.id.sp_duration_in_day)
    AppCompatSpinner spDurationInDay;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    @BindView(R.id.lay_credit)
    LinearLayout layCredit;
    @BindView(R.id.view_divider_credit)
    View viewDividerCredit;
    @BindView(R.id.txt_credit_label)
    TextView txtCreditLabel;
    @BindView(R.id.txt_creadit_sub_label)
    TextView txtCreditSubLabel;
    @BindView(R.id.txt_number_of_creadit_offer)
    TextView txtNumberOfCreditOffer;

    /**
     * These three are filled by getBundleData and stay null when the arguments hold no parameter.
     */
    private String subscriptionId;
    private String extraType;
    private String productName;
    private TempoOfferOrderContract.Presenter presenter;
    /**
     * Holds the response last passed in by the presenter and is null until the fetch returns; each
     * spinner selection reads it to decide whether free days are updated.
     */
    private GigaExtraInfoResponse gigaExtraInfoResponse;

    public static TempoOfferOrderFragment newInstance(SatelliteSubscriptionParameter param) {
        TempoOfferOrderFragment fragment = new TempoOfferOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ARGUMENT_ID, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        // The presenter is created only when arguments exist, so without them no fetch runs and
        // presenter stays null.
        if (getArguments() != null) {
            getBundleData();

            // The fragment is passed twice: once as the view the presenter calls back, and once as
            // the AbsFragment the base presenter takes.
            presenter = new TempoOfferOrderPresenter(this, this);
            getGigaInfo();
        }
    }

    private void getGigaInfo() {
        presenter.getTempoOfferOrder(subscriptionId, extraType);
    }

    private void getBundleData() {
        // This guard skips the reads when no parameter was stored, so the three fields keep their
        // null values.
        if (hasSubscriptionName()) {
            SatelliteSubscriptionParameter param = getArguments().getParcelable(EXTRA_ARGUMENT_ID);
            subscriptionId = param.getSubscriptionId();
            extraType = param.getType();
            productName = param.getProductName();
        }
    }

    private boolean hasSubscriptionName() {
        return getArguments() != null && getArguments().getParcelable(EXTRA_ARGUMENT_ID) != null;
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_Base";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_tempo_offer_order_fragment;
    }

    @Override
    protected String getScreenTitle() {
        // With no parameter the title is an empty string.
        if (hasSubscriptionName()) {
            SatelliteSubscriptionParameter param = getArguments().getParcelable(EXTRA_ARGUMENT_ID);
            return param.getSubscriptionName();
        } else {
            return "";
        }
    }

    @Override
    public void showTempoOfferOrder(GigaExtraInfoResponse response) {
        this.gigaExtraInfoResponse = response;
        // Only the first extra's price is shown. A null response, or one with no extras, leaves
        // every view as it was and does not make layRoot visible.
        if (response != null && response.getExtras() != null && !response.getExtras().isEmpty()) {
            txtPrice.setText(response.getExtras().get(0).getPriceDisplay());
            txtPurchaseInfo.setText(response.getPurchaseInformation());

            layRoot.setVisibility(View.VISIBLE);
            // The credit row and its divider are shown or hidden together, depending on whether
            // the response carries Credits.
            if (isContainCredits(response)) {
                showCreditsInfo(response.getProperties().getCredits());
            } else {
                hiddenCreditsInfo();
            }
        }
    }

    private void showCreditsInfo(Credits credits) {
        txtCreditLabel.setText(credits.getLabel());
        txtCreditSubLabel.setText(credits.getSubLabel());
        txtNumberOfCreditOffer.setText(String.valueOf(credits.getValue()));
        layCredit.setVisibility(View.VISIBLE);
        viewDividerCredit.setVisibility(View.VISIBLE);
    }

    private void hiddenCreditsInfo() {
        layCredit.setVisibility(View.GONE);
        viewDividerCredit.setVisibility(View.GONE);
    }

    @Override
    public void setupSpinner(List<String> items) {
        new SpinnerHelper(getContext()).setupSimpleSpinner(items, spDurationInDay);
        // Item 0 is the zero-unit entry the presenter always puts first, so the screen starts with
        // nothing ordered.
        spDurationInDay.setSelection(0);
    }

    @Override
    public void updateTotalPriceLabel(String price) {
        txtAmount.setText(price);
    }

    @Override
    public void updateRemainFreeDay(int freeDay) {
        // The same text view that shows the offered credit count is overwritten with the remaining
        // free days.
        txtNumberOfCreditOffer.setText(String.valueOf(freeDay));
    }

    /**
     * The position equals the number of units chosen, because the presenter lists 0, 1, 2 and so
     * on in order. updateTotalPrice must run first because it stores the duration that the
     * presenter's updateRemainFreeDay then reads.
     */
    public void onSpinnerDurationDaySelected(int position) {
        presenter.updateTotalPrice(position);
        if (isContainCredits(gigaExtraInfoResponse)) {
            presenter.updateRemainFreeDay(position);
        }
        // Zero units cannot be submitted, so submit is enabled only for positions of 1 or more.
        if (position == 0) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_submit)
    public void goToPreviewScreen() {
        presenter.goToPreviewScreen(productName, subscriptionId);
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        // After the base retry handling, the offer is fetched again with the same subscription id
        // and extra type.
        super.retryUseCase(useCaseClass);
        getGigaInfo();
    }

    /**
     * True only for a non-null response whose properties carry a Credits object.
     */
    private static boolean isContainCredits(GigaExtraInfoResponse response) {
        return response != null && response.getProperties().getCredits() != null;
    }
}
