/*
 * Shows a Securitoo product screen. On creation it hides the content container and asks the
 * presenter for the product, using the signed-in user's id and the PRODUCT_ID argument; the
 * container reappears once showProduct delivers the result. Button clicks either ask the presenter
 * for the dashboard or open the stored product's assistance link in a custom tab, and a retry runs
 * the product load again. newInstance packs the title, product id and type into the arguments that
 * the other methods read.
 */
package com.melvelia.nem.ui.productdetail.securitoo

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.securitoo.domain.SecuritooProductResponse

class SecuritooMainFragment : AbsFragment(), SecuritooMainContract.View {
    private var mSecuritooProduct: SecuritooProductResponse? = null

    lateinit var mPresenter: SecuritooMainPresenter

    override fun getLayoutResId(): Int = R.layout.securitoo_main_fragment

    /**
     * Returns an empty title when there are no arguments or no title entry.
     */
    override fun getScreenTitle(): String =
        if (arguments != null && arguments!!.getString("title") != null) {
            arguments!!.getString("title")!!
        } else {
            ""
        }

    override fun getScreenName(): String? = "SECURITOO_Main_Screen"

    override fun onCreateFinished() {
        super.onCreateFinished()
        // The lateinit presenter must be set before getSecuritooProduct runs, because that call
        // uses it.
        mPresenter = SecuritooMainPresenter(this, this)
        getSecuritooProduct()
    }

    private fun getSecuritooProduct() {
        val arguments = arguments
        if (arguments != null) {
            // The container is hidden here and made visible again only by showProduct.
            val view = view!!.findViewById<LinearLayout>(R.id.layout_container)
            view.visibility = View.GONE
            val userId = mAuthRepository.userId
            val productId = arguments.getString("PRODUCT_ID", "")
            mPresenter.getSecuritooProduct(userId, productId)
        }
    }


    override fun showProduct(product: SecuritooProductResponse) {
        // Kept so the information-and-help click can later read the external link.
        mSecuritooProduct = product
        val keyView = view!!.findViewById<TextView>(R.id.txt_securitoo_key)
        keyView.text = mSecuritooProduct!!.activationKey
        val layout = view!!.findViewById<LinearLayout>(R.id.layout_container)
        layout.visibility = View.VISIBLE
    }

    override fun openWebPage(url: String) {
        val activity = activity
        if (activity != null) {
            CustomTabActivityHelper.loadUrl(activity, url)
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)

        // Reloads the product after the base class has handled the failed use case.
        getSecuritooProduct()
    }

    @OnClick(R.id.btn_view_dashboard)
    fun onViewDashboardClicked() {
        val arguments = arguments
        if (arguments != null) {
            val userId = mAuthRepository.userId
            val productId = arguments.getString("PRODUCT_ID", "")
            val productType = arguments.getString("EXTRA_TYPE", "")

            mPresenter.getSSODashboard(userId, productId, productType)
        }
    }

    @OnClick(R.id.txt_information_and_help)
    fun onViewInformationAndHelpClicked() {
        // Does nothing until a product with an external link has arrived.
        if (mSecuritooProduct != null && mSecuritooProduct!!.externalLink != null) {
            openWebPage(mSecuritooProduct!!.externalLink!!.assistance)
        }
    }

    companion object {

        fun newInstance(title: String, productId: String, type: String): AbsFragment {
            val fragment = SecuritooMainFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("PRODUCT_ID", productId)
            bundle.putString("EXTRA_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
