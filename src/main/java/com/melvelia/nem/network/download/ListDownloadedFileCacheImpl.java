package com.melvelia.nem.network.download;

import android.content.Context;

import com.melvelia.nem.utils.SerialisationCache;

import java.util.HashMap;
import java.util.Map;

/**
 * List all downloaded file with key is remote link of file in browser(https://www.example.com/exampleLink) and the value is directory file in phone
 */
public class ListDownloadedFileCacheImpl implements ListDownloadedFileCache {

    /**
     * Name of the serialized map file. Renaming it loses the entries already saved.
     */
    public static final String FILE_NAME = "list_downloaded_file_map.ser";
    SerialisationCache cache;

    public ListDownloadedFileCacheImpl(Context context) {
        cache = new SerialisationCache(context, FILE_NAME);
    }

    @Override
    public Map<String, String> getListDownloadedFile() {
        // Never returns null: when nothing has been saved yet, an empty map is returned.
        HashMap<String, String> map = (HashMap<String, String>) cache.getSavedObject();
        if (map == null) {
            return new HashMap<>();
        }
        return map;
    }

    @Override
    public void saveDownloadedFile(Map<String, String> mapName) {
        // Only a HashMap can be saved; any other Map type throws ClassCastException here.
        cache.saveObject((HashMap<String, String>) mapName);
    }
}
