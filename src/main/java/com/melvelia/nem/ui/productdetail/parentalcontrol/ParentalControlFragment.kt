/*
 * Shows the parental control main screen. On creation it hides the root layout and asks the
 * presenter for the current user's product. It shows the layout again once the presenter returns
 * that product through displayMainScreen. The stored product then feeds the three click handlers,
 * which open the detail screen, open the minimum configuration screen or load an assistance link.
 * A retry of the failed fetch repeats the same hide-and-load steps.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol

import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.parentalcontrol.detail.ParentalControlDetailFragment
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.GetMainParentalControlUsecase
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl
import com.melvelia.nem.ui.productdetail.parentalcontrol.miniumconfiguration.ParentalControlMinimumConfigurationFragment

import kotlinx.android.synthetic.main.parental_main_fragment.*

class ParentalControlFragment : AbsFragment(), ParentalControlMainContract.View {

    // Stays null until onCreateFinished, so every use goes through a safe call.
    var mPresenter: ParentalControlMainContract.Presenter? = null

    //region Variables

    var mParentalProduct: ProductParentControl? = null

    //endregion

    companion object {
        /**
         * Stores the title in the arguments under "title", where getScreenTitle reads it back.
         */
        fun newInstance(title: String): AbsFragment {
            val riskFragment = ParentalControlFragment()

            val bundle = Bundle()
            bundle.putString("title", title)
            riskFragment.arguments = bundle

            return riskFragment
        }
    }

    override fun getScreenTitle(): String {
        // Falls back to an empty string when there are no arguments or no title.
        return arguments?.getString("title") ?: ""
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        mPresenter = ParentalControlPresenter(this, this)
        // Stays hidden until displayMainScreen supplies the product, so the screen is never shown
        // without data.
        parental_root.visibility = View.GONE
        mPresenter?.getInfos(AuthRepository.getInstance().userId)
    }

    override fun displayMainScreen(productParentControl: ProductParentControl) {
        // Stored before the layout is shown, so the click handlers read the loaded product.
        mParentalProduct = productParentControl
        parental_root.visibility = View.VISIBLE
    }

    // region InternalMethods

    @OnClick(R.id.openDetailParental)
    fun onOpenDetailClicked() {
        // If this runs before displayMainScreen, mParentalProduct is null and null details are
        // passed on.
        HomeFragmentTransaction(activity).add(ParentalControlDetailFragment.newInstance(
                mParentalProduct?.details
        ))
    }

    @OnClick(R.id.openMinimumRequire)
    fun onOpenMinimumRequireClicked() {
        HomeFragmentTransaction(activity).add(ParentalControlMinimumConfigurationFragment
                .newInstance(mParentalProduct?.minimumConfiguration))
    }

    @OnClick(R.id.assistance)
    fun onOpenInformationAssistanceClicked() {
        activity?.let {
            // Runs only while an activity is attached. The link is null when no product has been
            // loaded.
            CustomTabActivityHelper.loadUrl(it, mParentalProduct?.externalLink?.assistance)
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Only the parental control fetch is repeated here. Other failed use cases get just the
        // base class handling.
        if (failedUseCase == GetMainParentalControlUsecase::class.java) {
            parental_root.visibility = View.GONE
            mPresenter?.getInfos(AuthRepository.getInstance().userId)
        }
    }

    // endregion

    // region implementedMethods

    override fun getLayoutResId(): Int {
        return R.layout.parental_main_fragment
    }

    override fun getScreenName(): String {
        return "PARENTAL_CONTROL_Main"
    }

    //endregion
}
