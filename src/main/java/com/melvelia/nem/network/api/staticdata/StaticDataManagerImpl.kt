/*
 * Implements StaticDataManager by delegating to StaticDataService and writing static data to
 * StaticSerializationCache as it passes through. An exception thrown while building either stream
 * becomes an error Flowable instead of reaching the caller.
 */
package com.melvelia.nem.network.api.staticdata

import android.content.Context

import com.melvelia.nem.cache.StaticSerializationCache
import com.melvelia.nem.network.internal.AbsManager
import com.melvelia.nem.ui.splash.domain.data.StaticResponse
import com.melvelia.nem.ui.splash.domain.data.Version

import io.reactivex.Flowable

class StaticDataManagerImpl
/**
 * @param context    contexte.
 * @param mService   service utilisé pour faire les appels au WS.
 */
(context: Context, private val mService: StaticDataService) : AbsManager(context), StaticDataManager {

    override fun getVersions(): Flowable<Version> {
        return try {
            mService.getVersions()
        } catch (e: Throwable) {
            Flowable.error(e)
        }

    }

    override fun getStaticData(): Flowable<StaticResponse> {
        return try {
            // The cache write runs inside map for each emitted response, and the response is then
            // passed on unchanged; an exception from saveStaticData ends the stream with an error.
            return mService.getStaticData().map { response -> StaticSerializationCache(mContext).saveStaticData(response); response; }
        } catch (e: Throwable) {
            Flowable.error(e)
        }
    }

}
