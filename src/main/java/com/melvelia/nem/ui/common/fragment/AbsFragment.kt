/*
 * Base fragment for screens: it inflates a shared nav-bar frame and adds the subclass layout
 * inside it. After the activity is created, it injects dependencies, reports the screen to the
 * tracker, binds views, then configures the toolbar. Subclasses hook in through abstract layout,
 * name and title providers and through open callbacks for permissions, back presses, stopping and
 * resuming. It also queues items waiting for the storage permission and keeps a phone
 * service-state listener that is started in onStart and silenced in onStop. Registered destroy
 * callbacks are notified when the view is torn down.
 */
package com.melvelia.nem.ui.common.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import com.melvelia.nem.R
import com.melvelia.nem.application.MelveliaApp
import com.melvelia.nem.helper.TrackerHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.IWaitingForPermissionItem
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.OnBackPressListener
import com.melvelia.nem.ui.common.ScreenDestroyCallbackCollector
import com.melvelia.nem.ui.common.internet.RetryUseCaseCallback
import com.melvelia.nem.ui.homepage.HomeActivity
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.homepage.menu.MenuCommand
import com.melvelia.nem.ui.productlist.ProductListFragment
import com.melvelia.nem.usecase.Screen
import com.melvelia.nem.usecase.ScreenDestroyCallback
import com.melvelia.nem.utils.PermissionUtil

import javax.inject.Inject
import javax.inject.Named

abstract class AbsFragment : Fragment(), Screen, RetryUseCaseCallback, OnBackPressListener {

  @Inject @field:Named("trackerHelper") lateinit var mTrackerHelper: TrackerHelper
  /**
   * Resolved at construction, so a null singleton throws NullPointerException while the fragment
   * is being instantiated.
   */
  @JvmField val mAuthRepository: AuthRepository = AuthRepository.getInstance()!!
  /**
   * Set in onAttach, where the cast throws ClassCastException if the host activity is not an
   * AbsActivity.
   */
  @JvmField var mAbsActivity: AbsActivity? = null
  private var mUnbinder: Unbinder? = null
  /**
   * Created only through registerBroadcastSimCardChange; while it is null, onStart and onStop skip
   * the TelephonyManager calls.
   */
  private var mPhoneStateListener: PhoneStateListener? = null
  /**
   * Items waiting on the write-storage permission result; the list is emptied when that permission
   * is granted or denied.
   */
  private val mWaitingListForPermission = ArrayList<IWaitingForPermissionItem>()
  private val mScreenDestroyCallbackCollector = ScreenDestroyCallbackCollector()

  protected abstract fun getLayoutResId(): Int
  protected abstract fun getScreenName(): String?
  protected abstract fun getScreenTitle(): String?

  protected open val isAPIBound: Boolean
    get() = true

  protected open val isNeedToOverwriteToolbar: Boolean
    get() = true

  fun showToast(message: Int) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
  }

  fun showToast(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
  }

  /**
   * Assumes the host is a HomeActivity; the cast throws ClassCastException for any other host.
   */
  fun showHomeScreen() {
    HomeFragmentTransaction(mAbsActivity)
        .replaceAndClearBackstack(ProductListFragment.newInstance())
    (mAbsActivity as HomeActivity).hightLightMenu(0)
  }

  fun registerItemToWaitingPermissionList(downloadView: IWaitingForPermissionItem) {
    mWaitingListForPermission.add(downloadView)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mAbsActivity = context as AbsActivity
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The frame is inflated unattached so the fragment manager can add it. The subclass layout is
    // attached inside it, and when isAPIBound is false the api_not_bound view is appended as the
    // frame's last child.
    return (inflater.inflate(R.layout.screen_with_nav_bar_frame, container, false) as ViewGroup).apply {
      inflater.inflate(getLayoutResId(), this, true)
      if (!isAPIBound) {
        addView(inflater.inflate(R.layout.api_not_bound, container, false))
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Order matters: injection must come before mTrackerHelper is used, and bindUi needs the view
    // from onCreateView before onCreateFinished lets subclasses touch bound views.
    MelveliaApp.getAppComponent(context!!).inject(this)
    mTrackerHelper.sendScreenDisplayed(getScreenName(), activity)
    bindUi()
    onCreateFinished()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    activity?.let { KeyboardController(it).hideKeyboard() }
    // Fires every callback registered through addScreenDestroyCallback.
    mScreenDestroyCallbackCollector.notifyCallbacksOfDestroyEvent()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                          grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      // Only these two codes are dispatched; other request codes are ignored here.
      PermissionUtil.REQUEST_WRITE_STORAGE -> onRequestWriteStoragePermissionResult(grantResults)
      PermissionUtil.REQUEST_READ_CONTACTS -> onRequestReadContactPermissionsResult(grantResults)
    }
  }

  protected open fun onRequestReadContactPermissionsResult(grantResults: IntArray) {}

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // On becoming visible again, onScreenResumed reruns the toolbar setup.
    if (!hidden) {
      onScreenResumed()
    }
  }

  override fun retryUseCase(failedUseCase: Class<*>) {}

  override fun addScreenDestroyCallback(screenDestroyCallback: ScreenDestroyCallback) {
    mScreenDestroyCallbackCollector.addScreenDestroyCallback(screenDestroyCallback)
  }

  override fun onStart() {
    super.onStart()
    // Registers again on each start because onStop unregisters; only LISTEN_SERVICE_STATE events
    // reach the listener.
    if (mPhoneStateListener != null) {
      val telephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE)
    }
  }

  override fun onStop() {
    super.onStop()
    cancelRequestWhenFragmentStopped()
    unRegisterBroadcastSimCardChange()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unbinds in onDestroy rather than onDestroyView, so bound view references outlive the view
    // between those two callbacks.
    mUnbinder?.unbind()
  }

  override fun onBackPress(): Boolean = false

  open fun checkBeforeLeaving(command: MenuCommand): Boolean = false

  protected open fun cancelRequestWhenFragmentStopped() {}

  fun call(phoneNumber: String) {
    // Does nothing when detached. The dial intent is wrapped in a chooser but started only when
    // some activity resolves ACTION_DIAL; for example, 123 becomes tel:123.
    activity?.let {
      val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
      val chooser = Intent.createChooser(callIntent, it.getString(R.string.app_name))
      if (callIntent.resolveActivity(it.packageManager) != null) {
        it.startActivity(chooser)
      }
    }
  }

  /**
   * Only grantResults[0] is checked, and only when something is waiting. An empty results array,
   * as when the request is interrupted, matches neither check and leaves the queue intact.
   */
  private fun isWriteStoragePermissionAllowed(grantResults: IntArray): Boolean =
      !mWaitingListForPermission.isEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

  private fun isWriteStoragePermissionDenied(grantResults: IntArray): Boolean =
      !mWaitingListForPermission.isEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED

  private fun onRequestWriteStoragePermissionResult(grantResults: IntArray) {
    if (isWriteStoragePermissionAllowed(grantResults)) {
      // Each item is removed right after it is notified, so it hears of a grant at most once.
      val iterator = mWaitingListForPermission.iterator()
      while (iterator.hasNext()) {
        val downloadView = iterator.next()
        downloadView.onWriteToSdcardPermissionAvailable()
        iterator.remove()
      }
    } else if (isWriteStoragePermissionDenied(grantResults)) {
      mWaitingListForPermission.clear()
    }
  }

  private fun createPhoneStateListener(onPhoneStateChange: OnPhoneStateChange) {
    mPhoneStateListener = object : PhoneStateListener() {
      override fun onServiceStateChanged(serviceState: ServiceState) {
        super.onServiceStateChanged(serviceState)
        // Every state other than STATE_IN_SERVICE, such as emergency-only or power-off, is
        // reported as out of service.
        if (serviceState.state == ServiceState.STATE_IN_SERVICE) {
          onPhoneStateChange.onPhoneInService()
        } else {
          onPhoneStateChange.onPhoneOutOfService()
        }
      }
    }
  }

  protected open fun setupHeaderBar() {
    setNavigationAsUp()
  }

  protected fun setNavigationAsUp() {
    (activity as AbsActivity).setNavigarionIconAsUp()
  }

  protected fun setNavigationAsMenu() {
    (activity as AbsActivity).setNavigationIconAsMenu()
  }

  protected open fun onCreateFinished() {
    setupToolbarIfNeed()
  }

  protected fun bindUi() {
    mUnbinder = ButterKnife.bind(this, view!!)
  }

  protected open fun onScreenResumed() {
    setupToolbarIfNeed()
  }

  private fun setupToolbarIfNeed() {
    // When true, the toolbar is reset, then the header bar is set up (up arrow by default), then
    // the title is set; a subclass returning false skips all three.
    if (isNeedToOverwriteToolbar) {
      resetToolbar()
      setupHeaderBar()
      (activity as AbsActivity).setScreenTitle(getScreenTitle())
    }
  }

  protected open fun refreshOptionMenu() {
    activity!!.invalidateOptionsMenu()
  }

  protected fun resetToolbar() {
    (activity as AbsActivity).resetToolbar()
  }

  protected fun registerBroadcastSimCardChange(onPhoneStateChange: OnPhoneStateChange) {
    // Only builds the listener, which starts receiving events at the next onStart; a call made
    // after onStart has no effect until the fragment is restarted.
    createPhoneStateListener(onPhoneStateChange)
  }

  protected fun unRegisterBroadcastSimCardChange() {
    if (mPhoneStateListener != null) {
      val telephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE)
    }
  }

  /**
   * An inner class, so each instance is tied to a fragment; subclasses implement both callbacks to
   * react to service-state changes.
   */
  abstract inner class OnPhoneStateChange {
    abstract fun onPhoneInService()

    abstract fun onPhoneOutOfService()
  }

}
