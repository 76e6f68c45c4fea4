/*
 * Serves one tab page per call-history group, building each page fragment from the stored page
 * data. The caller sets the histories and titles. The page count follows the titles, so both must
 * be the same length and in the same order, or getItem goes out of range.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoIPCallHistoryCurrentMonthPagerAdapter extends FragmentStatePagerAdapter {
  private List<VoIPCallHistoryCurrentMonthPageData> callHistories;
  private List<String> pageTitles;

  public VoIPCallHistoryCurrentMonthPagerAdapter(FragmentManager fm) {
    super(fm);
    callHistories = new ArrayList<>();
    pageTitles = new ArrayList<>();
  }

  public void setCallHistories(VoIPCallHistoryCurrentMonthPageData... histories) {
    if (callHistories != null) {
      callHistories.clear();
      Collections.addAll(callHistories, histories);
    }
  }

  /**
   * Titles are appended, not replaced, so each call adds more tabs.
   */
  public void setPageTitles(String... pageTitles) {
    if (pageTitles != null) {
      Collections.addAll(this.pageTitles, pageTitles);
    }
  }

  @Override
  public Fragment getItem(int i) {
    VoIPCallHistoryCurrentMonthPageData data = callHistories.get(i);
    return VoIPCallHistoryCurrentMonthPageFragment.newInstance(data.getHistories(), data.getTextEmpty());
  }

  @Override
  public int getCount() {
    return pageTitles.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return pageTitles.get(position);
  }

  /**
   * POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so replaced
   * histories show up.
   */
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}
