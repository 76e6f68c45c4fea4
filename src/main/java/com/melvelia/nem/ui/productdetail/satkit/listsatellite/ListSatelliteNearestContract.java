/*
 * Pairs the presenter and view of the nearest-installer list: the presenter loads installers for a
 * subscription and opens one by its list position, and the view shows the list, a section title or
 * an empty state.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite;

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

/**
 * List satellite nearest contract
 */

public interface ListSatelliteNearestContract {
  interface Presenter {
    void getListNearestSatellite(String subscriptionId);

    void showDetailSatellite(int position);
  }

  interface View extends Screen {

    void showListSatellite(List<Installer> installers);

    void showFirstSectionTitle(String sectionTitle);

    void showEmptyView();
  }
}
