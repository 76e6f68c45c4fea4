/*
 * Hosts a WebView screen whose clients route navigation: provider links under /nem/ become
 * activity results or close the screen, non-web schemes go to external apps, and other web links
 * load in place. Each page start also launches a background HEAD check, and if the page turns out
 * to be a PDF it is downloaded silently or opened from local storage, and the screen closes. Page
 * start and finish go through the WebviewClientCallback methods, which drive a progress dialog and
 * the onPageLoaded hook. Subclasses supply the content through loadData, which onCreate calls only
 * after the WebView and its clients are configured.
 */
package com.melvelia.nem.helper.webcontainer.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.os.NetworkOnMainThreadException
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.BindView
import com.melvelia.nem.BuildConfig
import com.melvelia.nem.R
import com.melvelia.nem.application.MelveliaApp
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.network.download.DownloadListener
import com.melvelia.nem.network.download.DownloadStatus
import com.melvelia.nem.network.download.FileUtils
import com.melvelia.nem.network.download.MelveliaDownloadManager
import com.melvelia.nem.network.download.SilentDownloadAdapter
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.DialogProgressNotifierSimpler
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.usecase.ProgressNotifier
import com.melvelia.nem.utils.Constant
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.validation.PatternUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
open class WebViewActivity : AbsActivity(), WebviewClientCallback {

    companion object {
        /**
         * The four constants are the arguments of the error event sent when a tel: link finds no
         * dialer app.
         */
        private const val FIREBASE_WEBVIEW_ID = "WebViewActivity"
        private const val FIREBASE_WEBVIEW_NAME = "WebViewActivity"
        private const val FIREBASE_WEBVIEW_CONTENT_TYPE = "Webview extra actions"
        private const val FIREBASE_WEBVIEW_NO_PHONE_APP_ERR = "No calling Application on device"
    }

    @BindView(R.id.lay_screen_root)
    lateinit var mRoot: LinearLayout

    var mWebView: WebView? = null
    private var mDialogProgress: ProgressNotifier? = null
    private var mHeaderVerificationDisposable: Disposable? = null
    /**
     * Result of getTypeOfUrl; only PDF triggers a download.
     */
    enum class ApplicationType {PDF, OTHER}
    /**
     * Holds the URL of the last page that finished loading, which the consumption redirect sends
     * back instead of the clicked link.
     */
    var landingPageUrl:String? = null

    private val mWebViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url ?: return

            // Every page start, redirects included, begins a new PDF check that cancels the
            // previous one.
            verifyUrl(url!!)

            when {
                // A page that starts loading under /nem/ on one of the provider hosts closes the
                // screen without setting a result.
                isNemAppUrl(url!!) -> {
                    finish()
                }
                else -> {
                    onPageStarted()
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            landingPageUrl = url
            onPageFinished()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Only a development endpoint skips the certificate check
            if (BuildConfig.FLAVOR.startsWith("DEV", ignoreCase = true)) {
                handler?.proceed()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }

        // Returning true consumes the navigation and returning false lets the WebView load the URL
        // itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url ?: return false
            when {

                url.startsWith("tel:") -> {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse(url)
                    }
                    // If no exported dialer activity resolves, the event is logged and control
                    // falls through to the second when, where a tel: URL matches no provider
                    // pattern and returns false.
                    if (intent.resolveActivityInfo(packageManager, intent.flags)?.exported == true) {
                        startActivity(intent)
                        return true
                    }

                    mTrackerHelper.sendErrorEvent(FIREBASE_WEBVIEW_ID, FIREBASE_WEBVIEW_NAME, FIREBASE_WEBVIEW_CONTENT_TYPE, FIREBASE_WEBVIEW_NO_PHONE_APP_ERR)
                }

                // Web URLs fall through to the provider checks below.
                URLUtil.isNetworkUrl(url) -> Unit

                else -> {
                    // Any other scheme is handed to an external app and always consumed, even when
                    // no app can handle it, so the WebView never tries to load it.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    if (intent.resolveActivityInfo(packageManager, intent.flags)?.exported == true) {
                        startActivity(intent)
                    }
                    return true
                }
            }

            when {
                isNeedToRedirectToAttachmentScreen(url) -> {
                    hideKeyboardThenFinish(Constant.WEBVIEW_REDIRECT_ATTACHMENT, url)
                    return true
                }
                isNeedToRedirectToMigrationScreen(url) -> {
                    hideKeyboardThenFinish(Constant.WEBVIEW_REDIRECT_MIGRATION, url)
                    return true
                }

                isNeedToRedirectToConsumption(url)->{
                    // Sends the last finished page URL, or an empty string that backToNem leaves
                    // out of the result.
                    hideKeyboardThenFinish(Constant.WEBVIEW_REDIRECT_MVNO_CONSUMPTION, landingPageUrl?:"")
                    return true
                }
                isContactUsLink(url) -> {
                    hideKeyboardThenFinish(Constant.WEBVIEW_REDIRECT_CONTACT_US)
                    return true
                }

                isNemAppUrl(url) -> {
                    hideKeyboardFromWebview()
                    finish()
                    return true
                }

                else -> {
                    return false
                }
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            onReceiveTitle(title, view)
        }

        // Opens the link under the touch point, taken from the hit test, in an external app.
        // Returning false tells the WebView that no new window was created, so the page stays
        // where it is.
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {

            val href = view?.hitTestResult?.extra
            href?.let {
                val anchorTagIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                if (anchorTagIntent.resolveActivityInfo(packageManager, anchorTagIntent.flags)?.exported == true) {
                    startActivity(anchorTagIntent)
                }
            }
            return false
        }
    }

    private fun hideKeyboardThenFinish(redirectTo: Int, extraStringData: String = "") {
        hideKeyboardFromWebview()
        backToNem(redirectTo, extraStringData)
    }

    /**
     * Returns RESULT_OK with the REDIRECT_TO code and adds PRODUCT_INFO only when the extra string
     * is not blank. For example, the contact-us redirect passes the default "" and therefore
     * carries no PRODUCT_INFO.
     */
    private fun backToNem(redirectTo: Int, extraStringData: String) {
        val data = Intent()
        data.putExtra("REDIRECT_TO", redirectTo)
        if (extraStringData.isNotBlank())
            data.putExtra("PRODUCT_INFO", extraStringData)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun hideKeyboardFromWebview() {
        KeyboardController(this).hideKeyboard(mWebView)
    }

    /**
     * Each matcher accepts only the five provider origins listed in its pattern, followed by the
     * path shown. The \w+ group is one path segment made of word characters.
     */
    private fun isNeedToRedirectToAttachmentScreen(url: String) = PatternUtil.patternIsMatched(url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem/products/mobile/attachables/(\\w+)$")
    private fun isNeedToRedirectToMigrationScreen(url: String) = PatternUtil.patternIsMatched(url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem/products/mobile/line/(\\w+)(/offer-detail/change-offer)$")
    private fun isNemAppUrl(url: String) = PatternUtil.patternIsMatched(url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem/(.*)$")
    private fun isContactUsLink(url: String) = PatternUtil.patternIsMatched(url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem/contact-us$")
    private fun isNeedToRedirectToConsumption(url: String) = PatternUtil.patternIsMatched(url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem/products/mobile/line/(\\w+)(/consumption)$")
    /**
     * The path group is optional, so a bare provider origin also matches. This decides whether the
     * HEAD check carries the bearer token.
     */
    private fun isProviderUrl(url: String) = PatternUtil.patternIsMatched(url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)(/.*)?$")

    override fun onPageStarted() {
        mDialogProgress?.onProgressStarted()
        onPageStartLoading()
    }

    override fun onPageFinished() {
        mDialogProgress?.onProgressEnded()
        // onPageLoaded runs only once the bound root view has been assigned, so page events that
        // arrive before binding are not passed to subclasses.
        if (::mRoot.isInitialized)
            onPageLoaded()
    }

    protected fun onPageStartLoading() {

    }

    protected open fun onPageLoaded() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * init webview
         */
        setAutoRotationOnTab()

        // If the layout has no R.id.webview view, mWebView stays null and every later ?. call on
        // it does nothing.
        mWebView = findViewById(R.id.webview)
        mDialogProgress = DialogProgressNotifierSimpler(this)
        mWebView?.apply {
            webChromeClient = mWebChromeClient
            webViewClient = mWebViewClient
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                setBuiltInZoomControls(true)
                javaScriptEnabled = true
                setAppCacheEnabled(true)
                setAppCachePath("")
                databaseEnabled = true
                domStorageEnabled = true
                // Multiple-window support makes the WebView ask onCreateWindow for target=_blank
                // and window.open links, which are then sent to external apps.
                setSupportMultipleWindows(true)
            }

        }

        // Called last so that a subclass loading a URL already has the clients and settings in
        // place.
        loadData()
    }

    protected open fun onReceiveTitle(title: String?, view: WebView?) {
        setTitle(title)
        // The subtitle shows the URL of the page that reported the title.
        supportActionBar?.subtitle = view?.url
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending PDF check so that its result cannot start a download or finish the
        // activity after destruction.
        mHeaderVerificationDisposable?.apply { if (!isDisposed) dispose() }
    }

    override fun onBackPressed() {
        hideKeyboardFromWebview()
        // On either boutique sync result page, back returns the consumption redirect with the
        // current URL as extra before the default back handling runs.
        if (PatternUtil.patternIsMatched(mWebView?.url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem-api/boutique/syncOK$") ||
                PatternUtil.patternIsMatched(mWebView?.url, "^(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|http://client.test.provider.example|https://client.dev.provider.example)/nem-api/boutique/syncKO$"))
            hideKeyboardThenFinish(Constant.WEBVIEW_REDIRECT_MVNO_CONSUMPTION, mWebView?.url
                    ?:"")
        super.onBackPressed()
    }

    /**
     *  Checks in the background whether the url serves a PDF and, if so, downloads it.
     */
    private fun verifyUrl(url: String) {
        // Only the most recent page's check may trigger a download. The HEAD request runs on the
        // IO scheduler and its result is handled on the main thread, and errors are ignored.
        mHeaderVerificationDisposable?.apply { if (!isDisposed) dispose() }
        mHeaderVerificationDisposable = Observable.fromCallable { getTypeOfUrl(url) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applicationType -> if (applicationType == ApplicationType.PDF) downloadPdf(url) }, { })
    }

    /**
     * If the PDF is not exist in the sdcard, start download silently in the background.
     * Otherwise view the PDF via PDF viewer.
     */
    private fun downloadPdf(url: String) {
        if (!FileUtils.isDownloadingFileExistInSdcard(url, this)) {

            // No download is queued when the file already exists locally.
            val downloadCreator = DirectLinkPdfDownloadCreatorImpl(url, null)

            downloadCreator.registerCallback(object : DownloadListener {

                override fun onPutInQueue(referentId: Long) {}

                override fun onDownloadStart() {
                    finish()
                    // The toast uses the application context because the activity has just been
                    // finished.
                    Toast.makeText(MelveliaApp.getApp(), getString(R.string.txt_start_downloading_pdf_from_webview), Toast.LENGTH_LONG).show()
                }

                override fun onDownloadComplete(downloadStatus: DownloadStatus) {}

                override fun onDownloadIdle() {}

                override fun onNetworkError() {
                    finish()
                }

                override fun showCompleteNotification(): Boolean {
                    return true
                }
            })

            // The activity is passed both as context and as a third argument whose role is defined
            // by SilentDownloadAdapter.
            SilentDownloadAdapter(this, downloadCreator, this).download()

        } else {
            // A file that is still being downloaded only gets a toast, and a completed file is
            // opened in a PDF viewer. The screen closes in both cases.
            if (MelveliaDownloadManager.instance.isDownloading(url)) {
                Toast.makeText(MelveliaApp.getApp(), getString(R.string.txt_start_downloading_pdf_from_webview), Toast.LENGTH_LONG).show()
            } else {
                val fileLocation = FileUtils.getDownloadedFilePath(url, this)
                FileUtils.openPDFFile(this, fileLocation)
            }
            finish()
        }
    }

    /**
     * Request to check the header if it's a PDF.
     */
    private fun getTypeOfUrl(urlStr: String): ApplicationType {
        // A URL ending in .pdf, such as one ending in bill.pdf, counts as a PDF without any
        // network request.
        if (urlStr.endsWith(".pdf"))
            return ApplicationType.PDF

        try {
            val url = URL(urlStr)
            val conn = url.openConnection() as HttpURLConnection
            // The stored bearer token goes only to provider hosts, never to third-party URLs.
            if (isProviderUrl(urlStr)) {
                val token = AuthRepository.getInstance().token
                conn.setRequestProperty("Authorization", "Bearer $token")
            }
            conn.requestMethod = "HEAD"
            // Redirects are not followed, so the Content-Type of a 3xx response itself is what
            // gets compared.
            conn.instanceFollowRedirects = false
            conn.connect()
            val contentType = conn.getHeaderField("Content-Type")
            // The header must equal application/pdf exactly, apart from case. For example,
            // "application/pdf; charset=binary" yields OTHER.
            return if (!StringUtil.isNullOrEmpty(contentType) && contentType.equals(APPLICATION_PDF, ignoreCase = true)) ApplicationType.PDF else ApplicationType.OTHER
        } catch (exception: IOException) {
            // Network failures are treated as a non-PDF page, so the page keeps loading normally.
            return ApplicationType.OTHER
        } catch (e: NetworkOnMainThreadException) {
            return ApplicationType.OTHER
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun getScreenName(): String {
        return "TRUNK_WebView"
    }

    /**
     * Hook for subclasses to load content. The base activity loads nothing, so the WebView stays
     * empty.
     */
    protected open fun loadData() {}

}
