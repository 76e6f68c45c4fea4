/*
 * Base activity for the app's screens. During creation it applies system bar styling, injects the
 * tracker and static data manager, inflates the subclass layout, binds views with ButterKnife,
 * configures the toolbar and reports the screen name. On every start it requests the published
 * version: a higher major version logs the user out and opens the update screen, a higher minor
 * version may reveal an optional update popup, and the other paths call
 * onCheckVersionUpdateFinished. It also defers Back on the home screen while stopped and keeps a
 * list of items waiting for the write-storage permission, which is drained or cleared when the
 * result arrives.
 */
package com.melvelia.nem.ui.common

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.test.espresso.IdlingResource

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.melvelia.nem.BuildConfig
import com.melvelia.nem.R
import com.melvelia.nem.application.MelveliaApp
import com.melvelia.nem.helper.TrackerHelper
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.api.staticdata.StaticDataManager
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.internet.RetryUseCaseCallback
import com.melvelia.nem.ui.common.pageheader.MenuButtonClickedEvent
import com.melvelia.nem.ui.homepage.HomeActivity
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.homepage.MinorUpdatePopup
import com.melvelia.nem.ui.homepage.menu.more.DataCleanerImpl
import com.melvelia.nem.ui.homepage.menu.more.domain.LogoutUseCase
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.ui.splash.APIStatic
import com.melvelia.nem.ui.splash.UpdateScreenActivity
import com.melvelia.nem.ui.splash.domain.GetVersionUsecase
import com.melvelia.nem.ui.splash.domain.data.Version
import com.melvelia.nem.ui.splash.domain.data.VersionInteger
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.Screen
import com.melvelia.nem.usecase.ScreenDestroyCallback
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.usecase.UseCaseCall
import com.melvelia.nem.usecase.UseCaseHandlerFactory
import com.melvelia.nem.utils.EspressoIdlingResource
import com.melvelia.nem.utils.PermissionUtil
import com.melvelia.nem.utils.XLogger

import javax.inject.Inject
import javax.inject.Named

import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the layout and screen name. The class serves as the Screen that use case
 * handlers are created with, collecting their destroy callbacks.
 */
abstract class AbsActivity : AppCompatActivity(),
        Screen,
        RetryUseCaseCallback,
        CustomTabActivityHelper.ConnectionCallback {
    companion object {
        /**
         * Intent extra under which a Parcelable use case travels between screens;
         * sendToPreviousScreenForUseCaseRetry copies it into the result intent.
         */
        const val ATTACHED_USE_CASE_KEY = "attached_use_case"
    }

    /**
     * Set by onBackPressed when Back arrives on HomeActivity while stopped; onStart consumes it
     * and resets it to false.
     */
    var isNeedBackWhenStart: Boolean = false
    protected abstract fun getLayoutResId(): Int
    protected abstract fun getScreenName(): String?
    var isStopped: Boolean = false
    /**
     * Filled by ButterKnife in setupUI and null when the layout has no R.id.toolbar, which is why
     * every toolbar method checks for null first.
     */
    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null
    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private var unbinder: Unbinder? = null

    val countingIdlingResource: IdlingResource
        get() = EspressoIdlingResource.getIdlingResource()

    @Inject
    @field:Named("trackerHelper")
    lateinit var mTrackerHelper: TrackerHelper

    val trackerHelper: TrackerHelper
        get() = mTrackerHelper

    @Inject
    @field:Named("staticDataManager")
    lateinit var mStaticManager: StaticDataManager
    /**
     * Built in setupData before setupUI runs, so it already exists when a subclass calls
     * setNavigarionIconAsUp().
     */
    private var mOnNavigationBackDefault: View.OnClickListener? = null
    /**
     * Kept so onStop can cancel a version request still in flight.
     */
    private var mGetVersionUseCase: UseCaseCall<retrofit2.Response<Version>>? = null
    val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    fun sendToPreviousScreenForUseCaseRetry() {
        val backIntent = Intent()
        // The launching intent must carry this extra, because casting a missing (null) extra to a
        // non-null Parcelable throws.
        backIntent.putExtra(ATTACHED_USE_CASE_KEY, intent.getParcelableExtra<Parcelable>(ATTACHED_USE_CASE_KEY) as Parcelable)
        setResult(Activity.RESULT_OK, backIntent)
        finish()
    }

    private val screenDestroyCallbackCollector = ScreenDestroyCallbackCollector()
    private val mWaitingListForPermission = ArrayList<IWaitingForPermissionItem>()

    override fun onStart() {
        super.onStart()
        isStopped = false
        //IN the case, when user clicks Back on Home screen, and then show a Confirmation
        // dialog where displaying immediately leaves an Illegal state Exception, then we will delay to back and show the
        //Logout dialog on the onStart of HomeActivity.
        if (isNeedBackWhenStart){
            isNeedBackWhenStart = false
            // Calls the framework implementation directly, so the HomeActivity checks in this
            // class's override are not run again.
            super.onBackPressed()
        }
        // Runs on each start, so coming back from the background triggers a fresh version request.
        checkUpdateApp()
    }

    /**
     * Requests the latest published app version and checks it against the installed one.
     */
    protected open fun checkUpdateApp() {
        mGetVersionUseCase = UseCaseHandlerFactory.newUseCaseHandler(this, this)
                .newUseCaseCall(GetVersionUsecase(APIStatic()))
        mGetVersionUseCase!!
                .doNotShowProgress()
                .errorListener(object : Response.ErrorHandler {
                    override fun handleError(e: Throwable, uc: UseCase<Any>): Boolean {
                        // The error handler returns isHandleGetVersionError, letting subclasses
                        // override how a failed version request is treated.
                        return isHandleGetVersionError
                    }
                })
                .execute(object : Response.Listener<retrofit2.Response<Version>> {
                    override fun onSuccess(result: retrofit2.Response<Version>?) {
                        checkUpdateAvailable(result)
                    }
                })
    }

    open val isHandleGetVersionError: Boolean
        get() = true

    /**
     * Checks whether a forced or an optional update is available by comparing the online version with the current application version.
     * @param result Result of network request with object which is cast to Version object.
     */
    private fun checkUpdateAvailable(result: retrofit2.Response<Version>?) {
        // A null response or a missing body, as Retrofit gives for unsuccessful HTTP codes, counts
        // as no update, and the subclass hook still runs.
        if (result == null || result.body() == null) {
            onCheckVersionUpdateFinished()
            return
        }
        val version = result.body()!!.android
        val newVersion = VersionInteger(version)
        val currentVersion = VersionInteger(BuildConfig.VERSION_NAME)

        //If new major version is greater than the current one, to force to update and go to the UpdateScreen immediately.
        if (newVersion.major > currentVersion.major) {
            UseCaseHandlerFactory.newUseCaseHandler(this, this)
                    .newUseCaseCall(LogoutUseCase(DataCleanerImpl(ProductsSerialisationCache(this), this)))
                    .doNotShowProgress()
                    .execute(object : Response.Listener<Boolean> {
                        override fun onSuccess(response: Boolean?) {
                            navigateToUpdateScreen()
                        }

                    })
            return
        } else if (newVersion.major == currentVersion.major) {
            // The base showOptionalUpdateDialog calls onCheckVersionUpdateFinished itself, so
            // returning here avoids calling it twice.
            if (havingMinorUpdate(newVersion, currentVersion)) {
                return
            }
        }
        onCheckVersionUpdateFinished()
    }

    /**
     * Returns true only when the optional update dialog was requested. Each branch first requires
     * the online minor version to exceed the installed one.
     */
    private fun havingMinorUpdate(newVersion: VersionInteger, currentVersion: VersionInteger): Boolean {
        //If version of the installed app has a version which is less than the new version online, but it not a being forced updated one.
        if (newVersion.minor > currentVersion.minor) {
            // Compare with the version for which the update dialog was last shown
            val versionInfo = AuthRepository.getInstance().lastVersionShowUpdateDialog
            val oldVersionShowDialog = VersionInteger(versionInfo)
            // Example: online 2.5, last shown 2.5 and more than a week since the saved time gives
            // the dialog again. With 2.5 and 2.5 inside the week, neither branch matches and false
            // is returned.
            if (newVersion == oldVersionShowDialog &&
                    isWaitedMoreThanOneWeek()) {//If two similar versions, but more than one week passed.
                showOptionalUpdateDialog(newVersion.version)
                return true
            }
            // Example: online 2.6 against a last shown 2.5 shows the dialog regardless of elapsed
            // time, as does any higher major version than the one last shown.
            if (newVersion.major > oldVersionShowDialog.major
                    || newVersion.major == oldVersionShowDialog.major
                    && newVersion.minor > oldVersionShowDialog.minor
                    ) {//Greater minor version
                showOptionalUpdateDialog(newVersion.version)
                return true
            }
        }
        return false
    }

    /**
     * @return true if more than 7 days have passed since the last saved minor update time
     */
    private fun isWaitedMoreThanOneWeek(): Boolean {
        val authRepository = AuthRepository.getInstance()
        val lastUpdate = authRepository.lastSavedMinorUpdate
        val sevenDays: Long = 604800000//7 days
        // The comparison is strict: exactly seven days since the saved time still returns false.
        return System.currentTimeMillis() - lastUpdate > sevenDays
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This window styling is applied before super.onCreate and only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            this.window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.colorNavi, null)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        super.onCreate(savedInstanceState)

        // Remote WebView debugging is enabled only for flavors whose name starts with "dev".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && BuildConfig.FLAVOR.startsWith("dev")) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Injection must precede sendScreenDisplayed, because reading the lateinit mTrackerHelper
        // before it is set throws UninitializedPropertyAccessException.
        MelveliaApp.getAppComponent(applicationContext).inject(this)

        // setupData runs before setupUI so the default back listener exists before any toolbar
        // setup by subclasses.
        this.setupData()

        this.setupUI()

        mTrackerHelper.sendScreenDisplayed(getScreenName(), this)

        // The hook runs after views are bound and the toolbar is configured, so overrides can use
        // both.
        onCreateFinished()
    }

    protected open fun onCreateFinished() {}

    override fun onStop() {
        super.onStop()
        isStopped = true
        // Cancelling stops a version result from arriving after the screen is stopped; onStart
        // issues a new request.
        mGetVersionUseCase?.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the write-to-storage request gets extra handling; other codes reach super only.
        when (requestCode) {
            PermissionUtil.REQUEST_WRITE_STORAGE -> {
                onRequestWriteStoragePermissionResult(grantResults)
            }
        }
    }

    override fun onDestroy() {
        // Bindings are released before the collected destroy callbacks are notified.
        unbind()
        screenDestroyCallbackCollector.notifyCallbacksOfDestroyEvent()

        super.onDestroy()
    }

    /**
     * A registered item is notified once when the permission is granted and then removed; on
     * denial it is dropped without notice.
     */
    fun registerItemToWaitingPermissionList(downloadView: IWaitingForPermissionItem) {
        mWaitingListForPermission.add(downloadView)
    }

    override fun onBackPressed() {
        val isHomeActivity = this is HomeActivity
        // When HomeFragmentTransaction reports the back button as interrupted, this method does
        // nothing for HomeActivity.
        if (isHomeActivity && !HomeFragmentTransaction(this).isInterruptbackButton) {
            if (!isStopped) {
                isNeedBackWhenStart = false
                super.onBackPressed()
            }
            else {
                // The Back press is replayed by onStart instead of being performed while stopped.
                isNeedBackWhenStart = true
            }
        } else if (!isHomeActivity) {
            super.onBackPressed()
        }
    }

    override fun addScreenDestroyCallback(screenDestroyCallback: ScreenDestroyCallback) {
        screenDestroyCallbackCollector.addScreenDestroyCallback(screenDestroyCallback)
    }

    override fun onCustomTabsConnected() {
        // Both Custom Tabs connection callbacks only log.
        XLogger.d("AbsActivity", "onCustomTabsConnected")
    }

    override fun onCustomTabsDisconnected() {
        XLogger.d("AbsActivity", "onCustomTabsDisconnected")
    }

    /**
     * On phones, sets [R.drawable.ic_menu_white_24dp] as the navigation icon of the Toolbar; pressing it
     * posts a [MenuButtonClickedEvent]. On tablets, only the title margin is set.
     **/
    fun setNavigationIconAsMenu() {
        // Without a toolbar the call is a no-op.
        if (mToolbar != null) {
            if (!isTablet) {
                mToolbar!!.titleMarginStart = 0
                mToolbar!!.setNavigationIcon(R.drawable.ic_menu_white_24dp)
                mToolbar!!.setNavigationOnClickListener {
                    EventBus.getDefault().post(MenuButtonClickedEvent())
                }
            } else {
                // On tablets the navigation icon is left as it was and only the title start margin
                // changes.
                mToolbar!!.titleMarginStart = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            }
        }
    }

    /**
     * Sets the up arrow as the navigation icon of the Toolbar.
     * <p> Whenever the icon is pressed, the event is forwarded to [onBackPressed]</p>
     **/
    fun setNavigarionIconAsUp() {
        // Uses the default listener from setupData, which routes the press to onBackPressed.
        setNavigarionIconAsUp(mOnNavigationBackDefault)
    }

    fun setNavigarionIconAsUp(onClickListener: View.OnClickListener?) {
        if (mToolbar != null) {
            mToolbar!!.setNavigationIcon(R.drawable.ic_navigate_before_white_24dp)
            mToolbar!!.setNavigationOnClickListener(onClickListener)
        }
    }

    protected open fun setAutoRotationOnTab() {
        // Reads the same boolean resource as isTablet: tablets follow the user's rotation, phones
        // are locked to portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet))
            ActivityInfo.SCREEN_ORIENTATION_USER
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setScreenTitle(title: CharSequence?) {
        if (title != null) {
            // The trim drops every character up to and including space, so a title such as "  \n"
            // counts as empty and leaves the current title unchanged, as does null.
            val len = title.toString().trim { it <= ' ' }.length
            if (len > 0) { // After trimming, the title char sequence still have characters.
                setTitle(title)
            }
        }
    }

    /**
     * Clears the navigation icon and the title of the Toolbar.
     */
    fun resetToolbar() {
        if (mToolbar != null) {
            mToolbar!!.navigationIcon = null
        }

        // The title is cleared even when no toolbar exists.
        title = ""
    }

    private fun onRequestWriteStoragePermissionResult(grantResults: IntArray) {

        if (isWriteStoragePermissionAllowed(grantResults)) {
            // Removing through the iterator notifies each waiting item once and leaves the list
            // empty afterwards.
            val it = mWaitingListForPermission.iterator()
            while (it.hasNext()) {
                val item = it.next()
                item.onWriteToSdcardPermissionAvailable()
                it.remove()
            }
        } else if (isWriteStoragePermissionDenied(grantResults)) {
            // On denial, waiting items are discarded without being notified.
            mWaitingListForPermission.clear()
        }
    }

    private fun isWriteStoragePermissionDenied(grantResults: IntArray): Boolean {
        // Only the first grant result is examined. An empty array, as for a cancelled request,
        // matches neither check, so items stay waiting.
        return mWaitingListForPermission.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED
    }

    private fun isWriteStoragePermissionAllowed(grantResults: IntArray): Boolean {
        return mWaitingListForPermission.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    private fun setupData() {
        mOnNavigationBackDefault = View.OnClickListener { onBackPressed() }
    }

    private fun setupUI() {
        setContentView(getLayoutResId())
        unbinder = ButterKnife.bind(this)
        initToolbar()
    }

    private fun initToolbar() {
        // A null toolbar is passed through when the layout has none.
        setSupportActionBar(mToolbar)
        // The title starts blank; subclasses set it through setScreenTitle.
        title = ""
        if (mToolbar != null) {
            mToolbar!!.setTitleTextAppearance(this, R.style.Title)
            mToolbar!!.setNavigationContentDescription(R.string.navi_content_des)
        }
    }

    private fun unbind() {
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    private fun navigateToUpdateScreen() {
        val intent = Intent(this, UpdateScreenActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from the update screen does
        // not return here.
        finish()
    }

    override fun retryUseCase(failedUseCase: Class<*>) {

    }

    /**
     * Hook for subclasses, called when the version check ends without a forced update.
     */
    protected open fun onCheckVersionUpdateFinished() {}

    protected open fun showOptionalUpdateDialog(newVersion: String) {
        // The popup is looked up in the current layout; if it is absent nothing is shown, but
        // onCheckVersionUpdateFinished is still called.
        val minorUpdate = findViewById<MinorUpdatePopup>(R.id.minor_update)
        if (null != minorUpdate) {
            minorUpdate.newVersion = newVersion
            minorUpdate.visibility = View.VISIBLE
        }
        onCheckVersionUpdateFinished()
    }
}
