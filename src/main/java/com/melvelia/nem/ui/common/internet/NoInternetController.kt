/*
 * Shows a no-connection layout inside a screen's lay_screen_root container and lets the user retry
 * once the network is back. attachToCurrentScreen inflates the layout into the container and then
 * wires its fnc_retry button; the listener has to come second because the button is looked up in
 * the inflated view. A retry click checks connectivity using the container's context. Only when
 * connected does it remove the layout and pass the failed use case class back to the fragment or
 * activity through RetryUseCaseCallback.
 */
package com.melvelia.nem.ui.common.internet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvelia.nem.R
import com.melvelia.nem.network.http.ConnectionChecker
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.fragment.AbsFragment

class NoInternetController private constructor(
    private val failedUseCaseClass: Class<*>,
    private val retryConnection: RetryUseCaseCallback,
    private val noInternetLayoutContainer: ViewGroup?
) {
    private var noInternetView: View? = null

    /**
     * If the fragment's view does not exist yet, the container is null.
     */
    constructor(failedUseCaseClass: Class<*>, absFragment: AbsFragment) : this(
        failedUseCaseClass = failedUseCaseClass,
        retryConnection = absFragment,
        noInternetLayoutContainer = absFragment.view?.findViewById(R.id.lay_screen_root)
    )

    constructor(failedUseCaseClass: Class<*>, absActivity: AbsActivity) : this(
        failedUseCaseClass = failedUseCaseClass,
        retryConnection = absActivity,
        noInternetLayoutContainer = absActivity.findViewById<ViewGroup>(R.id.lay_screen_root)
    )

    /**
     * True when lay_screen_root was found, so the layout has a place to attach.
     */
    val isHavingNestedView: Boolean
        get() = noInternetLayoutContainer != null

    fun attachToCurrentScreen() {
        attachNoInternetConnectionLayout()
        setRefreshListener()
    }

    private fun setRefreshListener() {
        noInternetView?.findViewById<View>(R.id.fnc_retry)!!.setOnClickListener { checkInternetConnection() }
    }

    /**
     * While still offline the click does nothing and the layout stays on screen.
     */
    private fun checkInternetConnection() {
        if (ConnectionChecker.isConnectedToNetwork(noInternetLayoutContainer?.context)) {
            removeNoInternetView()
            retryConnection.retryUseCase(failedUseCaseClass)
        }
    }

    private fun removeNoInternetView() {
        noInternetLayoutContainer?.removeView(noInternetView)
    }

    private fun attachNoInternetConnectionLayout() {
        noInternetView =
            LayoutInflater.from(noInternetLayoutContainer?.context).inflate(R.layout.no_internet, noInternetLayoutContainer, false)
        noInternetLayoutContainer?.addView(noInternetView)
    }
}
