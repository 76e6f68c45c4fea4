/*
 * Fetches the offer info for a subscription and turns it into duration choices, a total price and
 * a remaining free-day count for the view. getTempoOfferOrder runs a GetGigaInfoUseCase through
 * the base class's use-case handler. Its callback stores the response body, builds the spinner
 * items, then hands the response to the view. The later price, free-day and preview calls read the
 * stored response and the last chosen duration, so the fetch must have returned before they run.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferorder;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.PreviewPurchaseFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.PreviewPurchaseParameter;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.APIGetGigaInfoRespository;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoUseCase;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;
import com.melvelia.nem.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

class TempoOfferOrderPresenter extends AbsPresenter<TempoOfferOrderContract.View> implements TempoOfferOrderContract.Presenter {

    /**
     * This is set only by the fetch callback. updateTotalPrice and updateRemainFreeDay dereference
     * it, so a selection made before the fetch completes has no response to use.
     */
    private GigaExtraInfoResponse gigaExtraInfoResponse;
    /**
     * Holds the last spinner position given to updateTotalPrice; it is 0 until then and is read by
     * updateRemainFreeDay and goToPreviewScreen.
     */
    private int selectDuration;

    TempoOfferOrderPresenter(TempoOfferOrderContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getTempoOfferOrder(String subscriptionId, String extraType) {
        AuthRepository authRepository = AuthRepository.getInstance();
        // The request combines the signed-in user id from the AuthRepository singleton with the
        // subscription id and extra type.
        GetGigaInfoRequest request = new GetGigaInfoRequest(authRepository.getUserId(), subscriptionId, extraType);
        APIGetGigaInfoRespository getGigaInfoRespository = new APIGetGigaInfoRespository();
        GetGigaInfoUseCase gigaExtraInfo = new GetGigaInfoUseCase(getGigaInfoRespository, request);
        mUseCaseHandler.newUseCaseCall(gigaExtraInfo).execute(response -> {
            gigaExtraInfoResponse = response.body();
            // The spinner is filled before the view shows the offer, and only when the body has at
            // least one extra.
            setupDurationSpinner();
            mView.showTempoOfferOrder(gigaExtraInfoResponse);
        });
    }

    private void setupDurationSpinner() {
        if (gigaExtraInfoResponse != null && gigaExtraInfoResponse.getExtras() != null && !gigaExtraInfoResponse.getExtras().isEmpty()) {
            List<String> items = new ArrayList<>();
            Subscription subscription = gigaExtraInfoResponse.getExtras().get(0);
            String unit = subscription.getUnit();
            // List index equals the number of units. For example, unit "month" with limit 3 gives
            // "0 month", "1 month", "2 months", "3 months". A limit below 2 leaves only the first
            // two entries.
            items.add("0 " + unit);
            items.add("1 " + unit);

            for (int i = 2; i <= subscription.getLimit(); i++) {
                items.add(i + " " + unit + "s");
            }

            mView.setupSpinner(items);
        }
    }

    @Override
    public void goToPreviewScreen(String productName, String subscriptionId) {
        // The preview receives the stored response and the last chosen duration.
        PreviewPurchaseParameter param = new PreviewPurchaseParameter(gigaExtraInfoResponse, 0, selectDuration);
        param.setName(productName);
        param.setSubscriptionId(subscriptionId);

        PreviewPurchaseFragment fragment = PreviewPurchaseFragment.newInstance(param, "");
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void updateTotalPrice(int selectDuration) {
        this.selectDuration = selectDuration;

        // The charge covers only the units beyond the credits, clamped at zero. For example,
        // duration 5, credits 2 and a unit price of 10 give 3 × 10 = 30; with credits 7 the result
        // is 0.
        int takenOffDays = this.selectDuration;

        if (gigaExtraInfoResponse.getProperties().getCredits() != null) {
            takenOffDays = this.selectDuration - gigaExtraInfoResponse.getProperties().getCredits().getValue();
            if (takenOffDays < 0) {
                takenOffDays = 0;
            }
        }
        String price = StringUtil.formatPrice(takenOffDays * gigaExtraInfoResponse.getExtras().get(0).getPrice());
        mView.updateTotalPriceLabel(price);
    }

    @Override
    public void updateRemainFreeDay(int selectDuration) {
        // Reads the stored duration set by updateTotalPrice, not its parameter. Remaining days are
        // credits minus duration, floored at zero: credits 2 gives 1 for duration 1 and 0 for
        // duration 5. With no credits it is 0.
        int remainDays = 0;
        if (gigaExtraInfoResponse.getProperties().getCredits() != null) {
            remainDays = gigaExtraInfoResponse.getProperties().getCredits().getValue() - this.selectDuration;
            if (remainDays < 0) {
                remainDays = 0;
            }
        }
        mView.updateRemainFreeDay(remainDays);
    }
}
