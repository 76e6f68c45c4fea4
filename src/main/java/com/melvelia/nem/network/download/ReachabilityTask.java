/*
 * Checks on a background thread whether a URL answers with HTTP 200, first requiring an active,
 * connected network. doInBackground ignores its arguments and probes the host passed to the
 * constructor. The answer becomes the task's Boolean result.
 */
package com.melvelia.nem.network.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melvelia.nem.utils.XLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ReachabilityTask extends AsyncTask<String, Void, Boolean> {
    private Context context;
    private String host;

    public ReachabilityTask(Context context, String host) {
        this.context = context;
        this.host = host;
    }

    /**
     * The arguments passed to execute are not read; the host from the constructor is probed
     * instead.
     */
    protected Boolean doInBackground(String... param) {
        return isURLReachable(context, host);
    }

    private static boolean isURLReachable(Context context, String url) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, or one that is not connected, the check returns false without
        // opening a connection.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            HttpURLConnection urlConn = null;
            try {
                URL urlServer = new URL(url);
                urlConn = (HttpURLConnection) urlServer.openConnection();
                // Only the connect phase is capped at 5000 ms. Reading the response code uses the
                // connection's default read timeout.
                urlConn.setConnectTimeout(1000 * 5);
                urlConn.connect();
                // Any other code, such as 204 or 404, counts as unreachable.
                if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return true;
                } else {
                    return false;

                }
            } catch (MalformedURLException e1) {
                XLogger.e(e1);
                return false;
            } catch (IOException e) {
                XLogger.e(e);
                return false;
            } finally {
                // The finally block releases the connection on every path, including the early
                // returns above.
                if (urlConn != null) {
                    urlConn.disconnect();
                }
            }
        }
        return false;
    }
}
