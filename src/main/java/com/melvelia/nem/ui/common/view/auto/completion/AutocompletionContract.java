/*
 * Defines both sides of the address search: the view shows progress and results, and the presenter
 * starts or cancels a keyword search.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;

import java.util.List;

interface AutocompletionContract {

  interface View {
    void refreshResultList(List<AddressItem> addressItems);

    void startSearching();

    void loadDone();

  }

  interface Presenter {
    void search(String keywords);

    void cancel();

  }
}
