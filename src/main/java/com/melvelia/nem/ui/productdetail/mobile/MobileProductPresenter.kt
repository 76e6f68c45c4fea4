/*
 * Drives the mobile products screen: it loads a user's subscriptions and shows them, then routes a
 * tapped subscription either to a line detail screen or to an SSO web page. SSO links are fetched
 * asynchronously, and each one gets query parameters appended before it is opened. Activation and
 * add-line links open for a result on the fragment. Product links open through a plain custom tab
 * load.
 */
package com.melvelia.nem.ui.productdetail.mobile

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.detail.MobileDetailFragment
import com.melvelia.nem.ui.productdetail.mobile.domain.APIGetMobileProductRepository
import com.melvelia.nem.ui.productdetail.mobile.domain.GetMobileProductUseCase
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProduct
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkWithPageUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.utils.StringUtil

class MobileProductPresenter(mobileView: MobileProductContract.View, var fragment: AbsFragment) : AbsPresenter<MobileProductContract.View>(mobileView, fragment), MobileProductContract.Presenter {

    override fun getMobileProduct(userId: String) {
        mUseCaseHandler
                .newUseCaseCall(GetMobileProductUseCase(APIGetMobileProductRepository(), userId))
                .execute(object : Response.Listener<retrofit2.Response<MobileProductResponse>> {

                    override fun onSuccess(result: retrofit2.Response<MobileProductResponse>) {
                        handleMobileProduct(result.body())
                    }

                })
    }

    /**
     * A null body leaves the view unchanged, so nothing is shown and no error is reported.
     */
    private fun handleMobileProduct(mobileProductResponse: MobileProductResponse?) {
        mobileProductResponse?.let {
          mView.showListMobileProducts(it)
        }
    }

    override fun openMobileDetail(position: Int, mobileProductResponse: MobileProductResponse?) {
        // A negative position, such as a missing selection, does nothing.
        if (position < 0) {
            return
        }
        val product = mobileProductResponse?.subscriptions?.get(position)
        product?.let {
            // The type is compared ignoring case, so "line" and "LINE" both open the detail
            // screen. Any other type, including ORDER and CONTRACT, goes to SSO.
            if (it.type.equals(TYPOLOGY_LINE, true)) {
                // The phone number is formatted for display, with an empty string when formatting
                // yields null.
                val fragment = MobileDetailFragment.newInstance(StringUtil.formatPhoneNumber(it.msisdn)?: "", it.reference, it.lineInfo)
                HomeFragmentTransaction(mActivity).add(fragment)
            } else {
                openSSOProduct(it)
            }
        }
    }

    override fun openSsoActivateLine() {
        // An empty action still appends the parameter, so the URL ends in "&action=".
        openSso("")
    }

    override fun openSsoAddLine() {
        openSso("new_order")
    }

    /**
     * Example: with action "new_order" the fetched URL gains "&page=offers&action=new_order". It
     * then opens for a result with REQUEST_CODE_SSO_LINK, so the fragment gets a callback.
     */
    private fun openSso(action: String) {
        val userId = AuthRepository.getInstance().userId
        val ssoMobile = StaticDataProvider.getInstance(mActivity).ssoMobile
        mUseCaseHandler.newUseCaseCall(GetSSOLinkWithPageUseCase(APIGetSSOLinkLinkRepository(), userId, ssoMobile))
                .execute(object : Response.Listener<retrofit2.Response<SSOResponse?>?> {
                    override fun onSuccess(result: retrofit2.Response<SSOResponse?>?) {
                        // A null response or a null body ends the flow silently.
                        if (result != null) {
                            val ssoResponse = result.body()
                            ssoResponse?.run {
                                val url = ssoResponse.url + "&page=offers&action=$action"
                                CustomTabActivityHelper.openWebviewForResult(fragment, url, MobileProductFragment.REQUEST_CODE_SSO_LINK)
                            }
                        }
                    }
                })
    }

    private fun openSSOProduct(product: MobileProduct) {
        // Rapid repeated taps are dropped before any request starts.
        if (HomeFragmentTransaction.isFastClick()) return
        val ssoMobile = StaticDataProvider.getInstance(mActivity).ssoMobile
        val userId = AuthRepository.getInstance().userId
        var reference = product.reference
        // Contracts are looked up by their order reference
        if (TYPOLOGY_CONTRACT.equals(product.type, true)) reference = product.orderReference
        // The listener captures this immutable copy of the chosen reference for the order
        // parameter.
        val orderRef = reference
        mUseCaseHandler.newUseCaseCall(GetSSOLinkUseCase(APIGetSSOLinkLinkRepository(), userId, ssoMobile, reference))
                .execute(object : Response.Listener<retrofit2.Response<SSOResponse?>?> {
                    override fun onSuccess(result: retrofit2.Response<SSOResponse?>?) {
                        if (result != null) {
                            val ssoResponse = result.body()
                            ssoResponse?.run {
                                // Example: a CONTRACT with orderReference "R1" gets "&order=R1"
                                // appended, and the page opens without any result callback.
                                val url = ssoResponse.url + "&order=$orderRef"
                                CustomTabActivityHelper.loadUrl(mActivity, url, false)
                            }
                        }
                    }
                })
    }

    /**
     * These type names are matched against MobileProduct.type with case ignored.
     */
    companion object {
        val TYPOLOGY_ORDER = "ORDER"
        val TYPOLOGY_CONTRACT = "CONTRACT"
        val TYPOLOGY_LINE = "LINE"
    }
}
