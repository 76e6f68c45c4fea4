/*
 * Static guide screen that shows where to find a TV box's MAC address. AbsFragment does the setup,
 * and the overrides supply the layout, the title and the screen name.
 */
package com.melvelia.nem.ui.productdetail.tvbox

import android.content.res.Configuration
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment

class ProductTVBoxLocateMacAddressFragment : AbsFragment() {

    @BindView(R.id.iv_locate_mac_address)
    lateinit var ivLocateMacAddress: ImageView

    override fun getScreenName(): String {
        return "NETGEM_Guide_Locale_Mac_Address"
    }

    override fun getLayoutResId(): Int {
        return R.layout.tvbox_locate_mac_address_fragment
    }

    override fun getScreenTitle(): String {
        return getString(R.string.tvbox_identify_mac_address)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The drawable is looked up again from resources after a configuration change, so a
        // variant for the new configuration is picked if one exists. ivLocateMacAddress must
        // already be bound by ButterKnife at this point.
        ivLocateMacAddress.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.locate_mac_address_guide,
                null
            )
        )
    }

    companion object {

        /**
         * The screen takes no arguments, so the factory just creates a plain instance.
         */
        fun newInstance(): AbsFragment {
            return ProductTVBoxLocateMacAddressFragment()
        }
    }
}
