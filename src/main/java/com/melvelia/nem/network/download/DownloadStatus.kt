package com.melvelia.nem.network.download

/**
 * Outcome of a download: the path of the stored file (set on success), the reason text, the
 * DownloadManager status code and whether the download succeeded.
 */
class DownloadStatus(
        var fileStoredPath: String?,
        var reason: String?,
        var statusCode: Int,
        var success: Boolean) {

    constructor() : this(null, null, 0, false)

    /** Java reads this as isSuccess(). */
    val isSuccess: Boolean
        get() = success
}
