package com.melvelia.nem.network.api.staticdata

import com.melvelia.nem.ui.splash.domain.data.StaticResponse
import com.melvelia.nem.ui.splash.domain.data.Version

import io.reactivex.Flowable

import retrofit2.http.GET

/**
 * Service gérant les appels au WS des données statiques.
 */
interface StaticDataService {
    /**
     * Permet d'obtenir les statics.
     * @return JSON StaticResponse
     */
    @GET("_statics")
    fun getStaticData(): Flowable<StaticResponse>

    /**
     * Relative path, resolved against the Retrofit base URL like the statics call above.
     */
    @GET("versions")
    fun getVersions(): Flowable<Version>
}
