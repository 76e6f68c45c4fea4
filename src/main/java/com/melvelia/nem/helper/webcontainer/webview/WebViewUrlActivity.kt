/*
 * Loads the URL from the EXTRA_URL intent extra, using the "title" extra as a fixed title when
 * present and the page title otherwise.
 */
package com.melvelia.nem.helper.webcontainer.webview

import android.webkit.WebView

class WebViewUrlActivity : WebViewActivity() {

    override fun loadData() {
        super.loadData()
        val url = intent.getStringExtra(EXTRA_URL)
        mWebView?.loadUrl(url)
        // With no title extra, the URL is shown until the page reports its own title.
        setTitle(if (getTitleExtra().isNullOrBlank()) url else getTitleExtra())
        setNavigarionIconAsUp()
    }

    override fun onReceiveTitle(title: String?, view: WebView?) {
        // A non-blank title extra blocks the title and subtitle updates from the page.
        if (getTitleExtra().isNullOrBlank()) {
            super.onReceiveTitle(title, view)
        }
    }

    private fun getTitleExtra() = intent.getStringExtra("title")
}
