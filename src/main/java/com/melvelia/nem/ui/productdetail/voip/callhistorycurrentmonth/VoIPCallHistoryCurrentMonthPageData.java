/*
 * Holds one tab's rows and the text shown when the tab has none. The row list can be replaced, so
 * new rows can be set while the pager adapter keeps holding this same object.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;

import java.util.List;

class VoIPCallHistoryCurrentMonthPageData {
  private List<MobileHistoryCurrentMonthViewModel> histories;
  private String textEmpty;

  VoIPCallHistoryCurrentMonthPageData(List<MobileHistoryCurrentMonthViewModel> histories, String textEmpty) {
    this.histories = histories;
    this.textEmpty = textEmpty;
  }

  List<MobileHistoryCurrentMonthViewModel> getHistories() {
    return histories;
  }

  void setHistories(List<MobileHistoryCurrentMonthViewModel> histories) {
    this.histories = histories;
  }

  String getTextEmpty() {
    return textEmpty;
  }
}
