/*
 * Declares the two reactive calls that fetch version information and static data, each delivered
 * as an RxJava Flowable.
 */
package com.melvelia.nem.network.api.staticdata

import com.melvelia.nem.ui.splash.domain.data.StaticResponse
import com.melvelia.nem.ui.splash.domain.data.Version

import io.reactivex.Flowable

interface StaticDataManager {
    fun getVersions(): Flowable<Version>


    /**
     * Méthode qui invoque getStaticData du service.
     */
    fun getStaticData(): Flowable<StaticResponse>

}
