/*
 * Screen that lists the history of one kind of satellite extra for a subscription. The arguments
 * set by newInstance supply the title, extra type, subscription id and a date string. Once
 * creation finishes, the fragment builds an AddedGigaPresenter and asks it for the history,
 * keeping its content hidden until the presenter calls back. The callback then either shows an
 * empty message or sets a list adapter, and the extra type decides which of these is used. A retry
 * from the base screen runs the same request again.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.List;

public class AddedGigaFragment extends AbsFragment implements AddedGigaContract.View {

    @BindView(R.id.lv_giga_booster)
    ListView lvGigaBooster;
    @BindView(R.id.lay_empty)
    View layEmpty;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.lay_root)
    View layRoot;

    /**
     * Created only when arguments exist.
     */
    AddedGigaPresenter presenter;

    private String subscriptionId;
    private String extraType;

    /**
     * The bundle keys written here must match the ones read in onCreateFinished, getPageHeader and
     * showEmpty; keyWords is read back only as the date in the extra giga empty message.
     */
    public static Fragment newInstance(String title, String extraType, String subscriptionId, String keyWords) {
        AddedGigaFragment addedGigaFragment = new AddedGigaFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("EXTRA_TYPE", extraType);
        args.putString("SUBSCRIPTION_ID", subscriptionId);
        args.putString("KEY_WORDS", keyWords);
        addedGigaFragment.setArguments(args);
        return addedGigaFragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        // Without arguments, no presenter is created and no request is made.
        if (getArguments() != null) {
            subscriptionId = getArguments().getString("SUBSCRIPTION_ID");
            extraType = getArguments().getString("EXTRA_TYPE");
            presenter = new AddedGigaPresenter(this, this);
            getExtraHistory();
        }
    }

    private void getExtraHistory() {
        // The content stays hidden while loading; showEmpty makes it visible again when the
        // presenter delivers a list.
        layRoot.setVisibility(View.GONE);
        presenter.getGigaConsumptions(mAuthRepository.getUserId(), subscriptionId, extraType);
    }

    @Override
    protected String getScreenName() {
        return "SAT_Added_Giga_Booster";
    }

    @Override
    protected String getScreenTitle() {
        return getPageHeader();
    }

    private String getPageHeader() {
        return getArguments() != null ? getArguments().getString("title") : "";
    }

    @Override
    public void showAddedGigaBooster(List<GigaBoosterViewModel> gigaBoosters) {
        // The extra giga type gets AddedGigaSubAdapter, whose row shows only the total and
        // consumed amounts; every other type gets the dated, colored rows of AddedGigaAdapter.
        if (!showEmpty(gigaBoosters)) {
            if (extraType.equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraGigaSup())) {
                AddedGigaSubAdapter gigaAdapter = new AddedGigaSubAdapter(getContext(), gigaBoosters);
                lvGigaBooster.setAdapter(gigaAdapter);
            } else {
                AddedGigaAdapter gigaAdapter = new AddedGigaAdapter(getContext(), gigaBoosters);
                lvGigaBooster.setAdapter(gigaAdapter);
            }
        }
    }

    @Override
    public void showAddedComplementaryGiga(List<GigaBoosterViewModel> added) {
        if (!showEmpty(added)) {
            AddedGigaComplementaryAdapter gigaAdapter = new AddedGigaComplementaryAdapter(getContext(), added);
            lvGigaBooster.setAdapter(gigaAdapter);
        }
    }

    /**
     * Returns true for a null or empty list, after swapping the list view for the empty layout,
     * and false otherwise; in both cases the root layout is shown first.
     */
    private boolean showEmpty(List<GigaBoosterViewModel> gigaBoosters) {
        layRoot.setVisibility(View.VISIBLE);

        if (gigaBoosters == null || gigaBoosters.isEmpty()) {
            lvGigaBooster.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);

            // The message depends on which configured extra type matches, ignoring case; a type
            // that matches none leaves txtEmpty with the text it already had.
            if (extraType.equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraGigaBooster())) {
                txtEmpty.setText(R.string.satellite_history_giga_booster_empty);
            } else if (extraType.equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraActivationDay())) {
                txtEmpty.setText(R.string.satellite_history_of_activation_day_empty);
            } else if (extraType.equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraVegaBooster())) {
                txtEmpty.setText(R.string.satellite_empty_vega_booster);
            } else if (extraType.equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraGigaSup())) {
                // The KEY_WORDS argument is reformatted with the pattern dd MMMM, a two-digit day
                // followed by the full month name.
                String dateExtra = DateTimeUtils.convertStandardDateString(getArguments().getString("KEY_WORDS"), "dd MMMM");
                txtEmpty.setText("Aucun Giga Supplémentaire ajouté depuis le " + dateExtra);
            }
            return true;
        } else {
            lvGigaBooster.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }

        return false;
    }

    @Override
    public void retryUseCase(Class retryUseCaseClass) {
        super.retryUseCase(retryUseCaseClass);
        // Sends the history request again after the base class has handled the retry.
        getExtraHistory();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_giga_booster_fragment;
    }
}
