/*
 * Opens a URI in the app's own WebViewUrlActivity when a custom tab cannot be used, passing the
 * URL and, optionally, a title as intent extras.
 */
package com.melvelia.nem.helper.webcontainer.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper

class WebviewFallback @JvmOverloads constructor(var mTitle: String = "") : CustomTabActivityHelper.CustomTabFallback {

    override fun openUri(activity: Activity, uri: Uri) {
        with(Intent(activity, WebViewUrlActivity::class.java)) {
            putExtra("com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL", uri.toString())
            // A blank title adds no title extra, so the activity then receives only the URL.
            if (mTitle.isNotBlank()) {
                putExtra("title", mTitle)
            }
            activity.startActivity(this)
        }
    }

}
