/*
 * Fragment that shows a web view layout; newInstance passes its title, site and subscription id to
 * it as arguments.
 */
package com.melvelia.nem.ui.productdetail.wibox

import android.os.Bundle

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment

class WiboxSsoFragment : AbsFragment() {

    companion object {
        /**
         * The site is stored under "EXTRA_TYPE" and the subscription id under "PRODUCT_ID", so any
         * code reading these arguments must use those keys.
         */
        fun newInstance(title: String,
                        site: String,
                        subscriptionid: String = ""
        ) : AbsFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("EXTRA_TYPE", site)
            bundle.putString("PRODUCT_ID", subscriptionid)
            val fragment = WiboxSsoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_webview
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun getScreenTitle(): String {
        return ""
    }

}
