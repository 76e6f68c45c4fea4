/*
 * Reads the state of a DownloadManager download by its id and turns it into a DownloadStatus. That
 * status holds the raw status code, a readable reason, the stored file path and a success flag.
 * getDownloadStatus and isDownloadCanceled each run a query filtered to a single id and close the
 * cursor before returning. Numeric reason codes become text named after their constants, and a 401
 * HTTP failure becomes REASON_ERR_TOKEN_EXPIRED so callers can tell a rejected token from other
 * errors.
 */
package com.melvelia.nem.network.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.net.HttpURLConnection;

public class DownloadStatusHelper {

    public static final String REASON_ERR_TOKEN_EXPIRED ="ERR_TOKEN_EXPIRED";
    private DownloadManager downloadManager;

    public DownloadStatusHelper(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public DownloadStatus getDownloadStatus(long downloadedId) {
        DownloadStatus downloadStatus = new DownloadStatus();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadedId);
        Cursor c = downloadManager.query(query);
        // If no row matches the id, the new DownloadStatus is returned with none of its setters
        // called.
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
            int status = c.getInt(columnIndex);
            int reason = c.getInt(columnReason);
            String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            boolean isSuccess = false;
            String reasonText = "";
            String path = "";
            String storedPath = "";
            if (filePath != null) {
                path = Uri.parse(filePath).getPath();
            }

            // Pending, running and any unlisted status leave the reason empty. Only a successful
            // download fills storedPath and sets isSuccess to true.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    reasonText = getReasonPauseStatus(reason);
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    storedPath = path;
                    // On success the reason doubles as display text, with the local path on the
                    // line after the label.
                    reasonText = "Filename:\n" + path;
                    isSuccess = true;
                    break;
                case DownloadManager.STATUS_FAILED:
                    reasonText = getReasonFailedStatus(reason);
                    break;
            }
            downloadStatus.setStatusCode(status);
            downloadStatus.setReason(reasonText);
            downloadStatus.setFileStoredPath(storedPath);
            downloadStatus.setSuccess(isSuccess);
        }
        c.close();
        return downloadStatus;
    }

    /**
     * A download stays cancelled or not according to whether DownloadManager still has a row for
     * the id. Any surviving row counts as not cancelled, even a failed one. A null cursor or no
     * row counts as cancelled.
     */
    public boolean isDownloadCanceled(long downloadedId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadedId);
        Cursor c = downloadManager.query(query);
        if (c == null) {
            return true;
        }
        if (c.moveToFirst()) {
            c.close();
            return false;
        }
        c.close();
        return true;
    }

    /**
     * For failed downloads the reason column holds either a DownloadManager ERROR_ constant or the
     * HTTP status code. Values not listed here map to an empty string.
     */
    private static String getReasonFailedStatus(int status) {
        String statusText = "";
        switch (status) {
            case DownloadManager.ERROR_CANNOT_RESUME:
                statusText = "ERROR_CANNOT_RESUME";
                break;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                statusText = "ERROR_DEVICE_NOT_FOUND";
                break;
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                statusText = "ERROR_FILE_ALREADY_EXISTS";
                break;
            case DownloadManager.ERROR_FILE_ERROR:
                statusText = "ERROR_FILE_ERROR";
                break;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                statusText = "ERROR_HTTP_DATA_ERROR";
                break;
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                statusText = "ERROR_INSUFFICIENT_SPACE";
                break;
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                statusText = "ERROR_TOO_MANY_REDIRECTS";
                break;
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                statusText = "ERROR_UNHANDLED_HTTP_CODE";
                break;
            case DownloadManager.ERROR_UNKNOWN:
                statusText = "ERROR_UNKNOWN";
                break;
            // 401 is matched as an HTTP code, so a download refused for its bearer token reports
            // REASON_ERR_TOKEN_EXPIRED.
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                statusText = REASON_ERR_TOKEN_EXPIRED;
                break;
        }
        return statusText;
    }

    /**
     * Pause reasons are named after their constant, and any other value yields an empty string.
     */
    private static String getReasonPauseStatus(int status) {
        String statusText = "";
        switch (status) {
            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                statusText = "PAUSED_QUEUED_FOR_WIFI";
                break;
            case DownloadManager.PAUSED_UNKNOWN:
                statusText = "PAUSED_UNKNOWN";
                break;
            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                statusText = "PAUSED_WAITING_FOR_NETWORK";
                break;
            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                statusText = "PAUSED_WAITING_TO_RETRY";
                break;
        }
        return statusText;
    }
}
