/*
 * Answers connectivity questions from the network the system reports as active. Each check
 * resolves the connectivity service through connectivityManager, and a missing manager or no
 * active network both read as not connected; isOffline is simply the negation of
 * isConnectedToNetwork.
 */
package com.melvelia.nem.network.http

import android.content.Context
import android.net.ConnectivityManager

/**
 * Reads the active network from ConnectivityManager. A null context counts as no connection.
 */
class ConnectionChecker {

    companion object {

        fun isConnectedToNetwork(context: Context?): Boolean {
            val networkInfo = connectivityManager(context)?.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        fun isConnectedViaWifi(context: Context?): Boolean {
            val networkInfo = connectivityManager(context)?.activeNetworkInfo
            // False when Wi-Fi is up but another network is the active one.
            return networkInfo != null && networkInfo.isConnected &&
                    networkInfo.type == ConnectivityManager.TYPE_WIFI
        }

        fun isOffline(context: Context?): Boolean {
            return !isConnectedToNetwork(context)
        }

        private fun connectivityManager(context: Context?): ConnectivityManager? {
            return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        }
    }
}
