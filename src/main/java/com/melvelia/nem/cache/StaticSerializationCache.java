/*
 * Persists StaticResponse to a serialised file named static.ser through SerialisationCache. On
 * save it also pushes the new data to StaticDataProvider's companion, so in-memory readers see the
 * update.
 */
package com.melvelia.nem.cache;

import android.content.Context;

import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.utils.SerialisationCache;

/*
Stores & retrieves static objects from file system cache
 */

public class StaticSerializationCache implements StaticCache {

    private static final String FILE_NAME = "static.ser";
    private SerialisationCache cache;
    private Context context;

    public StaticSerializationCache(Context context) {
        cache = new SerialisationCache(context, FILE_NAME);

        this.context = context;
    }

    @Override
    public void saveStaticData(StaticResponse staticData) {
        cache.saveObject(staticData);
        StaticDataProvider.Companion.updateStatic(staticData);
    }

    @Override
    public StaticResponse getStaticData() {
        // The cast assumes the file holds a StaticResponse written by saveStaticData.
        return (StaticResponse) cache.getSavedObject();
    }

}
