/*
 * Loads the history of one satellite extra type and turns it into row view models for the screen.
 * getGigaConsumptions runs GetSatelliteExtraHistoryUseCase against the network repository. The
 * response body is then routed by extra type to one of three converters, with the type compared,
 * ignoring case, against the values from StaticDataProvider. Giga and vega boosters share a dated
 * per-purchase conversion, activation days get a per-purchase day count, and extra giga reduces
 * the first extra to one summary row. Each converter returns an empty list when there are no
 * extras, and the screen shows that as its empty message.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Consumption;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.ExtraHistoryResponse;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.GetSatelliteExtraHistoryUseCase;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AddedGigaPresenter extends AbsPresenter<AddedGigaContract.View> implements AddedGigaContract.Presenter {

    AddedGigaPresenter(AddedGigaContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getGigaConsumptions(String userId, String subscriptionId, String extraType) {

        GetGigaInfoRequest getGigaInfoRequest = new GetGigaInfoRequest(userId, subscriptionId, extraType);
        // A new repository is built for each call. A null use case response is dropped, so the
        // screen stays hidden; a null body still reaches a converter and becomes an empty list.
        mUseCaseHandler.newUseCaseCall(new GetSatelliteExtraHistoryUseCase(new APIGetSatelliteExtraHistoryRepository(), getGigaInfoRequest))
                .execute(useCaseResponse -> {
                    if (useCaseResponse != null) {
                        handleHistoryResponse(useCaseResponse.body(), extraType);
                    }
                });
    }

    private void handleHistoryResponse(ExtraHistoryResponse useCaseResponse, String extraType) {
        // The flag passed to the converter is true only for giga booster, so vega booster rows get
        // the validity wording. A type that matches none of the four configured values calls no
        // view method.
        if (StaticDataProvider.Companion.getInstance(mActivity).getSatelliteExtraGigaBooster().equalsIgnoreCase(extraType) ||
                StaticDataProvider.Companion.getInstance(mActivity).getSatelliteExtraVegaBooster().equalsIgnoreCase(extraType)) {
            mView.showAddedGigaBooster(convertSubscriptionToViewModel(useCaseResponse, StaticDataProvider.Companion.getInstance(mActivity).getSatelliteExtraGigaBooster().equalsIgnoreCase(extraType)));
        } else if (StaticDataProvider.Companion.getInstance(mActivity).getSatelliteExtraActivationDay().equalsIgnoreCase(extraType)) {
            mView.showAddedGigaBooster(convertToActivationDayHistory(useCaseResponse));
        } else if (StaticDataProvider.Companion.getInstance(mActivity).getSatelliteExtraGigaSup().equalsIgnoreCase(extraType)) {
            mView.showAddedGigaBooster(convertToGigaSubHistory(useCaseResponse));
        }
    }

    /**
     * Builds one row per extra, in response order. The current value is the plain both-direction
     * value, and the max joins the limit value and unit, e.g. value 10 and unit GB give "/10 GB".
     */
    private List<GigaBoosterViewModel> convertSubscriptionToViewModel(ExtraHistoryResponse extraHistory, boolean isGigaBooster) {
        if (isContainExtraHistory(extraHistory)) {
            List<GigaBoosterViewModel> list = new ArrayList<>();
            for (Subscription subscription : extraHistory.getExtras()) {
                GigaBoosterViewModel viewModel = new GigaBoosterViewModel();
                viewModel.setCurrentValue(subscription.getConsumptions().getCurrent().getBoth().getValue());
                viewModel.setMaxValue("/" + subscription.getConsumptions().getLimit().getBoth().getValue()
                        + " " + subscription.getConsumptions().getLimit().getBoth().getUnit());
                viewModel.setState(subscription.getState());

                // A non-empty expiry gives a two-line range from start date to expiry, both as
                // dd/MM/yyyy; without one, only the start date is shown. Giga boosters get the
                // purchase wording and other types the validity wording.
                if (!StringUtil.isNullOrEmpty(subscription.getExpiry())) {
                    if (isGigaBooster) {
                        viewModel.setDate("Acheté le " + DateTimeUtils.convertStandardDateString(subscription.getDate(), "dd/MM/yyyy")
                                + "\nEpuisé le " + DateTimeUtils.convertStandardDateString(subscription.getExpiry(), "dd/MM/yyyy"));
                    } else {
                        viewModel.setDate("Valable du " + DateTimeUtils.convertStandardDateString(subscription.getDate(), "dd/MM/yyyy")
                                + "\nau " + DateTimeUtils.convertStandardDateString(subscription.getExpiry(), "dd/MM/yyyy"));
                    }
                } else {
                    if (isGigaBooster) {
                        viewModel.setDate("Acheté le " + DateTimeUtils.convertStandardDateString(subscription.getDate(), "dd/MM/yyyy"));
                    } else {
                        viewModel.setDate("Valable à partir du " + DateTimeUtils.convertStandardDateString(subscription.getDate(), "dd/MM/yyyy"));
                    }
                }
                // realDate keeps the unformatted date string next to the display text.
                viewModel.setRealDate(subscription.getDate());
                list.add(viewModel);
            }
            return list;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * One row per extra: the current value is the number of days used, and the max is the
     * purchased quantity with the response-level unit. An s is appended unless exactly one day was
     * used, e.g. 2 used of quantity 5 gives "2" and "/5 ", then the unit, then "s".
     */
    private List<GigaBoosterViewModel> convertToActivationDayHistory(ExtraHistoryResponse extraHistory) {
        if (isContainExtraHistory(extraHistory)) {
            List<GigaBoosterViewModel> list = new ArrayList<>();
            for (Subscription subscription : extraHistory.getExtras()) {
                GigaBoosterViewModel viewModel = new GigaBoosterViewModel();
                viewModel.setCurrentValue(String.valueOf(subscription.getNbDaysUsed()));
                if (subscription.getNbDaysUsed() == 1) {
                    viewModel.setMaxValue("/" + subscription.getQuantity() + " " + StringUtil.upperFirstCharacter(extraHistory.getUnit()));
                } else {
                    viewModel.setMaxValue("/" + subscription.getQuantity() + " " + StringUtil.upperFirstCharacter(extraHistory.getUnit()) + "s");
                }
                viewModel.setState(subscription.getState());
                // Dates here include the time of day, and the expiry is formatted without checking
                // for emptiness, unlike the booster converter.
                viewModel.setDate("Valable du " + DateTimeUtils.convertStandardDateString(subscription.getDate(), "dd/MM/yyyy - HH'h'mm")
                        + "\nau " + DateTimeUtils.convertStandardDateString(subscription.getExpiry(), "dd/MM/yyyy - HH'h'mm"));
                viewModel.setRealDate(subscription.getDate());
                list.add(viewModel);
            }
            return list;
        } else {
            return Collections.emptyList();
        }
    }

    private List<GigaBoosterViewModel> convertToGigaSubHistory(ExtraHistoryResponse extraHistory) {
        if (isContainExtraHistory(extraHistory)) {
            List<GigaBoosterViewModel> list = new ArrayList<>();

            // Only the first extra is read, so the result has at most one row and any further
            // extras are ignored.
            Subscription subscription = extraHistory.getExtras().get(0);

            GigaBoosterViewModel giga = new GigaBoosterViewModel();

            Consumption limit = subscription.getConsumptions().getLimit();

            double maxValue;
            String dataUnit;

            // Download plus upload is used when both are present and either one is positive;
            // otherwise the both value is used. E.g. download 1.5 and upload 0.5 give 2.0, while
            // both at 0 fall back to the both value. Values are parsed with Double.valueOf, so a
            // non-numeric string throws NumberFormatException.
            if (limit.getUpload() != null
                    && limit.getDownload() != null
                    && (Double.valueOf(limit.getDownload().getValue()) > 0 || Double.valueOf(limit.getUpload().getValue()) > 0)) {

                maxValue = Double.valueOf(limit.getDownload().getValue()) + Double.valueOf(limit.getUpload().getValue());
                // The unit comes from the download side only.
                dataUnit = limit.getDownload().getUnit();

            } else {
                maxValue = Double.valueOf(limit.getBoth().getValue());
                dataUnit = limit.getBoth().getUnit();
            }

            Consumption current = subscription.getConsumptions().getCurrent();

            double used;

            // The consumed amount follows the same rule as the limit and takes no unit of its own.
            if (current.getUpload() != null
                    && current.getDownload() != null
                    && (Double.valueOf(current.getDownload().getValue()) > 0 || Double.valueOf(current.getUpload().getValue()) > 0)) {
                used = Double.valueOf(current.getDownload().getValue()) + Double.valueOf(current.getUpload().getValue());
            } else {
                used = Double.valueOf(current.getBoth().getValue());
            }

            // Both totals go through StringUtil.formatWith2Digits; only the max text carries the
            // unit, and the consumed text is wrapped in its display sentence.
            giga.setMaxValue(StringUtil.formatWith2Digits(maxValue) + " " + dataUnit);
            giga.setCurrentValue("(dont " + StringUtil.formatWith2Digits(used) + " déjà consommé)");

            list.add(giga);

            return list;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * True only for a non-null response whose extras list is non-null and non-empty; each
     * converter returns Collections.emptyList when it is false.
     */
    private static boolean isContainExtraHistory(ExtraHistoryResponse extraHistory) {
        return extraHistory != null && extraHistory.getExtras() != null && !extraHistory.getExtras().isEmpty();
    }

}
