/*
 * Wraps the Android system DownloadManager in a lazily created singleton that enqueues downloads,
 * tracks them, and reports each outcome to listeners and as a notification. download builds the
 * criteria, and enqueueCriteria hands the request to the system and records it in two maps: system
 * id to URL, and URL to FileInfo. It also registers the completion and connectivity receivers
 * once. Completion broadcasts, connectivity loss and, on Android 7, a periodic cancellation poll
 * all read those maps, notify listeners and post a notification. The end paths then drop the entry
 * through clearDownload or the cancel methods, so the maps hold only downloads still in flight.
 */
package com.melvelia.nem.network.download

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.LongSparseArray

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.melvelia.nem.R
import com.melvelia.nem.application.MelveliaApp
import com.melvelia.nem.network.http.ConnectionChecker
import com.melvelia.nem.utils.Constant
import com.melvelia.nem.utils.XLogger

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class MelveliaDownloadManager private constructor() {

    /**
     * Created by the first retry and reused afterwards.
     */
    private var mHandler: DownloadHandler? = null
    /**
     * Created once, on Android O and later, the first time getBuilder runs.
     */
    private var mNotificationChannel: NotificationChannel? = null
    /**
     * Holds only the latest download subscription; each download call overwrites it, so cancelAll
     * can dispose only the most recent one.
     */
    private var mDisposableDownloadCreator: Disposable? = null

    /**
     * Keyed by download URL (several methods call it filePath); having a key here is what
     * isDownloading and isFilePathExist treat as in progress.
     */
    private val mMapUrlAndFileInfo: MutableMap<String, FileInfo> = HashMap()
    /**
     * Maps the id returned by DownloadManager.enqueue to the URL key of mMapUrlAndFileInfo; both
     * maps are filled together in addDownloadReferenceIdInToMaps and emptied together.
     */
    private val mMapIdAndUrl: LongSparseArray<String> = LongSparseArray()

    private val mDownloadManager: DownloadManager = MelveliaApp.getApp().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * A non-null, undisposed value means the Android 7 poll is running, which
     * registerReceiveIfNeeded checks before starting another.
     */
    private var mDisposableCheckingDownloadStatus: Disposable? = null
    /**
     * Set after the two receivers are registered and cleared after they are unregistered, so each
     * happens once per cycle.
     */
    private var mIsAlreadyRegisterBroadCast: Boolean = false

    private val mDownloadStatusHelper: DownloadStatusHelper

    /**
     * The id check drops broadcasts for ids this manager does not track, including -1 when the
     * extra is absent.
     */
    private val mDownloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val downloadReferenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (isDownloadIdExis(downloadReferenceId)) {
                notifyDownloadComplete(downloadReferenceId)
            }
        }
    }

    /**
     * On loss of connectivity every tracked download is failed. The loop walks a copy because
     * handleDownloadError ends in clearDownload, which removes entries from the live map.
     */
    private val mNetworkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ConnectionChecker.isOffline(context)) {
                for ((key) in HashMap(mMapUrlAndFileInfo)) {
                    handleDownloadError(key)
                }
            }
        }
    }

    init {
        mDownloadStatusHelper = DownloadStatusHelper(mDownloadManager)
    }

    /**
     * Completion path for a system id: it looks up the URL, queries the status and stores it on
     * the FileInfo. A success is reported only once the stored file exists, is readable and is
     * non-empty; otherwise it is rechecked later through the handler. A failure tells listeners
     * and posts an error notification, which also clears the entry. Ids with no tracked URL are
     * only logged.
     */
    internal fun notifyDownloadComplete(referenceId: Long) {
        val filePath = getFilePathById(referenceId)
        if (filePath != null && isFilePathExist(filePath)) {
            val downloadStatus = mDownloadStatusHelper.getDownloadStatus(referenceId)
            // Stored before branching so the listeners and both notification paths read this
            // status rather than an older one.
            mMapUrlAndFileInfo[filePath]?.downloadStatus = downloadStatus
            if (downloadStatus.isSuccess) {
                val fileStoredPath = mMapUrlAndFileInfo[filePath]!!.downloadStatus.fileStoredPath
                val file = File(fileStoredPath!!)
                // A successful status whose file is missing, unreadable or zero bytes is not
                // reported yet; the entry stays in the maps so the delayed retry can find it
                // again.
                if (file.exists() && file.canRead() && file.length() > 0L) {
                    notifyDownloadComplete(filePath)
                    showSuccessNotification(getDownloadInfo(referenceId))
                } else retryGetDownloadFile(referenceId)
            } else {
                notifyDownloadComplete(filePath)
                showErrorNotification(getDownloadInfo(referenceId))
            }
        } else {
            // Reached when the id maps to no URL or the URL is no longer in mMapUrlAndFileInfo,
            // for example after a cancel or a late retry.
            val message = "MelveliaDownloadManager: downloadUrl is null with referenceId:" + referenceId
            XLogger.e(Exception(message))
        }
    }

    /**
     * Only a pending retry of this id is removed, so retries of other downloads stay queued. Each
     * retry can schedule another, 500 ms apart, until the file check passes or the id leaves the
     * maps.
     */
    private fun retryGetDownloadFile(referenceId: Long) {
        if (mHandler == null) {
            mHandler = DownloadHandler(this)
        } else {
            mHandler!!.removeMessages(DownloadHandler.RETRY_TO_NOTIFY, referenceId)
        }
        // The message carries the boxed id; DownloadHandler passes it back to
        // notifyDownloadComplete(Long) after RETRY_DELAY milliseconds.
        mHandler?.sendMessageDelayed(mHandler!!.obtainMessage(DownloadHandler.RETRY_TO_NOTIFY, referenceId), RETRY_DELAY.toLong())
    }

    /**
     * Removes every system download and all tracking before unregistering, so nothing is left in
     * flight once the receivers stop listening.
     */
    fun logout() {
        cancelAll()
        unregisterReceiveIfNeeded()
    }

    /**
     * onDownloadStart fires at once. creator.create() is evaluated when Single.just is built, on
     * the calling thread; the scheduler settings only move delivery to the main thread.
     * onPutInQueue receives the new system id, the existing id for a URL already downloading, or
     * -1 on failure.
     */
    fun download(creator: DownloadCreater) {
        creator.callback?.onDownloadStart()
        mDisposableDownloadCreator = Single.just(creator.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DownloadCriteria>() {
                    override fun onSuccess(downloadCriteria: DownloadCriteria) {
                        creator.callback.onPutInQueue(enqueueCriteria(downloadCriteria))
                    }

                    override fun onError(e: Throwable) {
                        XLogger.e(e)
                    }
                })
    }

    /**
     * A null or empty list does nothing, and untracked ids are skipped. Cancelled downloads are
     * removed from both maps and from the system without any listener callback or notification.
     */
    fun cancelAllDownloading(referenceIds: List<Long>?) {
        if (referenceIds == null || referenceIds.isEmpty()) {
            return
        }
        val numberOfId = referenceIds.size
        for (i in 0 until numberOfId) {
            if (isDownloadIdExis(referenceIds[i])) {
                val filePath = mMapIdAndUrl[referenceIds[i]]
                mMapIdAndUrl.remove(referenceIds[i])
                mMapUrlAndFileInfo.remove(filePath)
                mDownloadManager.remove(referenceIds[i])
            }
        }
    }

    /**
     * Removes each tracked id from the system before clearing the maps, because keyAt reads the
     * map being cleared.
     */
    private fun cancelAll() {
        val numberOfId = mMapIdAndUrl.size()
        for (i in 0 until numberOfId) {
            mDownloadManager.remove(mMapIdAndUrl.keyAt(i))
        }
        mMapIdAndUrl.clear()
        mMapUrlAndFileInfo.clear()
        if (mDisposableDownloadCreator != null && !mDisposableDownloadCreator!!.isDisposed)
            mDisposableDownloadCreator?.dispose()
        if (mDisposableCheckingDownloadStatus != null && !mDisposableCheckingDownloadStatus!!.isDisposed)
            mDisposableCheckingDownloadStatus?.dispose()
    }

    /**
     * For a tracked URL, attaches the listener and reports onDownloadStart. Otherwise it reports
     * onDownloadIdle. The return value says which case applied.
     */
    fun updateListenerIfFileIsBeingDownloaded(filePath: String?, listener: DownloadListener): Boolean {
        return if (isFilePathExist(filePath)) {
            mMapUrlAndFileInfo[filePath]!!.setDownloadListener(listener)
            listener.onDownloadStart()
            true
        } else {
            listener.onDownloadIdle()
            false
        }
    }

    /**
     * The URL must be tracked, since info is dereferenced. Listeners hear onNetworkError, the
     * system download is removed, and the error notification clears both map entries.
     */
    private fun handleDownloadError(filePath: String) {
        val info = mMapUrlAndFileInfo[filePath]
        onNetworkError(info)
        mDownloadManager.remove(info!!.referenceDownloadId)
        showErrorNotification(info)
    }

    /**
     * Passes the stored status to each listener of the URL. It does nothing when the URL is
     * untracked or has no listeners, and leaves the entry in place for the notification step to
     * clear.
     */
    private fun notifyDownloadComplete(url: String) {
        val fileDownloadInfo = mMapUrlAndFileInfo[url]
        val downloadListeners = fileDownloadInfo?.downloadListeners
        if (downloadListeners == null || downloadListeners.isEmpty()) {
            return
        }
        for (listener in downloadListeners) listener.onDownloadComplete(fileDownloadInfo!!.downloadStatus)
    }

    /**
     * Returns null when the id is unknown, since the URL lookup then misses.
     */
    private fun getDownloadInfo(downloadId: Long): FileInfo? {
        val filePath = getFilePathById(downloadId)
        return mMapUrlAndFileInfo[filePath]
    }


    private fun getFilePathById(downloadId: Long): String? {
        return mMapIdAndUrl[downloadId]
    }


    /**
     * Removes each entry only if present, so calling it again for the same download does nothing.
     */
    private fun clearDownload(downloadId: Long, filePath: String) {
        if (isDownloadIdExis(downloadId)) {
            mMapIdAndUrl.remove(downloadId)
        }
        if (isFilePathExist(filePath)) {
            mMapUrlAndFileInfo.remove(filePath)
        }
    }

    /**
     * Ids of zero or below, including the -1 used for failed enqueues, never count as tracked.
     */
    private fun isDownloadIdExis(downloadId: Long): Boolean {
        return downloadId > 0 && getFilePathById(downloadId) != null
    }

    private fun isFilePathExist(filePath: String?): Boolean {
        return mMapUrlAndFileInfo.containsKey(filePath)
    }

    fun isDownloading(downloadUrl: String): Boolean {
        return isFilePathExist(downloadUrl)
    }

    /**
     * A URL already in flight returns its existing id without enqueuing again. If enqueue throws,
     * the listener gets a failed status and an error notification is posted for an untracked
     * FileInfo with id -1. When offline, the entry is recorded first because handleDownloadError
     * reads it from the map, and is then failed at once, returning -1.
     */
    private fun enqueueCriteria(downloadCriteria: DownloadCriteria): Long {
        val downloadUrl = downloadCriteria.downloadUrl
        if (isDownloading(downloadUrl)) {
            return mMapUrlAndFileInfo[downloadUrl]!!.referenceDownloadId
        }
        val downloadManagerRequest = downloadCriteria.downloadRequest
        val downloadReferenceId: Long
        try {
            downloadReferenceId = mDownloadManager.enqueue(downloadManagerRequest)
        } catch (exception: Exception) {
            logEnqueueException(exception, downloadCriteria)
            val downloadStatus = DownloadStatus("", "Enqueue to download manage fail", -1, false)
            downloadCriteria.listener.onDownloadComplete(downloadStatus)
            val fileInfo = newDownloadInfo(downloadCriteria, -1)
            fileInfo.downloadStatus = downloadStatus
            showErrorNotification(fileInfo)
            return -1
        }
        addDownloadReferenceIdInToMaps(downloadCriteria, downloadReferenceId)
        if (ConnectionChecker.isConnectedToNetwork(MelveliaApp.getApp())) {
            registerReceiveIfNeeded()
        } else {
            handleDownloadError(downloadUrl)
            return -1
        }
        return downloadReferenceId
    }

    /**
     * A null exception message becomes an empty string; the request URL, name, description and
     * external storage state are appended as JSON.
     */
    private fun logEnqueueException(exception: Exception, downloadCriteria: DownloadCriteria) {
        val exceptionMessage = if (exception.message != null) exception.message else ""
        val errorMessageBuilder = StringBuilder(exceptionMessage!!)
        val request = mapOf(
                "URI" to downloadCriteria.downloadUrl,
                "FileName" to downloadCriteria.fileName,
                "Description" to downloadCriteria.description,
                "External status" to Environment.getExternalStorageState(),
                "Is Sdcard" to Environment.isExternalStorageRemovable()
        )
        errorMessageBuilder.append(" Request: ").append(Gson().toJson(request))
        XLogger.e(Exception(errorMessageBuilder.toString(), exception))
    }

    private fun addDownloadReferenceIdInToMaps(downloadCriteria: DownloadCriteria, downloadReferenceId: Long) {
        mMapIdAndUrl.append(downloadReferenceId, downloadCriteria.downloadUrl)
        val fileDownloadInfo = newDownloadInfo(downloadCriteria, downloadReferenceId)
        mMapUrlAndFileInfo[downloadCriteria.downloadUrl] = fileDownloadInfo
    }


    /**
     * Registers the receivers at most once. Only on API 24 exactly does it start the cancellation
     * poll, and only if one is not already running.
     */
    private fun registerReceiveIfNeeded() {
        if (!mIsAlreadyRegisterBroadCast) {
            registerBroadcastReceive()
            mIsAlreadyRegisterBroadCast = true
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            if (mDisposableCheckingDownloadStatus != null && !mDisposableCheckingDownloadStatus!!.isDisposed)
                return
            updateDownloadStatusOnAndroid7()
        }
    }

    /**
     * Every configured number of seconds, collects the FileInfo of each tracked id that
     * DownloadStatusHelper reports as canceled. On the main thread it removes those downloads from
     * the system and the maps and tells listeners onNetworkError. The poll disposes itself once no
     * ids remain, so a later enqueue on Android 7 starts a fresh one.
     */
    private fun updateDownloadStatusOnAndroid7() {
        mDisposableCheckingDownloadStatus = Observable.interval(Constant.INTERVAL_CHECKING_DOWNLOAD_ON_ANDROID_7_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .flatMap(object : Function<Long, Observable<ArrayList<FileInfo>>> {
                    override fun apply(aLong: Long): Observable<ArrayList<FileInfo>> {
                        val listInfoCanceled = ArrayList<FileInfo>()
                        var fileInfo: FileInfo?
                        val counter = mMapIdAndUrl.size()
                        for (i in 0 until counter) {
                            if (mDownloadStatusHelper.isDownloadCanceled(mMapIdAndUrl.keyAt(i))) {
                                fileInfo = mMapUrlAndFileInfo[mMapIdAndUrl.valueAt(i)]
                                if (fileInfo != null) {
                                    listInfoCanceled.add(fileInfo)
                                }
                            }
                        }
                        return Observable.just(listInfoCanceled)
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ArrayList<FileInfo>>() {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(fileInfos: ArrayList<FileInfo>) {
                        if (!fileInfos.isEmpty()) {
                            for (fileInfo in fileInfos) {
                                mDownloadManager.remove(fileInfo.referenceDownloadId)
                                // The FileInfo is already in hand, so clearing the maps before
                                // notifying listeners does not lose it.
                                clearDownload(fileInfo.referenceDownloadId, fileInfo.fileUrl!!)
                                onNetworkError(fileInfo)
                            }
                        }

                        // Stops polling when nothing is tracked; setting null lets
                        // registerReceiveIfNeeded start a new poll.
                        if (mMapIdAndUrl.size() == 0) {
                            mDisposableCheckingDownloadStatus?.dispose()
                            mDisposableCheckingDownloadStatus = null
                        }
                    }
                })
    }


    /**
     * Unregisters the receivers only if they are registered, which avoids an error from
     * unregistering an unknown receiver.
     */
    private fun unregisterReceiveIfNeeded() {
        if (mIsAlreadyRegisterBroadCast) {
            MelveliaApp.getApp().unregisterReceiver(mDownloadReceiver)
            MelveliaApp.getApp().unregisterReceiver(mNetworkReceiver)
            mIsAlreadyRegisterBroadCast = false
        }
        if (mDisposableCheckingDownloadStatus != null && !mDisposableCheckingDownloadStatus!!.isDisposed) {
            mDisposableDownloadCreator!!.dispose()
        }
    }

    private fun registerBroadcastReceive() {
        registerDownloadReceiver()
        registerNetworkReceiver()
    }

    private fun registerDownloadReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        MelveliaApp.getApp().registerReceiver(mDownloadReceiver, filter)
    }

    private fun registerNetworkReceiver() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        MelveliaApp.getApp().registerReceiver(mNetworkReceiver, filter)
    }

    /**
     * Records the URL and stored path in the downloaded-file cache and attaches the open action.
     * The first listener decides whether the notification is posted. The entry is cleared either
     * way, and the first listener is read without a size check.
     */
    private fun showSuccessNotification(info: FileInfo?) {
        if (info != null) {
            val notificationManager = MelveliaApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mBuilder = getBuilder(info)
            updateDataStorage(info)
            addOpenActionForBuilder(info, mBuilder)
            if (info.downloadListeners[0].showCompleteNotification()) {
                notificationManager.notify(NotificationID.getID(), mBuilder.build())
            }
            clearDownload(info.referenceDownloadId, info.fileUrl!!)
        }
    }

    /**
     * Replaces the builder's default completed text with the failure text, posts it and clears the
     * entry.
     */
    private fun showErrorNotification(info: FileInfo?) {
        if (info != null) {
            val notificationManager = MelveliaApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mBuilder = getBuilder(info)
            mBuilder.setContentText(MelveliaApp.getApp().getString(R.string.download_failed))
            notificationManager.notify(NotificationID.getID(), mBuilder.build())
            clearDownload(info.referenceDownloadId, info.fileUrl!!)
        }
    }

    /**
     * Exposes the stored file through the FileProvider authority as a PDF view intent. Each
     * activity that can handle it is granted URI permission so the chosen viewer can open the file
     * from the notification.
     */
    private fun addOpenActionForBuilder(info: FileInfo, mBuilder: NotificationCompat.Builder) {
        var pendingIntent: PendingIntent? = null
        val intent = Intent(Intent.ACTION_VIEW)
        val context = MelveliaApp.getApp()
        val file = File(info.downloadStatus.fileStoredPath!!)
        val uri = FileProvider.getUriForFile(context, "com.melvelia.nem.provider", file)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        val packageManager = MelveliaApp.getApp().packageManager
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in list) {
            val packageName = resolveInfo.activityInfo.packageName
            MelveliaApp.getApp().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        pendingIntent = PendingIntent.getActivity(MelveliaApp.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        mBuilder.setContentIntent(pendingIntent)
                .setContentText(MelveliaApp.getApp().getString(R.string.download_completed))
    }

    /**
     * Creates the channel on first use on Android O and later; the builder's id must match the
     * channel's. The default text is the completed text, and the error path overrides it. Accent
     * color is set only on Lollipop and later.
     */
    private fun getBuilder(info: FileInfo): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationChannel == null) {
                mNotificationChannel = NotificationChannel("melvelia_download_chanel_id", "melvelia_download_chanel", NotificationManager.IMPORTANCE_HIGH)
                mNotificationChannel!!.description = "download"
                mNotificationChannel!!.enableVibration(true)
                val notificationManager = MelveliaApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mNotificationChannel!!)
            }
        }

        val mBuilder = NotificationCompat.Builder(MelveliaApp.getApp(), "melvelia_download_chanel_id")
                .setSmallIcon(R.mipmap.ic_app_notification)
                .setContentTitle(info.fileName)
                .setAutoCancel(true)
                .setContentText(MelveliaApp.getApp().getString(R.string.download_completed))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
        if (isSubsequentOfLollipop()) {
            mBuilder.setColor(ResourcesCompat.getColor(MelveliaApp.getApp().resources, R.color.colorPrimary, null))
        }
        return mBuilder
    }

    /**
     * Reads the cached URL-to-path map, adds this download and writes the whole map back; a URL
     * downloaded again overwrites its older path.
     */
    private fun updateDataStorage(info: FileInfo) {
        val sharePrefStorage = ListDownloadedFileCacheImpl(MelveliaApp.getApp())
        val mapFileDownloaded = sharePrefStorage.listDownloadedFile as HashMap<String, String>
        mapFileDownloaded[info.fileUrl!!] = info.downloadStatus.fileStoredPath!!
        sharePrefStorage.saveDownloadedFile(mapFileDownloaded)
    }


    /**
     * Holds the manager weakly so queued retry messages do not keep it alive. The no-argument
     * Handler binds to the creating thread's looper, here the thread that first runs
     * retryGetDownloadFile.
     */
    class DownloadHandler(melveliaDownloadManager: MelveliaDownloadManager) : Handler() {
        private val melveliaDownloadManagerWeakReference: WeakReference<MelveliaDownloadManager>

        init {
            melveliaDownloadManagerWeakReference = WeakReference(melveliaDownloadManager)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // If the manager has been collected, the retry is dropped.
                RETRY_TO_NOTIFY -> if (melveliaDownloadManagerWeakReference.get() != null) melveliaDownloadManagerWeakReference.get()!!.notifyDownloadComplete(msg.obj as Long)
                else -> //do nothing
                    Unit
            }
        }

        companion object {
            const val RETRY_TO_NOTIFY = 1

        }
    }

    companion object {

        private var downloadService: MelveliaDownloadManager? = null

        /**
         * Creates the manager on first access; destroy drops it, so the next access builds a new
         * one with empty maps.
         */
        val instance: MelveliaDownloadManager
            get() {
                if (downloadService == null) {
                    downloadService = MelveliaDownloadManager()
                }
                return downloadService!!
            }

        fun destroy() {
            downloadService = null
        }

        /**
         * Does nothing for a null FileInfo or one without listeners.
         */
        private fun onNetworkError(fileDownloadInfo: FileInfo?) {
            val downloadListeners = fileDownloadInfo?.downloadListeners
            if (downloadListeners == null || downloadListeners.isEmpty()) {
                return
            }
            for (listener in downloadListeners) listener.onNetworkError()
        }

        /**
         * The returned FileInfo carries the listener, URL, name and id; its status is filled later
         * by notifyDownloadComplete or the enqueue failure path.
         */
        private fun newDownloadInfo(downloadCriteria: DownloadCriteria, downloadReferenceId: Long): FileInfo {
            val fileDownloadInfo = FileInfo()
            fileDownloadInfo.setDownloadListener(downloadCriteria.listener)
            fileDownloadInfo.fileUrl = downloadCriteria.downloadUrl
            fileDownloadInfo.fileName = downloadCriteria.fileName
            fileDownloadInfo.referenceDownloadId = downloadReferenceId
            return fileDownloadInfo
        }


        /**
         * Milliseconds between file checks in retryGetDownloadFile.
         */
        const val RETRY_DELAY = 500

        private fun isSubsequentOfLollipop(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        }
    }
}
