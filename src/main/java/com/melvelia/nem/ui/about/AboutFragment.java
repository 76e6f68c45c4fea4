/*
 * Backs the About screen, which shows the build's version name and, on taps, opens the help page,
 * the app's store listing or the social-network screen. Link targets come from the static-data
 * provider loaded at creation, and a tap does nothing when its link is absent or empty. The store
 * link offers a chooser between the in-app browser tab and the Play Store app when that app is
 * installed and enabled; otherwise it falls back to the browser tab. Back always returns to the
 * home screen.
 */
package com.melvelia.nem.ui.about;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.melvelia.nem.BuildConfig;
import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.ui.about.social.SocialFragment;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeActivity;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.SocialNetworkDetail;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;

public class AboutFragment extends AbsFragment {

  private static final String PLAY_STORE_PACKAGE = "com.android.vending";

  /**
   * Menu item ids of the two chooser entries. handleBottomSheetMenuClicked switches on them, so
   * they must stay distinct.
   */
  private static final int INTERNAL_APP_ID = 1;
  private static final int EXTERNAL_APP_ID = 2;

  @BindView(R.id.txt_version_name)
  TextView txtVersionName;

  private StaticDataProvider mStaticDataProvider;

  public static AbsFragment newInstance() {
    return new AboutFragment();
  }

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();
    // Set before any click can arrive, because every click handler reads it without a null check.
    mStaticDataProvider= StaticDataProvider.Companion.getInstance(getContext());
    // The version shown is the build's, not read from the package. The second format argument is
    // left empty.
    txtVersionName.setText(String.format(getString(R.string.about_version_name_format), BuildConfig.VERSION_NAME, ""));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.about_fragment;
  }

  @Override
  protected String getScreenTitle() {
    return getString(R.string.menu_about);
  }

  @Override
  protected void setupHeaderBar() {
    // The cast assumes the host is HomeActivity; any other host throws ClassCastException.
    HomeActivity homeActivity = (HomeActivity) getActivity();
    homeActivity.setNavigationIconAsMenu();
  }

  @Override
  protected String getScreenName() {
    return "TRUNK_About";
  }

  @Override
  public boolean onBackPress() {
    showHomeScreen();
    // Returning true marks the back press as consumed.
    return true;
  }

  @OnClick(R.id.txt_help)
  void onTxtHelpClicked() {
    if (mStaticDataProvider.getGlobals() != null && !StringUtil.isNullOrEmpty(mStaticDataProvider.getGlobals().getAssistance())) {
      CustomTabActivityHelper.loadUrl(getActivity(), mStaticDataProvider.getGlobals().getAssistance());
    }
  }

  @OnClick(R.id.txt_other_melvelia_app)
  void onTxtOtherMelveliaAppClicked() {
    SocialNetworkDetail melveliaAndroid = null;

    if (mStaticDataProvider.getMobileStore() != null) {
      melveliaAndroid = mStaticDataProvider.getMobileStore().getMelveliaAndroid();
    }

    if (melveliaAndroid != null) {
      try {
        PackageManager pm = getActivity().getPackageManager();
        // Throws NameNotFoundException when the store app is not installed, and the catch below
        // then opens the link in the browser tab.
        ApplicationInfo info = pm.getApplicationInfo(PLAY_STORE_PACKAGE, 0);
        if (info != null && info.enabled) {
          CharSequence appName = pm.getApplicationLabel(info);
          Drawable appIcon = pm.getApplicationIcon(info);

          BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.ShareBottomSheet);
          Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_app_icon);
          // Entry for opening the link inside this app, shown with the app's own icon and name.
          builder.sheet(INTERNAL_APP_ID, drawable, getString(R.string.app_name));
          // Entry for the store app, shown with the icon and label read from the package manager.
          builder.sheet(EXTERNAL_APP_ID, appIcon, appName);
          // The lambda needs an effectively final variable, and melveliaAndroid is reassigned
          // above.
          SocialNetworkDetail finalMelveliaAndroid = melveliaAndroid;
          builder.listener(item -> handleBottomSheetMenuClicked(finalMelveliaAndroid, item));
          builder.title(R.string.COMMON_open_with)
                  .grid()
                  .show();
        } else {
          CustomTabActivityHelper.loadUrl(getActivity(), melveliaAndroid.getUrl());
        }
      } catch (Exception e) {
        XLogger.e(e);
        CustomTabActivityHelper.loadUrl(getActivity(), melveliaAndroid.getUrl());
      }
    }
  }

  private boolean handleBottomSheetMenuClicked(SocialNetworkDetail socialNetworkDetail, MenuItem menuItem) {
    // Ids other than the two entries are ignored, yet the click is still reported as handled.
    switch (menuItem.getItemId()) {
      case EXTERNAL_APP_ID:
        openExternalApp(socialNetworkDetail.getUrl());
        break;
      case INTERNAL_APP_ID:
        CustomTabActivityHelper.loadUrl(getActivity(), socialNetworkDetail.getUrl());
        break;
    }
    return true;
  }

  private void openExternalApp(String url) {
    try {
      // The intent names no package, so the system chooses which installed app views the URL. If
      // none can, the exception is logged and nothing is shown.
      Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(viewIntent);
    } catch (Exception e) {
      XLogger.e(e);
    }
  }

  @OnClick(R.id.txt_stay_connected)
  public void onTextStayConnectClicked() {
    // Adds the social-network screen on top, titled with the stay-connected string.
    new HomeFragmentTransaction(getActivity())
      .add(
        SocialFragment.newInstance(getString(R.string.about_stay_connected))
      );
  }
}
