/*
 * Shows one tab of call rows in a sticky-header list, or the tab's empty text when there are no
 * rows. The rows and empty text come from arguments written by newInstance and are read once after
 * creation. A new adapter over that list is attached each time.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VoIPCallHistoryCurrentMonthPageFragment extends AbsFragment {
  @BindView(R.id.lv_history) StickyListHeadersListView lvHistory;
  @BindView(R.id.txt_empty) TextView txtEmpty;

  public VoIPCallHistoryCurrentMonthPageFragment() {
    // Required empty public constructor
  }

  public static VoIPCallHistoryCurrentMonthPageFragment newInstance(List<MobileHistoryCurrentMonthViewModel> histories, String textEmpty) {
    VoIPCallHistoryCurrentMonthPageFragment fragment = new VoIPCallHistoryCurrentMonthPageFragment();
    Bundle args = new Bundle();
    // Copied into an ArrayList because the bundle method takes only an ArrayList. A null histories
    // list throws here.
    args.putParcelableArrayList("LIST_PARCELABLE", new ArrayList<>(histories));
    args.putString("TEXT_EMPTY", textEmpty);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();

    List<MobileHistoryCurrentMonthViewModel> dataSet = getDataSet();
    String emptyText = getEmptyText();

    // Null covers a key stored with no list. In the empty case only the list is hidden and the
    // text is set; the empty view's visibility comes from the layout.
    if (dataSet == null || dataSet.isEmpty()) {
      lvHistory.setVisibility(View.GONE);
      txtEmpty.setText(emptyText);
    } else {
      // The adapter receives the unpacked argument list directly, with no further copy.
      VoIPCallHistoryCurrentMonthAdapter adapter = new VoIPCallHistoryCurrentMonthAdapter(getContext(), dataSet);
      lvHistory.setAdapter(adapter);
    }
  }

  private List<MobileHistoryCurrentMonthViewModel> getDataSet() {
    if (isContainDataSet()) {
      return getArguments().getParcelableArrayList("LIST_PARCELABLE");
    } else {
      return Collections.emptyList();
    }
  }

  private boolean isContainDataSet() {
    return (getArguments() != null
        && getArguments().containsKey("LIST_PARCELABLE"));
  }

  private String getEmptyText() {
    if (isContainEmptyText()) {
      return getArguments().getString("TEXT_EMPTY");
    } else {
      return "";
    }
  }

  private boolean isContainEmptyText() {
    return (getArguments() != null
        && getArguments().containsKey("TEXT_EMPTY"));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.voip_call_history_current_month_page_fragment;
  }

  @Override
  protected boolean isNeedToOverwriteToolbar() {
    return false;
  }

  @Override
  protected String getScreenName() {
    return "VOIP_Calls_History_Details";
  }

  @Override
  protected String getScreenTitle() {
    return "";
  }
}
