/*
 * Checks whether another app is installed and enabled, hands a local media file to the VLC player
 * through a content URI only when VLC is present, and tests whether any app can open the dialer
 * for a number.
 */
package com.melvelia.nem.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class ThirdPartyAppUtils {
    companion object {
        val VLC_PACKAGE_NAME = "org.videolan.vlc"

        fun wasInstalled(packageName: String, context: Context): Boolean {
            var result = false
            try {
                // A missing package throws NameNotFoundException, which is caught below so the
                // result stays false; a disabled app also gives false.
                val app: ApplicationInfo? =
                    context.packageManager.getApplicationInfo(packageName, 0)
                if (app != null && app.enabled) {
                    result = true
                }
            } catch (e: Exception) {
            }
            return result

        }

        fun playMediaByVlcPlayer(context: Context, path: String, type: String) {
            if (!wasInstalled(VLC_PACKAGE_NAME, context)) return
            // The authority must match the app's declared FileProvider and the file must lie under
            // its configured paths, or this call throws.
            val contentUri =
                FileProvider.getUriForFile(context, "com.melvelia.nem.provider", File(path))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(VLC_PACKAGE_NAME)
            intent.setDataAndTypeAndNormalize(contentUri, type)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(intent)
        }

        fun isAbleToCall(context: Context, phoneNumber: String) =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).resolveActivity(context.packageManager) != null
    }
}
