/*
 * Splash presenter that clears stored auth data for sessions not kept logged in. It then fetches
 * static data without a progress indicator and caches the response body. Finally it asks the view
 * to open the home or login screen, depending on the kept-logged-in flag.
 */
package com.melvelia.nem.ui.splash

import com.melvelia.nem.cache.StaticSerializationCache
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.ui.splash.domain.GetStaticUsecase
import com.melvelia.nem.ui.splash.domain.data.StaticResponse
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.utils.EspressoIdlingResource

internal class SplashPresenter(
    mView: SplashContract.View,
    mActivity: AbsActivity,
    private val productsSerialisationCache: ProductsSerialisationCache
) : AbsPresenter<SplashContract.View>(mView, mActivity), SplashContract.Presenter {


    override fun checkStaticData() {

        // Runs before the static request, so a session not kept logged in starts without stored
        // auth data.
        if (!AuthRepository.getInstance().isUserKeptLoggedIn()) {
            AuthRepository.getInstance().deleteData()
        }

        mUseCaseHandler.newUseCaseCall(GetStaticUsecase(APIStatic()))
            .doNotShowProgress()
            .execute(object :
                Response.Listener<retrofit2.Response<StaticResponse>> {

                override fun onSuccess(response: retrofit2.Response<StaticResponse>) {
                    EspressoIdlingResource.increment()
                    // Retrofit's body() is null for an unsuccessful HTTP response, so a null may
                    // be passed here.
                    StaticSerializationCache(mActivity).saveStaticData(response.body())


                    val authRepository = AuthRepository.getInstance()
                    if (authRepository.isUserKeptLoggedIn()) {
                        mView.navigateToHomeScreen()
                    } else {
                        mView.navigateToLoginScreen()
                    }
                }
            })
    }
}
