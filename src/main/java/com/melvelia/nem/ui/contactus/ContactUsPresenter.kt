/*
 * Drives the contact-us view. It reads the global service config once at construction and uses it
 * to fill the phone texts, toggle the call icon and technical section, and dial the technical
 * number. It also fetches the server time and opens a single-sign-on ticket link in a custom tab.
 * Network work runs through mUseCaseHandler, with listeners that handle only success and call back
 * into mView or mActivity. Login and product state come from AuthRepository and are read at call
 * time.
 */
package com.melvelia.nem.ui.contactus

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.ui.splash.APIStatic
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Globals
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.utils.PackageManagerUtils
import java.util.Date

class ContactUsPresenter(view: ContactUsContract.View, fragment: AbsFragment) :
    AbsPresenter<ContactUsContract.View>(view, fragment), ContactUsContract.Presenter {
    /**
     * This is null when static constants were not loaded, and every reader then falls back to an
     * empty string or does nothing.
     */
    private val mGlobalConfig: Globals?

    init {
        val staticDataProvider = StaticDataProvider.getInstance(mActivity)
        val constants = staticDataProvider.constants
        mGlobalConfig = constants?.globals
    }

    override fun openSsoTicket() {
        val authRepository = AuthRepository.getInstance()
        val userId = authRepository.userId

        val staticDataProvider: StaticDataProvider =
            StaticDataProvider.getInstance(mActivity)
        val from = staticDataProvider.getSsoFromKey("WIBOX_TICKETS")
        mUseCaseHandler.newUseCaseCall(
            GetSSOLinkUseCase(
                APIGetSSOLinkLinkRepository(), userId, from, ""
            )
        )
            .execute(object : Response.Listener<retrofit2.Response<SSOResponse>?> {
                override fun onSuccess(response: retrofit2.Response<SSOResponse>?) {
                    // A null response or a missing body ends the callback silently, so no tab
                    // opens and the user sees nothing.
                    if (response == null) return
                    val body = response.body() ?: return
                    if (mActivity != null) CustomTabActivityHelper.loadUrl(
                        mActivity,
                        body.url,
                        false,
                        mActivity.getString(R.string.txt_wibox_access_to_ticket_progress)
                    )
                }
            })
    }

    override fun getContactInfo() {
        // With no config loaded, both the number and the description go into the format as empty
        // strings.
        val customerPhone = String.format(
            mActivity.getString(R.string.format_customer_service_number),
            mGlobalConfig?.customerService?.number ?: "",
            mGlobalConfig?.customerService?.description ?: ""
        )
        val technicalPhone = String.format(
            mActivity.getString(R.string.format_customer_service_number),
            mGlobalConfig?.technicalService?.number ?: "",
            mGlobalConfig?.technicalService?.description ?: ""
        )
        mView.updatePhoneCallGuideText(customerPhone, technicalPhone)

        // The icon appears only when some installed app can handle a call action.
        if (PackageManagerUtils.isHavingAppHandlerCallAction(mActivity)) {
            mView.showPhoneCallIcon()
        } else {
            mView.hidePhoneCallIcon()
        }

        // Only logged-in users with an active ISP product lose the technical section, and nothing
        // here shows it again.
        if (AuthRepository.getInstance().isHasActiveProductISP
            && AuthRepository.getInstance().isUserLoggedIn
        ) {
            mView.hideTechnicalServiceView()
        }
    }

    override fun callServiceTechnical() {
        mGlobalConfig?.technicalService?.number?.let { mView.navigateToDialTechnical(it) }
    }

    override fun getServerDate() {
        mUseCaseHandler.newUseCaseCall(GetServerTimeUsecase(APIStatic()))
            .execute(object : Response.Listener<Date> {
                override fun onSuccess(serverDate: Date) {
                    mView.updateServerDate(serverDate)
                }
            })
    }

    override fun getCustommerServiceCallNumber(): String {
        return mGlobalConfig?.customerService?.number ?: ""
    }
}
