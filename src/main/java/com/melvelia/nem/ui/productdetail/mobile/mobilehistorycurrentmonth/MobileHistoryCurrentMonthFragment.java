/*
 * Hosts the current-month history as tabs in a ViewPager. On creation it hides the root layout and
 * has a new presenter load the history for the product id in its arguments. showHistory then sets
 * the title from the month, builds a pager adapter with one page per consumption, links the tabs
 * and opens the tab whose type matches the product info. onStop and onResume pair up so contact
 * names are refreshed when the screen comes back.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

/**
 * Screen the list of call history current month.
 */
public class MobileHistoryCurrentMonthFragment extends AbsFragment implements MobileHistoryCurrentMonthContract.View {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lay_root)
    View layRoot;

    private String mTitle = "";
    /**
     * Set in onStop and consumed in onResume, so contact names are refreshed once per return to
     * the screen.
     */
    private boolean mIsNeedRefreshContactName = false;
    private MobileHistoryCurrentMonthPagerAdapter mAdapter;

    private MobileHistoryCurrentMonthContract.Presenter mPresenter;

    public static MobileHistoryCurrentMonthFragment newInstance(String productId, String productInfo) {
        MobileHistoryCurrentMonthFragment fragment = new MobileHistoryCurrentMonthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", productId);
        bundle.putString("PRODUCT_INFO", productInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mobile_call_history_current_month_fragment;
    }

    @Override
    protected String getScreenName() {
        return "MVNO_Consumptions_History";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Stays hidden until showHistory has data; without a product id it never becomes visible.
        layRoot.setVisibility(View.GONE);
        getMobileDetailConsumption();
    }

    @Override
    protected String getScreenTitle() {
        return mTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until the first showHistory, so a stop and resume before data arrives
        // skips the refresh and keeps the flag set.
        if (mIsNeedRefreshContactName && mAdapter != null) {
            mPresenter.refreshContactName();
            mIsNeedRefreshContactName = false;
        }
    }

    @Override
    public void showHistory(DetailConsumption detailConsumptions, List<List<MobileHistoryCurrentMonthViewModel>> models) {
        updateTitle(detailConsumptions);

        // A fresh pager adapter on each call; its pages are child fragments of this fragment.
        mAdapter = new MobileHistoryCurrentMonthPagerAdapter(getChildFragmentManager());
        mAdapter.setCallHistories(detailConsumptions, models);

        viewpager.setAdapter(mAdapter);
        // Must follow setAdapter so the tabs are built from the adapter's page titles.
        slidingTabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(getSelectedTab(detailConsumptions));

        layRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsNeedRefreshContactName = true;
        mPresenter.stopUpdateContactNameIfNeeded();
    }

    @Override
    public void updateVoiceMessages(List<List<MobileHistoryCurrentMonthViewModel>> models) {
        if (mAdapter != null) {
            // The pager adapter answers POSITION_NONE for every page, so this rebuilds each page
            // fragment from the lists it holds.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        getMobileDetailConsumption();
    }

    public int getSelectedTab(DetailConsumption detailConsumptions) {
        if (getArguments() != null && getArguments().containsKey("PRODUCT_INFO")) {
            String info = getArguments().getString("PRODUCT_INFO");
            for (int i = 0; i < detailConsumptions.getConsumptions().size(); i++) {
                // Case-insensitive match of the product info against each consumption type: info
                // "sms" with types [DATA, SMS] selects tab 1, while no match or no argument gives
                // tab 0.
                if (info != null && info.equalsIgnoreCase(detailConsumptions.getConsumptions().get(i).getType())) return i;
            }
        }
        return 0;
    }

    /**
     * Get call history by product info
     */
    private void getMobileDetailConsumption() {
        if (getArguments() == null || !getArguments().containsKey("PRODUCT_ID"))
            return;

        // A new presenter on each load, including retries.
        mPresenter = new MobileHistoryCurrentMonthPresenter(this, this);
        mPresenter.getMobileHistoryCurrentMonth(mAuthRepository.getUserId(), getArguments().getString("PRODUCT_ID"));
    }


    /**
     * Update title
     */
    private void updateTitle(DetailConsumption detailConsumptions) {
        if (detailConsumptions.getCurrentMonth() != null) {
            // Reformats the month from year-month form into the full month name followed by the
            // year, then capitalises the first letter; the activity title changes only when the
            // result is non-empty.
            mTitle = DateTimeUtils.convertDateString(detailConsumptions.getCurrentMonth(), "yyyy-MM", "MMMM yyyy");
            mTitle = StringUtil.upperFirstCharacter(mTitle);
            if (!StringUtil.isNullOrEmpty(mTitle)) {
                getActivity().setTitle(mTitle);
            }
        }
    }

    /**
     * Check whether the arguments contain a page title.
     */
    private boolean isContainPageTitle() {
        return getArguments() != null && getArguments().containsKey("title");
    }
}
