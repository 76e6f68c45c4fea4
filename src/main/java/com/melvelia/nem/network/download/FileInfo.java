package com.melvelia.nem.network.download;

import java.util.ArrayList;
import java.util.List;

/**
 * One download tracked by MelveliaDownloadManager: its URL, file name, DownloadManager id, last
 * known status and the listener told about it.
 */
public class FileInfo {

    private String fileUrl;
    private String fileName;
    private long referenceDownloadId;
    private DownloadStatus downloadStatus;
    private final List<DownloadListener> downloadListeners = new ArrayList<>();

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getReferenceDownloadId() {
        return referenceDownloadId;
    }

    public void setReferenceDownloadId(long referenceDownloadId) {
        this.referenceDownloadId = referenceDownloadId;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public List<DownloadListener> getDownloadListeners() {
        return downloadListeners;
    }

    /**
     * The given listener replaces the previous one, so a screen that reattaches to a running
     * download is the one told about it.
     */
    public void setDownloadListener(DownloadListener listener) {
        downloadListeners.clear();
        if (listener != null) {
            downloadListeners.add(listener);
        }
    }
}
