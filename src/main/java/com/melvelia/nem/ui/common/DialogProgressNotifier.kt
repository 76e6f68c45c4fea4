/*
 * Shows a loading indicator while operations run, counting operations that have started but not
 * ended so the indicator appears on the first start and goes away when the count falls back to
 * zero. The method stored by updateStyle picks the form. GET adds an inflated loading view to the
 * lay_screen_root container, while POST, PUT, PATCH and DELETE show a non-cancelable
 * DialogProgress that is created once and reused. Show and hide both read the stored method, so it
 * must be the same at the end as at the start for the shown form to be removed.
 */
package com.melvelia.nem.ui.common

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvelia.nem.R
import com.melvelia.nem.usecase.AbsUseCase.Method
import com.melvelia.nem.usecase.AbsUseCase.Method.*
import com.melvelia.nem.usecase.ProgressNotifier

/**
 * @desc Class that implements [ProgressNotifier] by showing a dialog progress loading.
 * Depending on the request type displayed progress will be a popup or full screen dialog.
 */

class DialogProgressNotifier : ProgressNotifier {
    /**
     * Starts at 0. For the calls start, start, end it goes 1, 2, 1, so the indicator is shown once
     * and is still visible after the first end.
     */
    private var numberOfOperationsInProgress = 0
    private var type = GET
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null
    private var progressDialog: DialogProgress? = null
    private var mContainer: ViewGroup? = null
    private var mLoadingView: View? = null


    /**
     * Constructor that uses an [Activity] which will be used to attach the dialog [DialogProgressNotifier]
     *
     * @param activity
     */


    constructor(activity: Activity) {
        mActivity = activity
    }

    /**
     * Constructor that uses a [Fragment] which will be used to attach the dialog [DialogProgressNotifier]
     *
     * @param fragment
     */

    constructor(fragment: Fragment) {
        mFragment = fragment
        // fragment.activity is null when the fragment is not attached to an activity, and then the
        // popup form shows nothing.
        mActivity = fragment.activity
    }

    override fun onProgressStarted() {
        numberOfOperationsInProgress++
        if (numberOfOperationsInProgress == 1) {
            showDialogProgress()
        }
    }

    override fun onProgressEnded() {
        numberOfOperationsInProgress--
        if (numberOfOperationsInProgress == 0) {
            hideDialogProgress()
        }
    }

    /**
     * Returns true if the fragment is visible and either not detached or added; otherwise it is
     * enough that the activity exists and is not finishing.
     */
    override fun isScreenVisible(): Boolean {
            val hasFragment = (mFragment != null && mFragment!!.isVisible && (!mFragment!!.isDetached
                    || mFragment!!.isAdded))
            val hasActivity = (mActivity != null && !mActivity!!.isFinishing)
            return hasFragment || hasActivity
        }


    override fun updateStyle(type: Method) {
        this.type = type
    }

    protected fun showDialogProgress() {
        when (type) {
            GET -> showPopUpInsideFragment()
            POST, PUT, PATCH, DELETE -> showFullScreenDialog()
            else -> { }
        }
    }

    private fun showFullScreenDialog() {
        if (progressDialog == null) {
            createProgressDialog()
        }
        progressDialog?.show()
    }

    private fun showPopUpInsideFragment() {
        if (mActivity != null) {
            val inflater = mActivity!!
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With a fragment, the container is searched only in the fragment's view, so the
            // result is null while that view does not exist.
            mContainer = if (mFragment != null) {
                mFragment!!.view?.findViewById<View>(R.id.lay_screen_root) as ViewGroup?
            } else {
                mActivity!!
                        .findViewById<View>(R.id.lay_screen_root
                        ) as ViewGroup?
            }
            // If no container is found, nothing is added and the later hide has nothing to remove.
            if (mContainer != null) {
                // With attachToRoot false, inflate returns the loading view itself, which is kept
                // so that hidePopupInsideFragment removes exactly this view.
                mLoadingView = inflater.inflate(LAYOUT, mContainer, false)
                mContainer!!.addView(mLoadingView)
            }
        }
    }

    private fun createProgressDialog() {
        progressDialog = DialogProgress(mActivity as Context?, 0)
        // Back presses cannot dismiss the dialog, so only onProgressEnded removes it.
        progressDialog?.setCancelable(false)
    }

    private fun hideDialogProgress() {
        when (type) {
            GET -> hidePopupInsideFragment()
            POST, PUT, PATCH, DELETE -> hideFullScreenDialog()
            else -> { }
        }
    }

    private fun hidePopupInsideFragment() {
        if (mContainer != null) {
            mContainer!!.removeView(mLoadingView)
        }
    }

    private fun hideFullScreenDialog() {
        progressDialog?.dismiss()
    }

    companion object {
        private var LAYOUT = R.layout.progress_dialog
    }
}
