/*
 * Screen that starts 4K profile activation for one product. newInstance stores the product id in
 * the fragment arguments. onCreateFinished builds the presenter and a ProductDetailRequest from
 * that id and the current user id. The activate button hands that request to the presenter, which
 * later calls back onActivationSuccess to push the success screen or onActivationFail to show a
 * toast.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activate4k

import android.os.Bundle

import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest

class Activate4kFragment : AbsFragment(),Activate4kContract.View {
    companion object {
        fun newInstance(productId: String): AbsFragment {
            val fragment = Activate4kFragment()
            val bundle = Bundle()
            // The key must match the one read back in onCreateFinished.
            bundle.putCharSequence("PRODUCT_ID", productId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.tvbox_activate_4k_profile
    }

    override fun getScreenName(): String {
        return "NETGEM_Switch_4K_Profile"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.txt_activate_4k_title)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        mPresenter = Activate4kPresenter(this, this)
        val bundle = arguments
        // Without arguments, mRequest stays null and the activate button does nothing.
        if (bundle != null) {
            val productId = bundle!!.getString("PRODUCT_ID")
            mRequest = ProductDetailRequest(productId, AuthRepository.getInstance().userId)
        }
    }

    @OnClick(R.id.btn_activate)
    fun onActivateClicked() {
        if (mRequest != null) {
            mPresenter!!.activate4KProfile(mRequest!!)
        }
    }

    lateinit var mPresenter: Activate4kContract.Presenter
    var mRequest: ProductDetailRequest? = null
    override fun onActivationSuccess() {
        HomeFragmentTransaction(activity).add(ActivationSuccessFragment.newInstance())
    }

    override fun onActivationFail() {
        showToast(R.string.txt_err_activation_tv4k_fail)
    }
}
