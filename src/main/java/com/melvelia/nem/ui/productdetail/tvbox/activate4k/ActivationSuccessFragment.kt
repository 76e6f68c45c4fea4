/*
 * Confirmation screen shown after 4K activation. Pressing OK first posts an
 * InstallSuccessStatusEvent on the default EventBus, then calls popAFragmentFromBacstack with
 * ProductTVBoxFragment, so subscribers are notified before the back stack changes.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activate4k

import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.tvbox.ProductTVBoxFragment
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallSuccessStatusEvent

import org.greenrobot.eventbus.EventBus

class ActivationSuccessFragment : AbsFragment() {
    companion object {
        fun newInstance(): AbsFragment {
            return ActivationSuccessFragment()
        }
    }

    @OnClick(R.id.btn_ok)
    fun onOkButtonCLicked() {
        EventBus.getDefault().post(InstallSuccessStatusEvent())
        HomeFragmentTransaction(activity).popAFragmentFromBacstack(ProductTVBoxFragment::class.java!!)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activation_4k_success
    }

    override fun getScreenName(): String {
        // Reports the same screen name as Activate4kFragment.
        return "NETGEM_Switch_4K_Profile"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.txt_activate_4k_success_title)
    }

    override fun onBackPress(): Boolean {
        // Returns true for every back press; the OK button is the exit this class codes.
        return true
    }
    override fun setupHeaderBar() {
        resetToolbar()
    }
}
