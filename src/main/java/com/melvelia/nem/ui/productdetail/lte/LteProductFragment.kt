/*
 * Shows an LTE product by reusing the internet product screen and swapping in an LTE presenter, a
 * fixed screen name and a PDF link for the improve-offer section. The title and product id travel
 * through the fragment's argument Bundle. newInstance writes them under "title" and "PRODUCT_ID",
 * and getPageTitle and getProduct read them back, so those keys must stay identical in both
 * places.
 */
package com.melvelia.nem.ui.productdetail.lte

import android.os.Bundle
import android.view.View
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetFragment
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetPresenter

class LteProductFragment : ProductInternetFragment() {
    override fun getProduct() {
        // Without arguments the presenter receives a null product id, while the customer id always
        // comes from the auth repository.
        presenter.getInternetProduct(arguments?.getString("PRODUCT_ID"), mAuthRepository.userId)
    }

    override fun getPresenter(): ProductInternetPresenter {
        return LteProductPresenter(this, this)
    }

    override fun getPageTitle(): String {
        // A missing title falls back to an empty string rather than null.
        return arguments?.getString("title")?: ""
    }

    override fun showImproveOffer(url: String) {
        layImproveOffer!!.visibility = View.VISIBLE
        // The download view fetches the PDF straight from the given url.
        improveOfferDownloadView!!.initialize(DirectLinkPdfDownloadCreatorImpl(url), this)
    }

    override fun hideImproveOffer() {
        layImproveOffer!!.visibility = View.GONE
    }

    override fun getScreenName(): String? {
        return "LTERADIO_Main_Screen"
    }

    companion object {
        fun newInstance(title: String, productId: String): ProductInternetFragment {
            val fragment = LteProductFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("PRODUCT_ID", productId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
