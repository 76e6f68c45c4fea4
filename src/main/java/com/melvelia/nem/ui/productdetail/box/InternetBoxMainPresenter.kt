/*
 * Requests an SSO link for a box and opens it in a custom tab. openSso builds a GetSSOLinkUseCase
 * from the user id and the static-data origin, then runs it through the handler inherited from
 * AbsPresenter. On success it loads the returned URL under the given title.
 */
package com.melvelia.nem.ui.productdetail.box

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.usecase.Response

class InternetBoxMainPresenter(absFragment: AbsFragment, view: InternetBoxMainContract.View) : AbsPresenter<InternetBoxMainContract.View>(view, absFragment), InternetBoxMainContract.Presenter
{
    override fun openSso(userId: String, title: String)
    {
        // The SSO origin is looked up from static data under the "MELVELIA_BOX" key on every call.
        val ssoFrom = StaticDataProvider.getInstance(mActivity).getSsoFromKey("MELVELIA_BOX")

        // The fragment's retryUseCase matches GetSSOLinkUseCase by class, which is how a failed
        // call can re-enter this flow.
        mUseCaseHandler
            .newUseCaseCall(GetSSOLinkUseCase(APIGetSSOLinkLinkRepository(), userId, ssoFrom, ""))
            .execute(object : Response.Listener<retrofit2.Response<SSOResponse>>
                     {
                         // A success response with no body opens nothing.
                         override fun onSuccess(res: retrofit2.Response<SSOResponse>)
                         {
                             res.body()?.let {

                                 CustomTabActivityHelper.loadUrl(mActivity, it.url, false, title)

                             }
                         }
                     })
    }
}
