/*
 * Turns a RetrofitError into on-screen feedback for the given activity: RetrofitError classifies
 * the failure and calls back one of three branches. A lost network swaps any existing
 * NoInternetView in the activity's view_container for a fresh one whose refresh button retries the
 * view's request. An unexpected error shows an OK dialog with the generic server-error string. An
 * expired token shows an OK dialog that clears local data and sends the user to login.
 */
package com.melvelia.nem.ui.common.error

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.melvelia.nem.R
import com.melvelia.nem.network.http.ConnectionChecker
import com.melvelia.nem.network.internal.exceptions.RetrofitError
import com.melvelia.nem.ui.common.DialogBuilder
import com.melvelia.nem.ui.homepage.menu.more.DataCleanerImpl
import com.melvelia.nem.ui.internal.BaseContract
import com.melvelia.nem.ui.login.LoginActivity
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.utils.StringUtil

class UiErrorManager(private val activity: Activity) {

  fun handleError(baseView: BaseContract.BaseView, retrofitError: RetrofitError) {
    retrofitError.handleTechnicalError(
        object : RetrofitError.OnExceptionListener {
          override fun onNetworkNotAvailable() {
            showNetworkError(baseView)
          }

          override fun onUnexpectedErrorMessage(message: String) {
            // The server's message is ignored and the generic error string is always shown;
            // needToBack stays false, so OK only dismisses the dialog.
            showUnexpectedError(activity.getString(R.string.MESSAGE_error_500))
          }

          override fun onTokenHasExpired() {
            // Asserts the error carries a message; a null message throws NullPointerException here
            // before any dialog appears.
            showTokenError(retrofitError.message!!)
          }
        }
    )
  }

  private fun showNetworkError(baseView: BaseContract.BaseView) {
    val container = activity.findViewById<View>(R.id.view_container) as FrameLayout
    // Walks backwards so removeViewAt does not shift the indices of children not yet checked,
    // leaving only the one new NoInternetView added below.
    for (i in container.childCount - 1 downTo 0) {
      if (container.getChildAt(i) is NoInternetView) container.removeViewAt(i)
    }
    NoInternetView(container.context).apply {
      listener = object : NoInternetView.Listener {
        override fun onClick() {
          // Retries only when a connection is present; otherwise the tap does nothing and the
          // error view stays visible.
          if (ConnectionChecker.isConnectedToNetwork(activity)) {
            baseView.onPerformRequest()
            container.visibility = View.GONE
          }
        }
      }
      container.addView(this)
      container.visibility = View.VISIBLE
    }
  }

  private fun showUnexpectedError(message: String = "", needToBack: Boolean = false) {
    DialogBuilder.newAlertDialogBuilderWithOkButton(activity, object : DialogInterface.OnClickListener {
      override fun onClick(di: DialogInterface, i: Int) {
        if (needToBack) {
          activity.onBackPressed()
        }
      }
    })
        .setMessage(message)
        .show()
  }

  private fun showTokenError(message: String = "") {
    val text = if (StringUtil.isNullOrEmpty(message)) {
      activity.getString(R.string.MESSAGE_error_500)
    } else {
      message
    }

    DialogBuilder.newAlertDialogBuilderWithOkButton(activity, object : DialogInterface.OnClickListener {
      override fun onClick(di: DialogInterface, i: Int) {
        // On the login screen itself, OK only dismisses the dialog; elsewhere the product cache
        // and other data are cleared before login is shown with a cleared task.
        if (activity !is LoginActivity) {
          val cache = ProductsSerialisationCache(activity)
          DataCleanerImpl(cache, activity).cleanData()
          LoginActivity.showLoginActivityAndClearTask(activity)
        }
      }
    })
        .setMessage(text)
        .show()
  }
}
