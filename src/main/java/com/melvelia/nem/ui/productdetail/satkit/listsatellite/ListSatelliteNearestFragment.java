/*
 * Screen that lists installers near a satellite equipment. newInstance packs the equipment and
 * subscription id into the arguments; onCreateFinished reads them back, creates the presenter,
 * gives it the equipment and asks it to load the list. The presenter answers through the three
 * View methods, which fill the ListView, set the section title or switch to the empty message, and
 * make the root layout visible. Item taps and retries go back to the presenter.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment;

import java.util.List;

/**
 * List satellite install near Screen
 */

public class ListSatelliteNearestFragment extends AbsFragment
    implements ListSatelliteNearestContract.View {

  @BindView(R.id.lv_satellite)
  ListView lvSatellite;
  @BindView(R.id.txt_list_satellite_empty)
  TextView txtListSatelliteEmpty;
  @BindView(R.id.txt_satellite_list_section_title)
  TextView txtSatelliteListSectionTitle;
  /**
   * Bound by a raw numeric id; showListSatellite and showEmptyView make it visible.
   */
  @BindView(2131296749)
  LinearLayout layRoot;

  /**
   * Set only in onCreateFinished when arguments exist; onSatelliteClick and retryUseCase both call
   * through it.
   */
  private ListSatelliteNearestPresenter presenter;
  private String subscriptionId;

  public static ListSatelliteNearestFragment newInstance(String xiti, SatelliteEquipment equipment) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("SAT_EQUIPMENT", equipment);
    // The first parameter is stored under SUBSCRIPTION_ID and later sent as the subscription id.
    bundle.putString("SUBSCRIPTION_ID", xiti);
    ListSatelliteNearestFragment fragment = new ListSatelliteNearestFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutResId() {
    return R.layout.internet_satellite_list_fragment;
  }

  @Override protected void onCreateFinished() {
    super.onCreateFinished();
    // Without arguments nothing is loaded and presenter stays unset.
    if (getArguments() != null) {
      SatelliteEquipment equipment = getArguments().getParcelable("SAT_EQUIPMENT");
      subscriptionId = getArguments().getString("SUBSCRIPTION_ID");
      presenter = new ListSatelliteNearestPresenter(this, this);
      presenter.setSatelliteEquipment(equipment);
      loadListNearSatellite();
    }
  }

  @Override protected String getScreenTitle() {
    return getString(R.string.satellite_list_title);
  }

  private void loadListNearSatellite() {
    presenter.getListNearestSatellite(subscriptionId);
  }

  @Override public void showListSatellite(List<Installer> installers) {
    // A null or empty list changes nothing here; the empty state appears only through
    // showEmptyView.
    if (installers != null && !installers.isEmpty()) {
      SatelliteAdapter adapter = new SatelliteAdapter(mAbsActivity, installers);
      lvSatellite.setAdapter(adapter);
      layRoot.setVisibility(android.view.View.VISIBLE);
    }
  }

  @Override public void showFirstSectionTitle(String sectionTitle) {
    txtSatelliteListSectionTitle.setText(sectionTitle);
  }

  @Override public void showEmptyView() {
    // The list and section title are hidden and the empty message shown, so only the message is
    // visible.
    lvSatellite.setVisibility(android.view.View.GONE);
    txtListSatelliteEmpty.setVisibility(android.view.View.VISIBLE);
    txtSatelliteListSectionTitle.setVisibility(android.view.View.GONE);
    layRoot.setVisibility(android.view.View.VISIBLE);
  }

  @OnItemClick(R.id.lv_satellite)
  public void onSatelliteClick(int position) {
    presenter.showDetailSatellite(position);
  }

  @Override public void retryUseCase(Class useCase) {
    super.retryUseCase(useCase);
    // Reloads using the subscription id saved in onCreateFinished.
    loadListNearSatellite();
  }

  @Override protected String getScreenName() {
    return "SATKIT_Installers";
  }
}
