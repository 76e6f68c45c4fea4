/*
 * Shows the current month's VoIP calls as three tabbed pages: outgoing, received and missed. The
 * message list comes in the fragment arguments. After creation the presenter splits it into three
 * row lists and calls showHistory, which builds the pager and the page data for each tab.
 * updateVoiceMessages later swaps the lists inside that page data and makes the pager rebuild its
 * pages, so it relies on showHistory having run first. Contact-name updates are stopped on stop
 * and refreshed on the next resume.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoIPCallHistoryCurrentMonthFragment extends AbsFragment implements VoIPCallHistoryCurrentMonthContract.View {
  private VoIPCallHistoryCurrentMonthContract.Presenter presenter;

  @BindView(R.id.sliding_tabs) TabLayout slidingTabs;
  @BindView(R.id.viewpager) ViewPager viewpager;

  /**
   * Created in showHistory; updateVoiceMessages needs it and the three page data fields below to
   * be set already.
   */
  VoIPCallHistoryCurrentMonthPagerAdapter adapter;

  VoIPCallHistoryCurrentMonthPageData outHistory;
  VoIPCallHistoryCurrentMonthPageData receivedHistory;
  VoIPCallHistoryCurrentMonthPageData missedHistory;

  /**
   * Set only in onStop, so the first resume after creation triggers no refresh; only a resume
   * after a stop does.
   */
  private boolean isNeedRefreshContactName = false;

  public VoIPCallHistoryCurrentMonthFragment() {
    // Required empty public constructor
  }

  /**
   * The title and messages travel in the arguments bundle, which the framework keeps when it
   * recreates the fragment.
   */
  public static VoIPCallHistoryCurrentMonthFragment newInstance(String title, ArrayList<Message> CONSUMPTION_CURRENT_LIST) {
    VoIPCallHistoryCurrentMonthFragment fragment = new VoIPCallHistoryCurrentMonthFragment();
      Bundle args = new Bundle();
      args.putParcelableArrayList("CONSUMPTION_CURRENT_LIST", CONSUMPTION_CURRENT_LIST);
      args.putString("title", title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();
    presenter = new VoIPCallHistoryCurrentMonthPresenter(this, this);
      // The presenter has to exist before this call, because onResume and onStop use it
      // afterwards.
      presenter.getVoiceCallHistoryCurrentMonth(getMessages());
  }

  /**
   * Missing arguments or a missing key give an empty list instead of failing.
   */
  private List<Message> getMessages() {
    if (getArguments() != null && getArguments().containsKey("CONSUMPTION_CURRENT_LIST")) {
      return getArguments().getParcelableArrayList("CONSUMPTION_CURRENT_LIST");
    } else {
      return Collections.emptyList();
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.voip_call_history_current_month_fragment;
  }

  @Override
  protected String getScreenTitle() {
    if (isContainPageTitle()) {
      return getArguments().getString("title");
    } else {
      return "";
    }
  }

  private boolean isContainPageTitle() {
    return (getArguments() != null
            && getArguments().containsKey("title"));
  }

  @Override
  protected String getScreenName() {
    return "VOIP_Calls_History_Details";
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isNeedRefreshContactName) {
      presenter.refreshContactName();
      isNeedRefreshContactName = false;
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Setting this flag makes the next onResume ask the presenter to refresh contact names, and
    // the presenter is told to stop any running update now.
    isNeedRefreshContactName = true;
    presenter.stopUpdateContactNameIfNeeded();
  }

  @Override
  public void showHistory(List<MobileHistoryCurrentMonthViewModel> outCalls, List<MobileHistoryCurrentMonthViewModel> incomingCalls, List<MobileHistoryCurrentMonthViewModel> missedCalls) {
    outHistory = new VoIPCallHistoryCurrentMonthPageData(outCalls, getString(R.string.none_outgoing));
    receivedHistory = new VoIPCallHistoryCurrentMonthPageData(incomingCalls, getString(R.string.none_received));
    missedHistory = new VoIPCallHistoryCurrentMonthPageData(missedCalls, getString(R.string.none_missed));

    // A new adapter is made on every call. Using the child fragment manager ties the tab pages to
    // this fragment.
    adapter = new VoIPCallHistoryCurrentMonthPagerAdapter(getChildFragmentManager());
    adapter.setCallHistories(outHistory, receivedHistory, missedHistory);
    adapter.setPageTitles(getString(R.string.outgoing), getString(R.string.received), getString(R.string.missed));

    // The adapter is set first so that setupWithViewPager can take the tab titles from its
    // getPageTitle.
    viewpager.setAdapter(adapter);
    slidingTabs.setupWithViewPager(viewpager);
  }

  @Override
  public void updateVoiceMessages(List<MobileHistoryCurrentMonthViewModel> outCalls,
                                  List<MobileHistoryCurrentMonthViewModel> incomingCalls,
                                  List<MobileHistoryCurrentMonthViewModel> missedCalls) {
    // Changing the existing page data keeps the adapter's references valid. notifyDataSetChanged
    // then recreates every page, because the adapter reports POSITION_NONE.
    outHistory.setHistories(outCalls);
    receivedHistory.setHistories(incomingCalls);
    missedHistory.setHistories(missedCalls);
    adapter.notifyDataSetChanged();
  }
}
