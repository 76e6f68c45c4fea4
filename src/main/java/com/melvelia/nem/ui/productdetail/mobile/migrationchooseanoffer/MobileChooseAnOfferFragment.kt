/*
 * Shows the offers a mobile product can move to in a one- or two-column grid, and opens a
 * confirmation screen when one is chosen. The arguments carry the product id and, optionally, the
 * current offer code. The presenter is built from the current offer code and is asked for offers
 * by product id, both on creation and on retry. The presenter calls back showOffers, which keeps
 * the response for the click handler and installs the grid and the adapter. When no current offer
 * code was given, the first back press raises a confirmation dialog.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.GridSpacingItemDecoration
import com.melvelia.nem.ui.common.view.MobileOfferView
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation.MobileMigrationOfferConfirmationFragment

class MobileChooseAnOfferFragment : AbsFragment(), MobileChooseAnOfferContract.View {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private var mPresenter: MobileChooseAnOfferPresenter? = null
    private var mGridItemDecoration: GridSpacingItemDecoration? = null
    /**
     * Set by showOffers. The choose callback ignores clicks until this is set, because the
     * confirmation screen needs it.
     */
    private var mMobileOptionResponse: MobileOptionResponse? = null
    /**
     * Set once the back-to-main dialog has been shown, so a later back press goes to the base
     * handling instead of showing another dialog.
     */
    private var isShowDialogDialogBackToMainAlready: Boolean = false

    companion object {
        /**
         * Create & instantiate the fragment
         */
        fun newInstance(refContract: String, currentOfferCode: String?): AbsFragment {
            // PRODUCT_ID is read by getOffer. MVNO_CURRENT_OFFER is left out when null, which
            // makes the presenter look up the current offer itself and enables the back dialog.
            val bundle = Bundle()
            bundle.putString("PRODUCT_ID", refContract)
            if (currentOfferCode != null) {
                bundle.putString("MVNO_CURRENT_OFFER", currentOfferCode)
            }

            val fragment = MobileChooseAnOfferFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // The presenter must exist before getOffer runs, because getOffer dereferences it with !!.
        mPresenter = MobileChooseAnOfferPresenter(this, this, arguments!!.getString("MVNO_CURRENT_OFFER"))
        getOffer()
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        getOffer()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateRecyclerViewLayout()
    }

    override fun showOffers(response: MobileOptionResponse, options: List<MobileOption>) {
        mMobileOptionResponse = response
        val adapterForMobile: RecyclerView.Adapter<*>

        updateRecyclerViewLayout()


        val chooseAnOfferMobileAdapter = MobileChooseAnOfferAdapter(options, mChooseButtonClickCallback)
        adapterForMobile = chooseAnOfferMobileAdapter

        recyclerView.adapter = adapterForMobile
    }

    /**
     * Requests nothing when the arguments are missing or the product id is null or empty, and the
     * grid then stays empty.
     */
    private fun getOffer() {
        if (arguments != null) {
            val productId = arguments!!.getString("PRODUCT_ID")
            if (!productId.isNullOrEmpty()) {
                mPresenter!!.getOffers(mAuthRepository.getUserId(), productId)
            }
        }
    }

    /**
     * Returns early when the fragment has no activity. The old decoration is removed first because
     * this runs on every showOffers and every rotation, and without removal the spacing would add
     * up each time.
     */
    private fun updateRecyclerViewLayout() {

        val activity: Activity = activity ?: return

        if (mGridItemDecoration != null) {
            recyclerView!!.removeItemDecoration(mGridItemDecoration!!)
        }

        val resources = activity.resources
        val orientation = resources.configuration.orientation
        // Portrait gives one column, while landscape or an undefined orientation gives two.
        val spanCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 2

        recyclerView!!.layoutManager = GridLayoutManager(context, spanCount)

        mGridItemDecoration = GridSpacingItemDecoration(spanCount,
                this.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin), true, 0)
        recyclerView!!.addItemDecoration(mGridItemDecoration!!)
    }

    private val mChooseButtonClickCallback = object : MobileOfferView.OnChooseButtonClickCallback {
        override fun onChooseButtonClicked(mobileOption: MobileOption) {
            val melveliaProductId = arguments?.getString("PRODUCT_ID")
            // Both the product id and a loaded response are needed to build the confirmation
            // screen, so a click that arrives before showOffers has run is ignored.
            if (melveliaProductId.isNullOrEmpty() || mMobileOptionResponse == null) {
                //Do nothing
                return
            }
            HomeFragmentTransaction(activity).add(MobileMigrationOfferConfirmationFragment.newInstance(melveliaProductId, mobileOption, mMobileOptionResponse!!))
        }
    }

    override fun onBackPress(): Boolean {
        // When a current offer code was passed in, this returns false and shows no dialog.
        if (arguments!!.getString("MVNO_CURRENT_OFFER") != null) {
            return false
        } else if (!isShowDialogDialogBackToMainAlready) {
            isShowDialogDialogBackToMainAlready = true
            // The first press is consumed by returning true, and the dialog's button then forwards
            // the back press to the activity.
            SimpleAlertDialog(mAbsActivity)
                    .showDialog(getString(R.string.txt_mvno_back_to_main_from_migration),
                            { dialog, which ->
                                mAbsActivity?.onBackPressed()
                            })
            return true
        }
        return super.onBackPress()
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_migration_choose_an_offer
    }

    override fun getScreenName(): String {
        return "MVNO_Migration_Choose_An_Offer"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.mobile_change_offer)
    }

}
