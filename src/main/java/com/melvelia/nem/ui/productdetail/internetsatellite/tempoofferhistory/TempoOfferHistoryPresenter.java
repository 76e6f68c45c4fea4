/*
 * Loads the extra history for a subscription and turns it into display strings for the
 * offer-history screen. getGigaConsumptions runs GetSatelliteExtraHistoryUseCase through the
 * shared use-case handler. The response goes to showOfferHistory, which formats the total and
 * information text, converts each Subscription extra into a row model and hands all three to the
 * view. Rows are sorted newest first by their raw date string, and entries from today or yesterday
 * get a localized word instead of a formatted date.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferhistory;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.APIGetSatelliteExtraHistoryRepository;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.ExtraHistoryResponse;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.GetSatelliteExtraHistoryUseCase;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

class TempoOfferHistoryPresenter extends AbsPresenter<TempoOfferHistoryContract.View>
        implements TempoOfferHistoryContract.Presenter
{

    TempoOfferHistoryPresenter(TempoOfferHistoryContract.View mView, AbsFragment mActivity)
    {
        super(mView, mActivity);
    }

    @Override
    public void getGigaConsumptions(String accoundId, String subscriptionID, String extraType)
    {
        // The GetGigaInfoRequest type also used for giga info carries the account id, subscription
        // id and extra type here.
        final GetGigaInfoRequest request = new GetGigaInfoRequest(accoundId, subscriptionID, extraType);
        mUseCaseHandler.newUseCaseCall(new GetSatelliteExtraHistoryUseCase(new APIGetSatelliteExtraHistoryRepository(),
                                                                           request)).execute(response -> showOfferHistory(response));
    }

    private void showOfferHistory(Response<ExtraHistoryResponse> response)
    {
        final ExtraHistoryResponse extraHistoryResponse = response.body();
        // A null body gives an empty total and empty information and, through
        // convertSubscriptionToViewModel, an empty list, so the view shows its empty footer.
        final String totalPrice = extraHistoryResponse != null ? StringUtil.formatPrice(extraHistoryResponse.getTotal()) : "";
        final String information = extraHistoryResponse != null && !StringUtil.isNullOrEmpty(extraHistoryResponse.getInformation())
                                   ? extraHistoryResponse.getInformation() : "";
        final List<TempoOfferHistoryViewModel> viewModels = convertSubscriptionToViewModel(extraHistoryResponse);
        mView.showOfferHistory(totalPrice, information, viewModels);
    }

    private List<TempoOfferHistoryViewModel> convertSubscriptionToViewModel(ExtraHistoryResponse extraHistoryResponse)
    {
        // A missing body, a missing extras list or an empty one all yield an immutable empty list
        // rather than null.
        if (extraHistoryResponse == null || extraHistoryResponse.getExtras() == null ||
                extraHistoryResponse.getExtras().isEmpty())
        {
            return Collections.emptyList();
        }

        final List<TempoOfferHistoryViewModel> models = new ArrayList<>();
        for (Subscription subscription : extraHistoryResponse.getExtras())
        {
            final TempoOfferHistoryViewModel viewModel = new TempoOfferHistoryViewModel();
            setOfferDate(subscription, viewModel);
            // The quantity becomes the number-of-days column; a quantity of 3 shows as "3".
            viewModel.setNumberOfDayConnection(String.valueOf(subscription.getQuantity()));
            viewModel.setPrice(StringUtil.formatPrice(subscription.getPrice()));
            // The expiry is parsed with its zone offset and re-rendered as day/month, then the
            // hours, a literal h and the minutes.
            viewModel.setEndConnectionDate(DateTimeUtils.convertDateString(subscription.getExpiry(), "yyyy-MM-dd HH:mm:ssZZZZZ", "dd/MM, HH'h'mm"));
            models.add(viewModel);
        }

        // Compares the raw date strings lexicographically, which matches chronological order
        // because of the fixed year-first "yyyy-MM-dd HH:mm:ss" prefix when offsets agree.
        // reverseOrder then puts the latest entry first; an entry from the 5th of a month lands
        // above one from the 4th of the same month.
        Collections.sort(models,Collections.reverseOrder((o1,o2) -> o1.getRealDate().compareTo(o2.getRealDate())));
        return models;
    }

    private void setOfferDate(Subscription subscription, TempoOfferHistoryViewModel viewModel)
    {
        final String date = subscription.getDate();
        // The raw string is kept for sorting because the display text set below ("today",
        // "yesterday" or a long-form date) does not sort chronologically.
        viewModel.setRealDate(date);
        String offerDate;
        if (DateTimeUtils.isTodayDate(date))
        {
            offerDate = mActivity.getString(R.string.today);
        }
        else if (DateTimeUtils.isYesterdayDate(date))
        {
            offerDate = mActivity.getString(R.string.yesterday);
        }
        else
        {
            // Older entries render as the day number, the full month name and a four-digit year.
            offerDate = DateTimeUtils.convertDateString(date, "yyyy-MM-dd HH:mm:ssZZZZZ", "d MMMM yyyy");
        }
        viewModel.setDate(offerDate);
    }
}
