/*
 * Shows one mobile contract's current offer, its subscribed and subscribable additional options,
 * and any pending new offer. newInstance stores the contract id, phone line and suspended flag as
 * arguments. onCreateFinished creates the presenter and requests the details, and the root view
 * stays hidden until showMobileOfferDetail stores the response and refeshUI rebuilds the panels.
 * configLayout arranges the panels for the current orientation and runs again on rotation once a
 * response exists. Between onStart and onStop an EventBus subscription reloads the data after a
 * migration succeeds, and a retry of a failed use case reloads it too.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.GridSpacingItemDecoration
import com.melvelia.nem.ui.common.view.MobileAdditionalOptionViewNew
import com.melvelia.nem.ui.common.view.MobileOfferViewNew
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.SubscribeAdditionalOptionFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.AdditionalOption
import com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer.MobileChooseAnOfferFragment
import com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation.domain.UpdateMigrationSuccessEvent
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.Offer
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MobileOfferDetailFragment : AbsFragment(), MobileOfferDetailContract.View {
    /**
     * Assigned only in showMobileOfferDetail, which is why onConfigurationChanged checks
     * isInitialized before calling configLayout.
     */
    lateinit var mOffersResponse: OfferMigrationResponse
    lateinit var mPresenter: MobileOfferDetailPresenter



    companion object {
        private val PRODUCT_ID = "PRODUCT_ID"
        private val PRODUCT_INFO = "PRODUCT_INFO"
        private val PHONE = "PHONE"
        /**
         * refContract goes under PRODUCT_ID, isSuspended under PRODUCT_INFO and line under PHONE;
         * the click handlers and isProductSuspended read these same keys back.
         */
        fun newInstance(refContract: String, line: String, isSuspended: Boolean): AbsFragment {
            val args = Bundle()
            args.putString(PRODUCT_ID, refContract)
            args.putBoolean(PRODUCT_INFO, isSuspended)
            args.putString(PHONE, line)
            val fragment = MobileOfferDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @BindView(R.id.txt_subscribe_option_session)
    lateinit var txtSubscribeOptionSession: TextView
    @BindView(R.id.container)
    lateinit var layContainer: LinearLayout
    @BindView(R.id.lay_current_offer)
    lateinit var layCurrentOffer: LinearLayout
    @BindView(R.id.lay_new_offer)
    lateinit var layInprogressOffer: LinearLayout
    @BindView(R.id.lay_current_offer_view)
    lateinit var layCurrentOfferView: LinearLayout
    @BindView(R.id.lay_additional_option_holder)
    lateinit var layAdditionalOptionHolder: LinearLayout
    @BindView(R.id.btn_change_offer)
    lateinit var btnChangeOffer: Button

    @BindView(R.id.lay_root_offer_detail)
    lateinit var layRoot: View
    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so the first configuration change
     * always counts as an orientation change.
     */
    private var currentOrientation: Int = 0


    private var mItemDecoration: GridSpacingItemDecoration? = null
    private var mOffers: List<Offer>? = null
     
    override fun onCreateFinished() {
        super.onCreateFinished()
        // The presenter must exist before getMobileOfferDetail runs, because that method calls it
        // directly.
        mPresenter = MobileOfferDetailPresenter(this, this)
        getMobileOfferDetail()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_offer_detail_fragment_new
    }

    private fun hideChangeOfferButton() {
        btnChangeOffer.visibility = View.GONE
    }

    private fun showChangeOfferButton() {
        btnChangeOffer.visibility = View.VISIBLE
    }

    /**
     * Sets panel sizes from the orientation and from whether a pending new offer exists; refeshUI
     * calls it after clearing the panels, and onConfigurationChanged calls it on rotation.
     */
    private fun configLayout() {
        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mOffersResponse.newOffer != null) {
                layContainer.orientation = LinearLayout.HORIZONTAL
                // A width of 0 with weight 1 on both sides splits the horizontal container evenly
                // between the current and the pending offer.
                val paramL = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                val paramR = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                layCurrentOffer.layoutParams = paramL
                layInprogressOffer.layoutParams = paramR
            } else {
                // Uses the full display width minus the menu width. For example, 1920 px minus a
                // 320 px menu gives 1600, so each panel gets 800 px. The same params object is
                // then given to both panels.
                val size = Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.menu_w)
                val layW = size/2
                val layParams = LinearLayout.LayoutParams(layW, LinearLayout.LayoutParams.WRAP_CONTENT)
                layCurrentOfferView.layoutParams = layParams
                layAdditionalOptionHolder.layoutParams = layParams
                layInprogressOffer.visibility = View.GONE
            }
        } else {
            layContainer.orientation = LinearLayout.VERTICAL
            val paramVL = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            val paramVR = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            layCurrentOffer.layoutParams = paramVL
            layInprogressOffer.layoutParams = paramVR
            layCurrentOfferView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layAdditionalOptionHolder.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun showMobileOfferDetail(offers: OfferMigrationResponse) {
        // If the fragment is no longer attached, the response is dropped and nothing is stored.
        if (activity != null) {
            mOffersResponse = offers
            refeshUI()
        }
    }

    private fun refeshUI(){
        activity?.let { act ->
            val currentOffer = mOffersResponse.currentOffer
            val newOffer = mOffersResponse.newOffer

            // Offer change is allowed only when no migration is pending, the product is not
            // suspended and the current offer is migratable.
            if(newOffer != null || isProductSuspended() || !currentOffer.migratable) hideChangeOfferButton() else showChangeOfferButton()
            // Panels are cleared before each rebuild, so reloading after a migration event does
            // not duplicate views. The pending panel is made visible again here because
            // configLayout may hide it.
            layAdditionalOptionHolder.removeAllViews()
            layCurrentOfferView.removeAllViews()
            layInprogressOffer.removeAllViews()
            layInprogressOffer.visibility = View.VISIBLE

            configLayout()

            val movn = MobileOfferViewNew(act)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.half_vertical_margin)
            params.setMargins(margin, margin, margin, bottomMargin)
            layCurrentOfferView.addView(movn, params)
            movn.displayOffer(currentOffer)

            // When options is null, no option views are added and the subscribe-section header
            // keeps its previous visibility.
            currentOffer.options?.let { options ->
                val subscriptedList = options.filter { it.subscribed || it.migrating }
                val isMigrating = subscriptedList.any { it.migrating }

                // While a migration is pending, options can be neither cancelled nor newly subscribed
                val hideCancelButton = isMigrating || newOffer != null

                subscriptedList.forEach {
                    val aovn = MobileAdditionalOptionViewNew(act)
                    val aparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    aparams.setMargins(margin, margin, margin, bottomMargin)
                    layCurrentOfferView.addView(aovn, aparams)
                    if (it.migrating) {
                        // This changes the option object itself: a migrating option shows the
                        // offer's migration date as its subscription date.
                        it.subscriptionDate = currentOffer.dateMigration
                    }
                    it.forceToHideCancelButton = hideCancelButton
                    aovn.displaySubscribableOption(it)

                    aovn.onActionClicked = onAdditionalOptionClicked
                }

                // This is the complement of subscriptedList; only these options can be offered for
                // subscription.
                val unsubscriptedList = options.filter { !it.subscribed && !it.migrating }

                // The subscribable section and its header appear only when no migration is pending
                // and at least one option is left to subscribe.
                if(!hideCancelButton && unsubscriptedList.isNotEmpty()) {
                    txtSubscribeOptionSession.visibility = View.VISIBLE
                    unsubscriptedList.forEach {
                        val aovn = MobileAdditionalOptionViewNew(act)
                        val aparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        aparams.setMargins(margin, margin, margin, bottomMargin)
                        layAdditionalOptionHolder.addView(aovn, aparams)
                        aovn.displaySubscribableOption(it)

                        aovn.onActionClicked = onAdditionalOptionClicked
                    }
                } else {
                    txtSubscribeOptionSession.visibility = View.GONE
                }

            }
            // The pending offer, if any, fills the right or lower panel that configLayout sized
            // for it.
            newOffer?.let {
                val movn = MobileOfferViewNew(act)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(margin, margin, margin, margin)
                layInprogressOffer.addView(movn, params)
                movn.displayOffer(it)
            }

            // The root was hidden by getMobileOfferDetail and is shown again only after every view
            // has been rebuilt.
            layRoot.requestLayout()
            layRoot.visibility = View.VISIBLE
        }
    }

    /**
     * One handler is shared by every option view. It opens the subscription screen only when both
     * the product id and the phone are present in the arguments.
     */
    private val onAdditionalOptionClicked: (AdditionalOption) -> Unit = { option ->
        val productID = arguments?.getString(PRODUCT_ID)
        val phone = arguments?.getString(PHONE)
        val offerCode = mOffersResponse.currentOffer.offerCode
        if (productID != null && phone != null) {
            HomeFragmentTransaction(activity)
                    .add(SubscribeAdditionalOptionFragment.newInstance(option, productID, phone, offerCode))
        }
    }
    
    /**
     * Returns false when there are no arguments or the key is missing.
     */
    private fun isProductSuspended() : Boolean{
        arguments?.let { bundle ->
            if(bundle.containsKey(PRODUCT_INFO) && bundle.getBoolean(PRODUCT_INFO))
                return true
        }
        return false
    }

    override fun getScreenTitle(): String {
        return getString(R.string.mobile_offer_detail_title)
    }

    @OnClick(R.id.btn_change_offer)
    fun onChangeOfferButtonClicked() {
        arguments?.let {
            if(it.getString(PRODUCT_ID) != null)
                // Opens the offer chooser for this contract, starting from the current offer code.
                HomeFragmentTransaction(activity).add(MobileChooseAnOfferFragment.newInstance(it.getString(PRODUCT_ID)!!, mOffersResponse.currentOffer.offerCode))
        }
    }

    override fun getScreenName(): String? {
        return "MVNO_Offer_Detail"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Layout params are rebuilt only when the orientation really changes, not on other
        // configuration changes.
        if(newConfig.orientation != currentOrientation) {
            currentOrientation = newConfig.orientation
            if (::mOffersResponse.isInitialized) {
                configLayout()
            }
        }
    }

    /**
     * After the base retry handling, the offer details are requested again.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        getMobileOfferDetail()
    }

    /**
     * Only delivered while the fragment is between onStart and onStop; any successful migration
     * triggers a full reload.
     */
    @Subscribe
    fun onMigrationUpdated(migrationUpdateEvent: UpdateMigrationSuccessEvent) {
        getMobileOfferDetail()
    }

    /**
     * Does nothing without a product id. Otherwise it hides the root until refeshUI has rebuilt
     * the views, then asks the presenter for details using the user id from mAuthRepository.
     */
    private fun getMobileOfferDetail() {
        arguments?.let {
            if(it.getString(PRODUCT_ID) != null) {
                layRoot.visibility = View.GONE
                mPresenter.getMobileOfferDetail(mAuthRepository.userId, it.getString(PRODUCT_ID)!!)
            }
        }
    }
}
