/*
 * Shows the same popup or full-screen loading indicator as a counting notifier, but keeps only a
 * boolean isShowing instead of a count. A start does nothing while something is shown, and every
 * end hides the indicator at once, so with overlapping operations the first end removes it.
 * isShowing becomes true only after a view or dialog was actually displayed, and any hide resets
 * it to false.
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
 * Class that implements ProgressNotifier interface by showing a dialog progress in UI. Depending on the request type displayed progress will
 * be a popup or full screen dialog.
 */
class DialogProgressNotifierSimpler : ProgressNotifier {
    /**
     * This is public, so callers can read or overwrite it; onProgressStarted skips showing while
     * it is true.
     */
    var isShowing = false
    private var type = GET
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null
    private var progressDialog: DialogProgress? = null
    private var mContainer: ViewGroup? = null
    private var mLoadingView: View? = null
    private val LAYOUT = R.layout.progress_dialog

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor(fragment: Fragment) {
        mFragment = fragment
        mActivity = fragment.activity
    }

    override fun onProgressStarted() {
        if (!isShowing) {
            showDialogProgress()
        }
    }

    override fun onProgressEnded() {
        // No count is kept, so every call hides the indicator, even if other operations are still
        // running.
        hideDialogProgress()
    }

    override fun isScreenVisible(): Boolean {
            if (mFragment != null) {
                // The fragment's visibility is not checked here: a fragment that is added or not
                // detached counts as visible.
                if (!mFragment!!.isDetached || mFragment!!.isAdded) {
                    return true
                }
            }
            return if (mActivity != null) {
                !mActivity!!.isFinishing
            } else false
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
        progressDialog!!.show()
        isShowing = true
    }

    private fun showPopUpInsideFragment() {
        if (mActivity != null) {
            val inflater = mActivity!!
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mContainer = if (mFragment != null) {
                // This needs the fragment's view to exist, because view!! throws while it is null.
                mFragment!!.view!!.findViewById<View>(R.id.lay_screen_root) as ViewGroup?
            } else {
                mActivity!!
                        .findViewById<View>(R.id.lay_screen_root
                        ) as ViewGroup?
            }
            if (mContainer != null) {
                mLoadingView = inflater.inflate(LAYOUT, mContainer, false)
                mContainer!!.addView(mLoadingView)
                // This is set only when a container was found, so a later start tries again if no
                // container was found.
                isShowing = true
            }
        }
    }

    private fun createProgressDialog() {
        progressDialog = DialogProgress(mActivity as Context?, 0)
        progressDialog!!.setCancelable(false)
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
        // This is reset even when nothing was added, so the next start can show again.
        isShowing = false
    }

    private fun hideFullScreenDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        // This is reset whether or not a dialog existed to dismiss.
        isShowing = false
    }

}
