/*
 * Runs TV box activation for a product and turns the result into dialogs or navigation. setProduct
 * must be called first, since activeMyTv and openInformationPage read mProduct with !!. activeMyTv
 * executes an ActiveUseCase. A success with APICode.OK_202 shows an in-progress dialog, any other
 * success opens the install guide, and errors go through handlingErr, which claims only status
 * 502. The running call is kept in mActivationCall so that cancelActivation can stop it.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation

import android.content.DialogInterface

import com.google.gson.Gson
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.network.http.errorhandling.APICode
import com.melvelia.nem.network.http.errorhandling.ApiCallException
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.ActiveUseCase
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.BaseErrorResponse
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRequest
import com.melvelia.nem.ui.productdetail.tvbox.installguide.InstallGuideFragment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.usecase.UseCaseCall
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.XLogger

import retrofit2.Response

class TVBoxActivationPresenter(tvBoxActivationView: TVBoxActivationContract.View, private val mFragment: AbsFragment)
    : AbsPresenter<TVBoxActivationContract.View>(tvBoxActivationView, mFragment), TVBoxActivationContract.Presenter {

    private var mActivationCall: UseCaseCall<Response<Void>>? = null
    private var mProduct: NetgemProduct? = null

    fun setProduct(product: NetgemProduct) {
        this.mProduct = product
    }

    override fun activeMyTv(isActive4k: Boolean) {
        // The request pairs the product id with the current user id, and isActive4k sets the 4K
        // flag.
        mActivationCall = mUseCaseHandler.newUseCaseCall(ActiveUseCase(APINetGemActivationRepository(),
                ProductDetailRequest(mProduct!!.id, AuthRepository.getInstance().userId), NetgemActivationRequest(isActive4k))).errorListener(object : com.melvelia.nem.usecase.Response.ErrorHandler {
            override fun handleError(e: Throwable, uc: UseCase<Any>): Boolean {
                return handlingErr(e)
            }

        })
        mActivationCall!!.execute(object : com.melvelia.nem.usecase.Response.Listener<Response<Void>> {
            override fun onSuccess(t: Response<Void>) {
                activateSuccessfully(t)
            }
        })
    }

    private fun activateSuccessfully(t: Response<Void>) {
        // On APICode.OK_202 a dialog is shown, and the view is told displayActivateNotImmediate
        // only after its button is clicked; every other success code opens the install guide.
        if (t!!.code() == APICode.OK_202) {// show dialog
            activateIsInProgress()
        } else {// otherwise -> go to installation guide
            openInstallationGuide()
        }
    }

    private fun openInstallationGuide() {
        HomeFragmentTransaction(mActivity).add(InstallGuideFragment.newInstance(mProduct))

    }

    private fun handlingErr(e: Throwable): Boolean {
        if (e is ApiCallException) {
            val errorCode = e.errorCode
            val errBody = e.errBody
            // Errors that are not an ApiCallException, and codes other than 502, return false,
            // meaning the error was not treated here.
            if (handleActivateFail(errorCode!!, errBody!!)) {
                return true
            }
        }
        return false
    }

    private fun handleActivateFail(errorCode: Int, errBody: String): Boolean {
        // This fallback message is kept when the body cannot be parsed or carries no message.
        // Example: status 502 with a JSON body whose message is X shows X. With an unparseable
        // body, the failure is logged and the MESSAGE_error_500 text is shown instead.
        var errMsg: String? = mActivity.getString(R.string.MESSAGE_error_500)
        try {
            val errRes = Gson().fromJson(errBody, BaseErrorResponse::class.java)
            errMsg = errRes.`message` ?: errMsg
        } catch (e: Exception) {
            XLogger.e(e)
        }

        // Only 502 is treated here; every other code returns false.
        when (errorCode) {
            502 -> {
                alreadyFail(errMsg!!)
                return true
            }
            else -> return false
        }
    }

    private fun alreadyFail(msg: String) {
        val dialog = SimpleAlertDialog(mActivity)
        // The failure screen appears only after the user clicks the dialog button.
        dialog.showDialog(msg, DialogInterface.OnClickListener { di, i ->
            mView.displayFailureScreen()
        })
    }

    private fun activateIsInProgress() {
        val dialog = SimpleAlertDialog(mActivity)
        dialog.showDialog(mActivity.getString(R.string.default_message_for_http_code_202), DialogInterface.OnClickListener { di, i ->
            mView.displayActivateNotImmediate()
        })
    }

    override fun openInformationPage(url: String) {
        // The product's own assistance link, when present and non-empty, overrides the app-wide
        // assistance URL from StaticDataProvider.
        var assistanceUrl = StaticDataProvider.getInstance(mActivity).assistanceUrl
        if (mProduct!!.externalLink != null && !StringUtil.isNullOrEmpty((mProduct!!.externalLink)!!.assistance)) {
            assistanceUrl = (mProduct!!.externalLink)!!.assistance
        }

        CustomTabActivityHelper.loadUrl(mActivity, assistanceUrl)
    }

    override fun cancelActivation() {
        // Does nothing when activeMyTv has not been called yet.
        if (mActivationCall != null) {
            mActivationCall!!.cancel()
        }
    }
}
