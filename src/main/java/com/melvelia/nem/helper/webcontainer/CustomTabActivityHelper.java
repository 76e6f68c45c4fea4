package com.melvelia.nem.helper.webcontainer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;

import com.melvelia.nem.helper.webcontainer.webview.WebViewUrlActivity;
import com.melvelia.nem.helper.webcontainer.webview.WebviewFallback;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;

import java.util.List;

/**
 * This is a helper class to manage the connection to the Custom Tabs Service.
 */
public class CustomTabActivityHelper {
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsClient mClient;
    private CustomTabsServiceConnection mConnection;
    private ConnectionCallback mConnectionCallback;

    /**
     * Shorthand for a secure load with no fallback URL, so the fast-click guard applies.
     */
    public static void loadUrl(Activity activity, String url) {
        loadUrl(activity, url, true);
    }

    public static void loadUrl(Activity activity, String url, boolean secure) {
        loadUrl(activity, url, secure, "");
    }

    /**
     * Null or empty URLs are ignored. When secure is true, a call that HomeFragmentTransaction
     * flags as a fast click is dropped, which suppresses double taps. Insecure loads skip that
     * check. The page always opens through WebviewFallback, never through a Custom Tab.
     */
    public static void loadUrl(Activity activity, String initialUrl, boolean secure, String title) {
        if (HomeFragmentTransaction.isFastClick() && secure) {
            return;
        }

        if (initialUrl == null || initialUrl.isEmpty()) {
            return;
        }

        WebviewFallback webviewFallback = new WebviewFallback(title);
        openWebview(activity, Uri.parse(initialUrl), webviewFallback);
    }

    /**
     * The extra key must match the one the web view activity reads, or it opens with no URL. The
     * result comes back to the fragment's onActivityResult with requestCode.
     */
    public static void openWebviewForResult(Fragment fragment, String url, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WebViewUrlActivity.class);
        intent.putExtra("com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL", url);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A null fallback means nothing opens.
     */
    private static void openWebview(Activity activity, Uri uri, CustomTabFallback fallback) {
        if (fallback != null) {
            fallback.openUri(activity, uri);
        }
    }

    private static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        // If we cant find a package name, it means there's no browser that supports
        // Custom Tabs installed. So, we fallback to the webview
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }

    }

    /**
     * Unbinds the Activity from the Custom Tabs Service.
     *
     * @param activity the activity that is connected to the service.
     */
    public void unbindCustomTabsService(Activity activity) {
        // There is nothing to unbind if no bind ever reached the service-binding step.
        if (mConnection == null) {
            return;
        }
        // Client and session are cleared so that getSession and mayLaunchUrl report no connection
        // until the next bind.
        activity.unbindService(mConnection);
        mClient = null;
        mCustomTabsSession = null;
    }

    /**
     * Creates or retrieves an exiting CustomTabsSession.
     *
     * @return a CustomTabsSession.
     */
    private CustomTabsSession getSession() {
        // A session belongs to one client. Once the client is gone, the cached session is dropped
        // rather than returned stale.
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    /**
     * Register a Callback to be called when connected or disconnected from the
     * Custom Tabs Service.
     */
    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.mConnectionCallback = connectionCallback;
    }

    /**
     * Binding is skipped when a client is already connected or no Custom Tabs browser is
     * installed. In both cases mConnection stays null.
     */
    public void bindCustomTabsService(Activity activity) {
        mConnection = null;
        if (mClient != null) {
            return;
        }

        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        if (packageName == null) {
            return;
        }

        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
                // Warmup runs before the callback, so listeners see a warmed client. A session is
                // then created eagerly so the first mayLaunchUrl does not pay for it.
                mClient.warmup(0L);
                if (mConnectionCallback != null) {
                    mConnectionCallback.onCustomTabsConnected();
                }
                getSession();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared here. The stale session is discarded on the next
                // getSession call.
                mClient = null;
                if (mConnectionCallback != null) {
                    mConnectionCallback.onCustomTabsDisconnected();
                }
            }
        };

        CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection);
    }

    /**
     * @see CustomTabsSession#mayLaunchUrl(Uri, Bundle, List)
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        // Returns false until the service has connected, and after a disconnect or unbind.
        if (mClient == null) {
            return false;
        }

        CustomTabsSession session = getSession();
        if (session == null) {
            return false;
        }

        return session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    public interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        void onCustomTabsConnected();

        /**
         * Called when the service is disconnected.
         */
        void onCustomTabsDisconnected();
    }

    /**
     * To be used as a fallback to open the Uri when Custom Tabs is not available.
     */
    public interface CustomTabFallback {
        /**
         * @param activity The Activity that wants to open the Uri.
         * @param uri      The uri to be opened by the fallback.
         */
        void openUri(Activity activity, Uri uri);
    }
}
