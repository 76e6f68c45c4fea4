/*
 * Groups the two interfaces through which the directory-setting screen and its presenter talk. The
 * presenter is asked to load, compare, validate and save a PublicDirectorySettingValue, and the
 * view is told to show one or to hand one back and close.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting;

import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;

class PublicDirectorySettingContract {

  interface Presenter {
    void getSetting();
    boolean isValidData(PublicDirectorySettingValue directorySettingValue);
    boolean isDataChanged(PublicDirectorySettingValue directorySettingValue);
    void saveSetting(PublicDirectorySettingValue value);
  }

  interface View {
    void showSetting(PublicDirectorySettingValue value);
    void postDataAndBack(PublicDirectorySettingValue result);
  }
}
