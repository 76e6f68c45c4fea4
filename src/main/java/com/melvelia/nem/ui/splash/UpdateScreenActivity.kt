/*
 * Screen that opens the app's store page by formatting the application ID into a link resource.
 */
package com.melvelia.nem.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import butterknife.OnClick

import com.melvelia.nem.BuildConfig
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.AbsActivity

class UpdateScreenActivity : AbsActivity() {

    override fun onCreateFinished() {
        super.onCreateFinished()
        resetToolbar()
        // Five leading spaces pad the title text.
        title = "     " + getString(R.string.app_name)
    }

    @OnClick(R.id.btnUpdateApp)
    internal fun clickOnDownloadApp() {
        // Tries the scheme link first; if no activity can handle it, ActivityNotFoundException
        // triggers the https link instead.
        try {
            val url = String.format(getString(R.string.app_link_playstore_scheme), BuildConfig.APPLICATION_ID)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (anfe: ActivityNotFoundException) {
            val url = String.format(getString(R.string.app_link_playstore_https), BuildConfig.APPLICATION_ID)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.update_app_activity
    }

    override fun getScreenName(): String {
        return "TRUNK_UpdateScreen"
    }

    /**
     * Empty override, so the base version check does not run on this screen.
     */
    override fun checkUpdateApp() {

    }

}
