/*
 * Variant of the TV box detail screen for one entry of a multi-box list. The MultiTVBox stored
 * under PRODUCT_INFO supplies the product id and, after the parent has rendered the product, the
 * box name and MAC address. Build it with newInstance so that the arguments exist; init goes
 * straight to loadTVBoxInfo.
 */
package com.melvelia.nem.ui.productdetail.tvbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBox

class ProductTVBoxExFragment : ProductTVBoxFragment() {

    override fun init() {

        loadTVBoxInfo()
    }

    override fun getProductId(): String {
        arguments?.let { it ->
            it.getParcelable<MultiTVBox>("PRODUCT_INFO")?.let {
                return it.id
            }
        }
        // Falls back to an empty id when the arguments or the PRODUCT_INFO parcelable are missing.
        return ""
    }

    override fun onBackPress(): Boolean {
        return false
    }

    override fun showTVBoxProduct(product: NetgemProduct) {
        // The parent fills its views first, because the box-specific values below overwrite them.
        super.showTVBoxProduct(product)

        arguments?.let {
            it.getParcelable<MultiTVBox>("PRODUCT_INFO")?.let {
                // extra info
                var layExtraInfo = layRoot.findViewById<View>(R.id.lay_detail_extra)
                // The extra block is inflated only once and inserted at index 0, above the
                // parent's content. Later calls find it by lay_detail_extra and reuse it.
                if (layExtraInfo == null) {
                    layExtraInfo = LayoutInflater.from(context)
                        .inflate(
                            R.layout.tvbox_product_detail_extra,
                            layRoot,
                            false
                        )
                    layRoot.addView(layExtraInfo, 0)
                }

                (layExtraInfo.findViewById<View>(R.id.txt_tvbox_name) as TextView).text = it.name
                // txtMacAddress belongs to the parent, so this replaces whatever the parent showed
                // with this box's own MAC address.
                txtMacAddress.text = it.macAddress
            }
        }
    }

    companion object {
        fun newInstance(title: String, tvBox: MultiTVBox): AbsFragment {
            val args = Bundle()
            args.putCharSequence("title", title)
            args.putParcelable("PRODUCT_INFO", tvBox)
            val fragment = ProductTVBoxExFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
