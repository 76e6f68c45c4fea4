/*
 * Screen that lists out-of-package VoIP consumption. The records arrive as a parcelable list in
 * the arguments; once creation finishes, a presenter turns them into view models shown in a
 * sticky-header list, later updated with contact names. Stopping the screen cancels the contact
 * lookup and marks it to rerun on the next resume, so contacts edited while away show up.
 */
package com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage;

import android.content.res.Configuration;
import android.os.Bundle;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.data.ConsumptionViewModel;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPConsumption;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ConsumptionFragment extends AbsFragment implements ConsumptionContract.View {
    @BindView(R.id.stl_consumption)
    StickyListHeadersListView stlConsumption;

    private ConsumptionContract.Presenter mPresenter;
    private ConsumptionAdapter mConsumptionAdapter;
    private List<ConsumptionViewModel> mConsumptionViewModels;
    /**
     * Stays false until the first stop, so the first resume does not repeat the lookup the
     * presenter already started.
     */
    private boolean mIsNeedRefreshContactName = false;

    public static ConsumptionFragment newInstance(List<VoIPConsumption> voipConsumptions) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes an ArrayList.
        args.putParcelableArrayList("VOIP_CONSUMPTION", new ArrayList<>(voipConsumptions));
        ConsumptionFragment fragment = new ConsumptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The presenter is created only when the arguments carry the consumption list.
        if (null != getArguments()) {
            if (getArguments().containsKey("VOIP_CONSUMPTION")) {
                List<VoIPConsumption> voIPConsumptions = getArguments().getParcelableArrayList("VOIP_CONSUMPTION");
                mPresenter = new ConsumptionPresenter(this, mAbsActivity);
                mPresenter.formatConsumptionList(voIPConsumptions);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_consumption_fragment;
    }

    @Override
    protected String getScreenName() {
        return "VOIP_consumption_out_of_package";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_consumption_hors_forfait);
    }

    @Override
    public void showListFormattedPhoneNumber(List<ConsumptionViewModel> mConsumptionViewModels) {
        this.mConsumptionViewModels = mConsumptionViewModels;
        refreshList();
    }

    private void refreshList() {
        // Skipped when there is no activity or no resources to read the orientation from.
        if (null != mAbsActivity && null != mAbsActivity.getResources()) {
            boolean isLandscape = mAbsActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // A fresh adapter is built instead of updating the old one, because each adapter's row
            // layout is fixed. This is how a rotation swaps portrait and landscape rows.
            mConsumptionAdapter = new ConsumptionAdapter(
                    mAbsActivity,
                    mConsumptionViewModels,
                    isLandscape);
            stlConsumption.setAdapter(mConsumptionAdapter);
        }
    }

    @Override
    public void updateListFormattedPhoneNumber(List<ConsumptionViewModel> mConsumptionViewModels) {
        // Expects the adapter that refreshList created; the presenter shows the list before it
        // starts a lookup.
        mConsumptionAdapter.updateList(mConsumptionViewModels);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsNeedRefreshContactName) {
            mPresenter.refreshContactName();
            mIsNeedRefreshContactName = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set before cancelling, so a lookup cut off partway runs again on the next
        // resume.
        mIsNeedRefreshContactName = true;
        mPresenter.stopUpdateContactNameIfNeeded();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the adapter so the rows use the layout for the new orientation.
        refreshList();
    }
}
