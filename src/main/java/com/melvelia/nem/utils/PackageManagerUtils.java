/*
 * Reports whether any installed app can handle a dial intent, by asking the PackageManager for
 * activities that match ACTION_DIAL with a tel: URI.
 */
package com.melvelia.nem.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Util for PackageManager
 */

public class PackageManagerUtils {
    private PackageManagerUtils() {
    }

    public static boolean isHavingAppHandlerCallAction(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "3420"));
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }
}
