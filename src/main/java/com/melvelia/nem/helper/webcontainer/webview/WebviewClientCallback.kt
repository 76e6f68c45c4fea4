/*
 * Page start and finish events that WebViewActivity reports from its WebViewClient.
 */
package com.melvelia.nem.helper.webcontainer.webview

interface WebviewClientCallback {

    fun onPageStarted()
    fun onPageFinished()

}
