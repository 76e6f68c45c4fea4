/*
 * Connects the invoice screen to two use cases run through mUseCaseHandler. One fetches a user's
 * invoices and hands the response body to the view's displayListInvoice. The other fetches an SSO
 * link and opens it in a custom tab. Only onSuccess is handled here, and a missing body leaves the
 * view unchanged.
 */
package com.melvelia.nem.ui.myaccount.invoice

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.myaccount.invoice.domain.GetInvoiceUseCase
import com.melvelia.nem.ui.myaccount.invoice.domain.data.ListInvoiceAll
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.usecase.Response

class InvoicePresenter(view: InvoiceContract.View, fragment: AbsFragment) : AbsPresenter<InvoiceContract.View>(view, fragment), InvoiceContract.Presenter {

    override fun getInvoice(userId: String) {
        mUseCaseHandler.newUseCaseCall(GetInvoiceUseCase(APIGetInvoiceRepository(), userId))
                .execute(object : Response.Listener<retrofit2.Response<ListInvoiceAll>> {

                    override fun onSuccess(response: retrofit2.Response<ListInvoiceAll>) {
                        // Retrofit gives a null body for non-2xx responses. In that case nothing
                        // is displayed, and on first load the root layout stays hidden.
                        response.body()?.let {
                            mView.displayListInvoice(it)

                        }
                    }
                })
    }

    override fun openWiboxInvoice(userId: String, site: String) {
        mUseCaseHandler.newUseCaseCall(GetSSOLinkUseCase(APIGetSSOLinkLinkRepository(), userId, site, ""))
                .execute(object : Response.Listener<retrofit2.Response<SSOResponse>> {

                    override fun onSuccess(response: retrofit2.Response<SSOResponse>?) {
                        // The tab opens only when the response, its body and the url are all
                        // non-null. Its title comes from a string resource.
                        response?.body()?.url?.let {
                            CustomTabActivityHelper.loadUrl(mActivity, it, false, mActivity.getString(R.string.txt_access_invoice_wibox))
                        }
                    }
                })
    }
}
