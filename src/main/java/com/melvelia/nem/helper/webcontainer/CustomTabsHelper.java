/*
 * Picks the package of a browser that can host Custom Tabs. It resolves a generic web VIEW intent,
 * keeps each handler whose package also answers the Custom Tabs service action, then chooses one
 * by a fixed order of preference. hasSpecializedHandlerIntents wraps the filter scan so that a
 * RuntimeException from the package manager is logged and read as "no specialised handler". The
 * result is null when no package qualifies, and callers must handle that case.
 */
package com.melvelia.nem.helper.webcontainer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.melvelia.nem.utils.XLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for Custom Tabs.
 */
class CustomTabsHelper {
    /**
     * Chrome channel packages, tried in the order stable, beta, dev, local when neither the sole
     * candidate nor the default handler decides.
     */
    private static final String STABLE_PACKAGE = "com.android.chrome";
    private static final String BETA_PACKAGE = "com.chrome.beta";
    private static final String DEV_PACKAGE = "com.chrome.dev";
    private static final String LOCAL_PACKAGE = "com.google.android.apps.chrome";

    /**
     * Only static members, so instances are never needed.
     */
    private CustomTabsHelper() {
        // nothing
    }

    /**
     * Picks the package of a browser that supports Custom Tabs, preferring the sole
     * candidate, then the default handler, then the Chrome channels in order.
     */
    static String getPackageNameToUse(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // A plain http URL is used, so resolution reflects apps that open any web page rather than
        // one particular site.
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.provider.example"));
        // Null when nothing handles the intent; the default's package is used only if it is also a
        // Custom Tabs candidate.
        ResolveInfo defaultViewHandlerInfo = packageManager.resolveActivity(viewIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null)
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;

        List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(viewIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A package with several matching VIEW activities is added once per activity, so the
            // size check below counts entries, not distinct packages.
            if (packageManager.resolveService(serviceIntent, 0) != null)
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
        }

        String definedPackageName = null;
        // Example: candidates [X] gives X outright; candidates [X, com.android.chrome] with
        // default X gives X, unless some handler has a host-and-path specific filter, in which
        // case com.android.chrome is chosen.
        if (packagesSupportingCustomTabs.size() == 1)
            definedPackageName = packagesSupportingCustomTabs.get(0);
        else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandlerIntents(context, viewIntent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName))
            definedPackageName = defaultViewHandlerPackageName;
        else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE))
            definedPackageName = STABLE_PACKAGE;
        else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE))
            definedPackageName = BETA_PACKAGE;
        else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE))
            definedPackageName = DEV_PACKAGE;
        else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE))
            definedPackageName = LOCAL_PACKAGE;

        // Null when the list is empty or holds only packages that are neither the default nor a
        // Chrome channel.
        return definedPackageName;
    }

    /**
     * Treats a RuntimeException as false, so the default handler can still be chosen after the
     * error is logged.
     */
    private static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            return hasSpecialHandlerIntent(context, intent);
        } catch (RuntimeException e) {
            XLogger.e(e);
        }
        return false;
    }

    private static boolean hasSpecialHandlerIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // GET_RESOLVED_FILTER is required for resolveInfo.filter to be filled in; without it every
        // entry would be skipped and the result would always be false.
        List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.isEmpty())
            return false;
        for (ResolveInfo resolveInfo : handlers) {
            IntentFilter filter = resolveInfo.filter;
            if (filter == null)
                continue;
            // A handler counts as specialised only if its filter names at least one data authority
            // and at least one data path, rather than accepting any web URL.
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0)
                continue;
            if (resolveInfo.activityInfo == null)
                continue;

            // The first qualifying handler is enough to end the scan.
            return true;
        }

        return false;
    }

}
