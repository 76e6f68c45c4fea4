/*
 * Starts a file download through MelveliaDownloadManager once write-storage permission is
 * available, and skips it when the file is already on storage. download() first looks for an
 * existing file and reports it straight to the creater's callback. Otherwise it asks
 * PermissionUtil, passing itself as the waiting item, so onWriteToSdcardPermissionAvailable can
 * start the download later.
 */
package com.melvelia.nem.network.download

import android.content.Context

import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.IWaitingForPermissionItem
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.utils.PermissionUtil

/**
 * generic support class to download file
 */
class SilentDownloadAdapter(
        var applicationContext: Context,
        var downloadCreater: DownloadCreater,
        var fragment: AbsFragment?, var absActivity: AbsActivity?) : IWaitingForPermissionItem {

    var mMelveliaDownloadManager: MelveliaDownloadManager = MelveliaDownloadManager.instance

    /**
     * Each secondary constructor sets exactly one of fragment or absActivity, which
     * checkPermission uses to choose the permission host.
     */
    constructor(applicationContext: Context, downloadCreater: DownloadCreater, fragment: AbsFragment)
            :
            this(applicationContext, downloadCreater, fragment, null)

    constructor(applicationContext: Context, downloadCreater: DownloadCreater, absActivity: AbsActivity)
            :
            this(applicationContext, downloadCreater, null, absActivity)

    override fun onWriteToSdcardPermissionAvailable() {
        mMelveliaDownloadManager.download(downloadCreater)
    }

    /**
     * download file
     */
    fun download() {

        // if the file is downloaded before
        if (FileUtils.isDownloadingFileExistInSdcard(downloadCreater.getDownloadUrl(), applicationContext)) {
            // For an existing file, a successful status with its stored path is reported without
            // contacting the download manager.
            val status = DownloadStatus()
            status.fileStoredPath = FileUtils.getDownloadedFilePath(downloadCreater.getDownloadUrl(), applicationContext)
            status.success = true
            downloadCreater.callback.onDownloadComplete(status)
        } else if (checkPermission()) {
            // If checkPermission returns false, nothing starts here, and the download then depends
            // on onWriteToSdcardPermissionAvailable being called.
            onWriteToSdcardPermissionAvailable()
        }
    }

    private fun checkPermission(): Boolean {
        val fragment = this.fragment
        // A fragment takes precedence; the activity, which may itself be null, is used only when
        // no fragment was given.
        return if (fragment != null) {
            PermissionUtil.checkHasWriteStoragePermission(fragment, this)
        } else {
            PermissionUtil.checkHasWriteStoragePermission(absActivity, this)
        }
    }

}
