/*
 * Presenter for the Securitoo product screen that runs two use cases through the inherited
 * mUseCaseHandler. One loads the user's product and hands its body to mView.showProduct; the other
 * fetches an SSO link and passes its url to mView.openWebPage. Each call builds a fresh repository
 * and use case, and only the success callback is overridden here.
 */
package com.melvelia.nem.ui.productdetail.securitoo

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.securitoo.domain.GetSecuritooMainProductUseCase
import com.melvelia.nem.ui.productdetail.securitoo.domain.SecuritooProductResponse
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.usecase.Response

class SecuritooMainPresenter(view: SecuritooMainContract.View, fragment: AbsFragment) :
    AbsPresenter<SecuritooMainContract.View>(view, fragment), SecuritooMainContract.Presenter {

    override fun getSecuritooProduct(userId: String, productId: String) {
        mUseCaseHandler
            .newUseCaseCall(
                GetSecuritooMainProductUseCase(
                    APIGetSecuritooMainProductRepository(),
                    userId,
                    productId
                )
            )
            .execute(object : Response.Listener<retrofit2.Response<SecuritooProductResponse>> {
                override fun onSuccess(response: retrofit2.Response<SecuritooProductResponse>) {
                    // Retrofit gives a null body for non-2xx replies, so only a successful payload
                    // reaches the view.
                    if (response.body() != null)
                        mView.showProduct(response.body()!!)
                }
            })
    }

    override fun getSSODashboard(userId: String, productId: String, productType: String) {
        // GetSSOLinkUseCase takes productType before productId, the reverse of this method's
        // parameter order, so keep the arguments in that order.
        mUseCaseHandler
            .newUseCaseCall(
                GetSSOLinkUseCase(
                    APIGetSSOLinkLinkRepository(), userId, productType, productId
                )
            ).execute(object : Response.Listener<retrofit2.Response<SSOResponse>> {
                override fun onSuccess(responseSSOResponse: retrofit2.Response<SSOResponse>) {
                    // As with the product call, a null body means no page is opened.
                    responseSSOResponse.body()?.let { mView.openWebPage(it.url) }
                }
            })
    }
}
