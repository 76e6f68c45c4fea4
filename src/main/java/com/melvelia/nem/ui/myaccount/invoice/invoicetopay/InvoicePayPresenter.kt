/*
 * Loads a user's invoices and hands them to the view, turning API failures into an alert dialog.
 * getInvoices runs a GetInvoiceUseCase, built on a new APIGetInvoiceRepository, through the
 * presenter's use case handler. Its error handler passes the throwable to handleApiCallException,
 * which picks a message from the JSON error body and shows it with showErrorDialog. The dialog's
 * OK button calls HomeFragmentTransaction's back stack pop with AccountInformationFragment's
 * class, so the error leads the user out of this screen.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.melvelia.nem.R
import com.melvelia.nem.network.http.errorhandling.ApiCallException
import com.melvelia.nem.ui.common.DialogBuilder
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.accountinformation.AccountInformationFragment
import com.melvelia.nem.ui.myaccount.invoice.APIGetInvoiceRepository
import com.melvelia.nem.ui.myaccount.invoice.domain.GetInvoiceUseCase
import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.BaseErrorResponse
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.utils.XLogger

class InvoicePayPresenter(view: Contract.View, absFragment: AbsFragment) : AbsPresenter<Contract.View>(view, absFragment), Contract.Presenter {

    override fun getInvoices(userId: String) {

        mUseCaseHandler
            .newUseCaseCall(GetInvoiceUseCase(APIGetInvoiceRepository(), userId))
            .errorListener(object : Response.ErrorHandler {
                override fun handleError(e: Throwable?, uc: UseCase<*>): Boolean {
                    // The flag returned here comes from handleApiCallException, so it is true only
                    // for an ApiCallException.
                    return handleApiCallException(e!!)
                }
            }).execute(object : Response.Listener<retrofit2.Response<ListInvoiceAll>> {
                override fun onSuccess(res: retrofit2.Response<ListInvoiceAll>) {
                    // A successful response with a null body leaves the view untouched.
                    res.body()?.let { mView.displayListInvoices(it) }
                }
            })
    }

    // Shows the server's error message (or a generic one) for API errors; other errors are left unhandled
    private fun handleApiCallException(exception: Throwable): Boolean {
        // This generic server error text is used whenever the error body gives no usable message.
        val error = mActivity?.getString(R.string.MESSAGE_error_500) ?: ""
        if (exception is ApiCallException) {
            var message: String? = null
            try {
                val gsonTags = Gson()
                val errorResp = exception.errBody
                // Malformed JSON throws here and falls into the catch, which uses the generic
                // text, as a null or blank message also does.
                val baseErrorResp = gsonTags.fromJson(errorResp, BaseErrorResponse::class.java)
                message = baseErrorResp.message
                if (message.isNullOrBlank()) message = error
            } catch (e: Exception) {
                XLogger.e(e)
                message = error
            }
            showErrorDialog(message)
            // Errors other than ApiCallException skip this branch and return false without a
            // dialog.
            return true
        }
        return false
    }

    private fun showErrorDialog(message: String?) {
        // The dialog is shown only while an activity is attached and not finishing, because an
        // alert on a finishing activity's window can fail.
        if (mActivity != null && !mActivity!!.isFinishing) {
            DialogBuilder.newAlertDialogBuilderWithOkButton(mActivity, DialogInterface.OnClickListener { _, _ ->
                HomeFragmentTransaction(mActivity as FragmentActivity)
                    .popAFragmentFromBacstack(AccountInformationFragment::class.java)
            })
                .setMessage(message)
                .show()
        }
    }
}
