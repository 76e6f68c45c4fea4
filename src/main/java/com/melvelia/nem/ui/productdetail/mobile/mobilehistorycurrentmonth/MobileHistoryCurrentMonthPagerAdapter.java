/*
 * Supplies the history tabs to the ViewPager. setCallHistories stores the consumptions, which give
 * the tab count and titles, and the model lists, matched to tabs by index, from which getItem
 * builds each page fragment. setCallHistories must run before the pager first asks for the count.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used for view pager.
 */
class MobileHistoryCurrentMonthPagerAdapter extends FragmentStatePagerAdapter {
    private DetailConsumption mDetailConsumption;
    private List<List<MobileHistoryCurrentMonthViewModel>> mModels = new ArrayList<>();
    MobileHistoryCurrentMonthPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    void setCallHistories(DetailConsumption detailConsumptions, List<List<MobileHistoryCurrentMonthViewModel>> models) {
        mDetailConsumption = detailConsumptions;
        mModels = models;
    }

    @Override
    public Fragment getItem(int position) {
        return MobileHistoryCurrentMonthPageFragment.newInstance(mModels.get(position), MelveliaApp.getApp().getString(R.string.mobile_empty_history));
    }

    @Override
    public int getCount() {
        // The tab count follows the consumptions, not mModels, so mModels needs at least as many
        // lists; a null consumption list gives no tabs.
        return mDetailConsumption.getConsumptions() == null ? 0 : mDetailConsumption.getConsumptions().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDetailConsumption.getConsumptions().get(position).getDescription();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages.
        return PagerAdapter.POSITION_NONE;
    }
}
