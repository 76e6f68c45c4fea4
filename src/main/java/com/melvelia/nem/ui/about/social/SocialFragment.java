/*
 * Shows four social-network links and, for the one tapped, offers this app or the matching
 * installed external app in a bottom sheet grid. When no enabled external app exists, it falls
 * back to opening the link inside this app. Each click handler stores an id in mLastOpenUrl before
 * calling openUrl(String), and every later step switches on that stored id: the menu refresh in
 * onStart, the internal open and the external intent. So the id must be set first. The link data
 * comes from the static constants read in onCreateFinished; when they are null the internal open
 * does nothing.
 */
package com.melvelia.nem.ui.about.social;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.SocialNetwork;
import com.melvelia.nem.utils.XLogger;

public class SocialFragment extends AbsFragment {

    /**
     * Menu item ids inside the bottom sheet; handleBottomSheetMenuClicked dispatches on both, and
     * EXTERNAL_APP_ID is the one removed when the external app is no longer available.
     */
    private static final int EXTERNAL_APP_ID = 1;
    private static final int INTERNAL_APP_ID = 2;
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus";
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    /**
     * Values stored in mLastOpenUrl to remember which social item was tapped; they only need to
     * differ from each other, since every switch compares against them.
     */
    private static final int FACEBOOK_APP_ID = 4;
    private static final int GOOGLE_APP_ID = 5;
    private static final int TWITTER_APP_ID = 6;
    private static final int YOUTUBE_APP_ID = 7;

    private SocialNetwork mSocialNetwork;
    /**
     * Id of the last tapped social item, one of the *_APP_ID values; it stays 0 until the first
     * click, and then no switch branch matches.
     */
    private int mLastOpenUrl;
    /**
     * Created on the first tap whose package is installed and enabled, then reused; its menu is
     * cleared and refilled for each later tap.
     */
    private BottomSheet mBottomSheet;

    /**
     * Stores the title in the arguments under "title", which getScreenTitle reads back.
     */
    public static SocialFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment;
    }

    @OnClick(R.id.txt_facebook)
    public void onFacebookItemClicked() {
        mLastOpenUrl = FACEBOOK_APP_ID;
        openUrl(FACEBOOK_PACKAGE);
    }

    @OnClick(R.id.txt_twitter)
    public void onTwitterItemClicked() {
        mLastOpenUrl = TWITTER_APP_ID;
        openUrl(TWITTER_PACKAGE);
    }

    @OnClick(R.id.txt_google)
    public void onGoogleItemClicked() {
        mLastOpenUrl = GOOGLE_APP_ID;
        openUrl(GOOGLE_PLUS_PACKAGE);
    }

    @OnClick(R.id.txt_you_tube)
    public void onYoutubeItemClicked() {
        mLastOpenUrl = YOUTUBE_APP_ID;
        openUrl(YOUTUBE_PACKAGE);
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        StaticDataProvider staticDataProvider = StaticDataProvider.Companion.getInstance(getContext());
        // Leaves mSocialNetwork null when no constants are loaded, which makes openUrl() return at
        // once and stops onStart from refreshing the sheet.
        mSocialNetwork = staticDataProvider.getConstants() != null ? staticDataProvider.getConstants().getSocialNetwork() : null;
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_About_Stay_Connected";
    }

    @Override
    protected String getScreenTitle() {
        // Returns an empty title when no arguments or no "title" key were supplied.
        return getArguments() != null && getArguments().containsKey("title") ? getArguments().getString("title") : "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the user comes back with the sheet still open, the package of the last tapped item
        // is checked again. If that app was uninstalled or disabled meanwhile, displayMenu drops
        // the external entry; otherwise isContainExternalApp rebuilds both entries with a fresh
        // label and icon.
        if (mBottomSheet != null && mBottomSheet.isShowing() && mSocialNetwork != null) {
            switch (mLastOpenUrl) {
                case FACEBOOK_APP_ID:
                    displayMenu(FACEBOOK_PACKAGE);
                    break;
                case GOOGLE_APP_ID:
                    displayMenu(GOOGLE_PLUS_PACKAGE);
                    break;
                case TWITTER_APP_ID:
                    displayMenu(TWITTER_PACKAGE);
                    break;
                case YOUTUBE_APP_ID:
                    displayMenu(YOUTUBE_PACKAGE);
                    break;
            }
        }
    }

    /**
     * Falls back to the internal open only when displayMenu returns false, that is when there is
     * no enabled external app and no sheet showing with items.
     */
    private void openUrl(String packageName) {
        if (!displayMenu(packageName)) {
            openUrl();
        }
    }

    /**
     * Returns true when the external app is present and the sheet was shown or refreshed. It also
     * returns true when the app is absent but the sheet is already showing; then only the external
     * entry is removed. Example: the sheet is open, the app is uninstalled, onStart calls this;
     * haveExternalApp is false and the sheet shows 2 items, so item 1 is removed and true is
     * returned, and no internal open follows.
     */
    private boolean displayMenu(String packageName) {
        boolean haveExternalApp = isContainExternalApp(packageName);
        //only remove external menu on BottomSheet
        if (!haveExternalApp && isShowingBottomSheet()) {
            mBottomSheet.getMenu().removeItem(EXTERNAL_APP_ID);
            mBottomSheet.invalidate();
            return true;
        }
        return haveExternalApp;
    }

    private boolean isContainExternalApp(String packageName) {
        boolean haveApplication = false;
        // getApplicationInfo throws NameNotFoundException for a package that is not installed; the
        // catch below logs it and the method returns false.
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            //check if client have app to handle the url
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // A disabled app counts as absent, so no sheet is built or shown for it.
            if (applicationInfo != null && applicationInfo.enabled) {
                //init the bottom sheet when user click facebook or twitter or google item .
                //If user click one more social item ,We change the external app as soon as posible
                if (mBottomSheet == null) {
                    // The listener is fixed when the sheet is built, but it reads mLastOpenUrl at
                    // click time, so a reused sheet acts on the latest tapped item.
                    BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.ShareBottomSheet).listener(this::handleBottomSheetMenuClicked);
                    mBottomSheet = builder
                            .title(R.string.COMMON_open_with)
                            .grid()
                            .build();
                } else {
                    // Clearing before re-adding keeps the sheet at exactly two entries when
                    // another item is tapped after the sheet exists.
                    mBottomSheet.getMenu().clear();
                }

                // The internal entry gets order 0 and the external entry order 1, so this app is
                // listed first.
                mBottomSheet.getMenu().add(Menu.NONE, INTERNAL_APP_ID, 0, getString(R.string.app_name))
                        .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_app_icon));

                //display external application
                CharSequence applicationName = packageManager.getApplicationLabel(applicationInfo);
                Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                mBottomSheet.getMenu().add(Menu.NONE, EXTERNAL_APP_ID, 1, applicationName)
                        .setIcon(icon);
                // A sheet that is already visible is only invalidated, so it redraws the new
                // entries instead of being shown a second time.
                if (!mBottomSheet.isShowing()) {
                    mBottomSheet.show();
                } else {
                    mBottomSheet.invalidate();
                }
                haveApplication = true;
            }
        } catch (Exception e) {
            XLogger.e(e);
        }
        return haveApplication;
    }

    private boolean isShowingBottomSheet() {
        // Needs at least one menu item as well, so a sheet that is visible but empty does not
        // count as showing.
        return mBottomSheet != null && mBottomSheet.isShowing() && mBottomSheet.getMenu().size() > 0;
    }

    //open url inside this application
    private void openUrl() {
        // Without loaded constants there are no URLs, so the request is ignored.
        if (mSocialNetwork == null) {
            return;
        }
        // Opens the web link of the last tapped item through the custom tab helper, using the
        // hosting activity.
        switch (mLastOpenUrl) {
            case FACEBOOK_APP_ID:
                CustomTabActivityHelper.loadUrl(mAbsActivity, mSocialNetwork.getFacebook().getUrl());
                break;
            case GOOGLE_APP_ID:
                CustomTabActivityHelper.loadUrl(mAbsActivity, mSocialNetwork.getGoogle().getUrl());
                break;
            case TWITTER_APP_ID:
                CustomTabActivityHelper.loadUrl(mAbsActivity, mSocialNetwork.getTwitter().getUrl());
                break;
            case YOUTUBE_APP_ID:
                CustomTabActivityHelper.loadUrl(mAbsActivity, mSocialNetwork.getYoutube().getUrl());
                break;
        }
    }

    //open url in the external application
    private void openDefaultApp() {
        // Each case builds an ACTION_VIEW intent for the stored item. The first two are pinned to
        // their app with setPackage. The twitter case uses the schema value instead of the URL,
        // and it and the youtube case set no package, so Android resolves which app handles them.
        switch (mLastOpenUrl) {
            case FACEBOOK_APP_ID:
                // The page URL is appended as the href value of an app-scheme URI, for the app
                // named in FACEBOOK_PACKAGE.
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + mSocialNetwork.getFacebook().getUrl()));
                facebookIntent.setPackage(FACEBOOK_PACKAGE);
                startActivity(facebookIntent);
                break;
            case GOOGLE_APP_ID:
                Intent googlePlusIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSocialNetwork.getGoogle().getUrl()));
                googlePlusIntent.setPackage(GOOGLE_PLUS_PACKAGE);
                startActivity(googlePlusIntent);
                break;
            case TWITTER_APP_ID:
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSocialNetwork.getTwitter().getSchema()));
                startActivity(twitterIntent);
                break;
            case YOUTUBE_APP_ID:
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
                youtubeIntent.setData(Uri.parse(mSocialNetwork.getYoutube().getUrl()));
                startActivity(youtubeIntent);
                break;
        }
    }

    /**
     * Exceptions from building or starting the intents, or from missing link data, are logged here
     * instead of propagating. True is returned for every item, which marks the click as handled.
     */
    private boolean handleBottomSheetMenuClicked(MenuItem menuItem) {
        try {
            switch (menuItem.getItemId()) {
                case EXTERNAL_APP_ID:
                    openDefaultApp();
                    break;
                case INTERNAL_APP_ID:
                    openUrl();
                    break;
            }
        } catch (Exception e) {
            XLogger.e(e);
        }
        return true;
    }
}
