/*
 * Shows a product's service descriptions as a vertical list of rows. newInstance stores the
 * product under the "PRODUCT_INFO" argument key, and onCreateFinished reads it back and passes it
 * to showDetailService. That method clears the content layout and, for each description, calls
 * addDetailService to inflate a title and subtitle row. It places a divider between consecutive
 * rows with addDivider. Rows and dividers are appended in call order, so the screen follows the
 * order of the description list.
 */
package com.melvelia.nem.ui.productdetail.tvbox.detailservice

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct
import com.melvelia.nem.utils.StringUtil

class TVBoxDetailServiceFragment : AbsFragment() {

    @BindView(R.id.lay_content)
    lateinit var layContent: LinearLayout

    override fun getLayoutResId() = R.layout.tvbox_view_detail_service_fragment

    override fun getScreenTitle() = getString(R.string.tvbox_view_detail_of_service)

    override fun getScreenName() = "NETGEM_Detail_Service"

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Nothing is shown when there are no arguments or no stored product; the stored value is
        // cast to NetgemProduct, the type newInstance puts there.
        arguments?.apply {
            getParcelable<Parcelable>("PRODUCT_INFO")?.let {
                val product = it
                showDetailService(product as NetgemProduct)
            }
        }
    }

    /**
     * Does nothing for a null product or a null or empty description list, so existing views stay.
     * Otherwise old views are removed first, so a repeated call does not duplicate rows. With
     * three descriptions it adds row 0, divider, row 1, divider, row 2.
     */
    private fun showDetailService(netgemProduct: NetgemProduct?) {

        netgemProduct?.serviceDescription?.let {
            if (!it.isEmpty()) {
                layContent.removeAllViews()
                for (i in netgemProduct.serviceDescription!!.indices) {
                    addDetailService(netgemProduct, i)
                    if (i < netgemProduct.serviceDescription!!.size - 1) {
                        // Last item dont show divider
                        addDivider()
                    }
                }
            }
        }
    }

    /**
     * The index must be inside the description list's range.
     */
    private fun addDetailService(netgemProduct: NetgemProduct, index: Int) {
        val detailOfferList = netgemProduct.serviceDescription?.let { it } ?: return
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.mobile_offer_detail_item, layContent, false)
        val txtOfferDetailTitle = view.findViewById<TextView>(R.id.txt_offer_detail_title)
        val txtOfferDetailInfo = view.findViewById<TextView>(R.id.txt_offer_detail_info)

        txtOfferDetailTitle.text = detailOfferList[index].description

        // A null or empty subtitle hides the info line with GONE, so it takes no space.
        if (!StringUtil.isNullOrEmpty(detailOfferList[index].subtitle)) {
            txtOfferDetailInfo.text = detailOfferList[index].subtitle
            txtOfferDetailInfo.visibility = View.VISIBLE
        } else {
            txtOfferDetailInfo.visibility = View.GONE
        }

        // Inserting at childCount appends the row after any divider already added.
        layContent.addView(view, layContent.childCount)
    }

    private fun addDivider() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.divider_item, layContent, false)
        // The divider's width and height come from dimension resources and replace the layout
        // parameters of the inflated view.
        layContent.addView(view, LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.email_edt_msg_min_heigh),
                resources.getDimensionPixelSize(R.dimen.divider_height)))
    }

    companion object {
        /**
         * Callers should create the fragment here so the product is stored under the key that
         * onCreateFinished reads.
         */
        fun newInstance(netgemProduct: NetgemProduct): AbsFragment {
            return TVBoxDetailServiceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PRODUCT_INFO", netgemProduct)
                }
            }
        }
    }
}
