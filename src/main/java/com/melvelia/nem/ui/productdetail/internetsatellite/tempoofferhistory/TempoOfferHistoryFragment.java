/*
 * Shows the history of added tempo offers for one subscription. newInstance packs the title, extra
 * type and subscription id into the arguments, and onCreateFinished reads them back, creates the
 * presenter and asks it to load the history for the signed-in user. The presenter answers through
 * showOfferHistory. The list then shows either a header with the total price and information text
 * above one row per entry, or a single empty-state footer. retryUseCase reruns the same load.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

import java.util.List;

public class TempoOfferHistoryFragment extends AbsFragment implements TempoOfferHistoryContract.View
{

    /**
     * Created in onCreateFinished only when arguments exist, and null until then.
     */
    TempoOfferHistoryPresenter                  presenter;

    @BindView(R.id.lv_giga_booster)
    ListView lvTempoHistory;

    private String subscriptionId;

    /**
     * Passed through unchanged as the extra-type part of the history request.
     */
    private String extraType;


    @Override
    protected String getScreenName()
    {
        return "TRUNK_Base";
    }

    @Override
    protected String getScreenTitle()
    {
        // The title comes from the "title" argument, or is empty text when the fragment has no
        // arguments.
        return getPageHeader();
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.internet_satellite_giga_booster_fragment;
    }

    @Override
    protected void onCreateFinished()
    {
        super.onCreateFinished();
        // Without arguments nothing is loaded and the list stays empty.
        if (getArguments()!= null)
        {
            subscriptionId = getArguments().getString("SUBSCRIPTION_ID");
            extraType = getArguments().getString("EXTRA_TYPE");
            // The fragment serves both as the View and as the AbsFragment the presenter uses to
            // resolve string resources.
            presenter = new TempoOfferHistoryPresenter(this, this);
            getTempoOfferHistory();
        }
    }

    /**
     * The keys written here must match those read in onCreateFinished and getPageHeader.
     */
    public static Fragment newInstance(String title, String extraTempo, String subscriptionId)
    {
        Fragment fragment = new TempoOfferHistoryFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("EXTRA_TYPE",extraTempo);
        args.putString("SUBSCRIPTION_ID",subscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    private void getTempoOfferHistory()
    {
        // The user id comes from the base fragment's auth repository.
        presenter.getGigaConsumptions(mAuthRepository.getUserId(), subscriptionId, extraType);
    }


    @Override
    public void showOfferHistory(String totalPrice, String information, List<TempoOfferHistoryViewModel> viewModels)
    {
        // A null or empty list takes the footer branch.
        if (TempoOfferHistoryFragment.isContainHistory(viewModels))
        {
            // The header is added before setAdapter; the null data and false flag make it
            // unselectable, with no item behind it.
            lvTempoHistory.addHeaderView(getHeaderView(totalPrice, information), null, false);
            final TempoOfferHistoryAdapter adapter = new TempoOfferHistoryAdapter(getContext(), viewModels);
            lvTempoHistory.setAdapter(adapter);
        }
        else
        {
            lvTempoHistory.addFooterView(getFooterView(), null, false);
            // Once a footer exists, the ListView wraps even a null adapter in a header/footer
            // adapter, so the empty-state text becomes the only row.
            lvTempoHistory.setAdapter(null);
        }
    }

    private String getPageHeader()
    {
        if (getArguments()!= null)
        {
            return getArguments().getString("title");
        }
        return "";
    }


    private View getFooterView()
    {
        final View footerView = LayoutInflater.from(getContext()).inflate(R.layout.internet_satellite_giga_consumption_empty_footer, null);
        final TextView textView = footerView.findViewById(R.id.txt_giga_consumption_empty);
        textView.setText(R.string.tempo_offer_history_empty);
        return footerView;
    }

    private View getHeaderView(String totalPrice, String information)
    {
        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.internet_satellite_tempo_offer_history_header, null);
        final TextView textViewTotalPrice = headerView.findViewById(R.id.txt_offer_history_total_price);
        final TextView textViewInformation = headerView.findViewById(R.id.txt_offer_history_header_information);
        textViewTotalPrice.setText(totalPrice);
        textViewInformation.setText(information);
        return headerView;
    }


    private static boolean isContainHistory(List<TempoOfferHistoryViewModel> giga)
    {
        return giga != null && !giga.isEmpty();
    }

    @Override
    public void retryUseCase(Class useCaseClass)
    {
        super.retryUseCase(useCaseClass);
        // Reruns the load with the stored subscription id and extra type.
        getTempoOfferHistory();
    }

}
