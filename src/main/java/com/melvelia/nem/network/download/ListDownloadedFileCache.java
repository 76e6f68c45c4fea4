/*
 * Contract for loading and saving the map from remote file URL to local file path.
 */
package com.melvelia.nem.network.download;

import java.util.Map;

interface ListDownloadedFileCache {
    Map<String, String> getListDownloadedFile();

    void saveDownloadedFile(Map<String, String> mapName);
}
