/*
 * Shared intent extra keys and the MIME type that getTypeOfUrl compares against.
 */
package com.melvelia.nem.helper.webcontainer.webview

const val EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL"
const val EXTRA_DATA = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_DATA"
const val APPLICATION_PDF = "application/pdf"
