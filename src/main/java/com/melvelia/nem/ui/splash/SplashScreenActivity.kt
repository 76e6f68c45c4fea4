/*
 * Splash activity that runs the base version check once per creation, then has the presenter load
 * static data and follows its navigation to login, home or the update screen. Home navigation is
 * delayed through a Handler whose pending callbacks are dropped in onDestroy.
 */
package com.melvelia.nem.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.error.UiErrorManager
import com.melvelia.nem.ui.homepage.HomeActivity
import com.melvelia.nem.ui.login.LoginActivity
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache

class SplashScreenActivity : AbsActivity(), SplashContract.View {

    /**
     * Delay in milliseconds before the home screen opens; the login screen opens without it.
     */
    private val TIME_TO_WAIT_IN_SPLASH = 1000
    private val handler = Handler()

    private lateinit var uiErrorManager: UiErrorManager
    private lateinit var splashPresenter: SplashPresenter
    private var isFirstTimeCreated = false

    override fun getLayoutResId(): Int = R.layout.splash_screen_activity
    override fun getScreenName(): String = "TRUNK_Splash"
    override val isHandleGetVersionError: Boolean = false

    /**
     * Only the first call after onCreateFinished reaches the base check; the flag is then cleared,
     * so later calls do nothing.
     */
    override fun checkUpdateApp() {
        if (isFirstTimeCreated) {
            super.checkUpdateApp()
            isFirstTimeCreated = false
        }
    }

    override fun onCreateFinished() {
        setAutoRotationOnTab()
        uiErrorManager = UiErrorManager(this)
        splashPresenter = SplashPresenter(this, this, ProductsSerialisationCache(applicationContext))
        isFirstTimeCreated = true



    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending delayed start of HomeActivity, so it cannot run after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun navigateToLoginScreen() {
        startActivity(Intent(applicationContext, LoginActivity::class.java))
        finish()
    }

    override fun navigateToHomeScreen() {
        handler.postDelayed({
            startActivity(Intent(applicationContext, HomeActivity::class.java))
            finish()
        }, TIME_TO_WAIT_IN_SPLASH.toLong())
    }

    override fun navigateToUpdateScreen() {
        startActivity(Intent(this, UpdateScreenActivity::class.java))
        finish()
    }

    /**
     * Static data is requested only after the version check finishes, so the presenter's
     * navigation always follows it.
     */
    override fun onCheckVersionUpdateFinished() {
        super.onCheckVersionUpdateFinished()
        splashPresenter.checkStaticData()
    }

    /**
     * An optional update shows no dialog here; the flow continues as if the check had finished.
     */
    override fun showOptionalUpdateDialog(newVersion: String) {
        onCheckVersionUpdateFinished()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        findViewById<AppCompatImageView>(R.id.imgSplash).setImageResource(R.drawable.splash_hd)
        findViewById<AppCompatImageView>(R.id.imgSplash).visibility = View.VISIBLE
    }

}
