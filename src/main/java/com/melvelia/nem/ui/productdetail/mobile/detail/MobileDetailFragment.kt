/*
 * Shows the detail screen for one mobile line, which is loaded by product id through the presenter
 * and drawn by showMobileDetail: offer, number, consumption text, option rows, directory and
 * internet-activation status, and a suspended state that disables two rows. EventBus events either
 * patch the held product and redraw it, or trigger a fresh fetch. Click handlers push child
 * screens with HomeFragmentTransaction, passing the product id from the arguments. The presenter
 * is created in onCreateFinished before the first fetch. EventBus registration lasts from
 * onCreateView to onDestroyView, so the handlers, which touch views, only run while the view
 * exists.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.activation.ActivationInternetFragment
import com.melvelia.nem.ui.productdetail.mobile.consumption.dashboard.ConsumptionDashboardFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileState
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RefreshMobileActivationInternet
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.MobileOfferDetailFragment
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.PublicDirectorySettingFragment
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MobileDetailFragment : AbsFragment(), MobileDetailContract.View {
    @BindView(R.id.txt_mobile_linked_line)
    lateinit var txtMobileLinkedLine: TextView
    @BindView(R.id.txt_mobile_offer_name)
    lateinit var txtMobileOfferName: TextView
    @BindView(R.id.txt_mobile_offer_price)
    lateinit var txtMobileOfferPrice: TextView
    @BindView(R.id.lay_additional_option_holder)
    lateinit var layAdditionalOptionHolder: LinearLayout
    @BindView(R.id.lay_suspended)
    lateinit var laySuspended: LinearLayout
    @BindView(R.id.layout_root)
    lateinit var layoutRoot: View
    @BindView(R.id.lay_directory)
    lateinit var layDirectory: LinearLayout
    @BindView(R.id.lay_activation_internet)
    lateinit var layActivation: LinearLayout
    @BindView(R.id.txt_public_directory_label)
    lateinit var txtPublicDirectoryLabel: TextView
    @BindView(R.id.txt_mobile_activation_label)
    lateinit var txtActivationLabel: TextView
    @BindView(R.id.txt_mobile_detail_price)
    lateinit var txtMobilePrice: TextView
    @BindView(R.id.txt_subspended)
    lateinit var txtSubspend: TextView
    @BindView(R.id.txt_mobile_number)
    lateinit var txtMobileNumber: TextView
    @BindView(R.id.txt_mobile_detail_directory_status)
    lateinit var txtDirectoryStatus: TextView
    @BindView(R.id.txt_mobile_activation_status)
    lateinit var txtActivationStatus: TextView
    @BindView(R.id.txt_mobile_consumption_title)
    lateinit var txtConsumptionTitle: TextView
    @BindView(R.id.txt_mobile_detail_last_update)
    lateinit var txtMobileLastUpdate: TextView
    @BindView(R.id.txt_mobile_detail_reset_date)
    lateinit var txtMobileResetDate: TextView
    @BindView(R.id.divider_mobile_linked_line)
    lateinit var dividerMobileLinkedLine: View
    @BindView(R.id.txt_mobile_detail_name_status)
    lateinit var txtNameStatus: TextView

    /**
     * The product most recently drawn. It stays null until the first showMobileDetail, so the
     * click handlers check it before use, and the directory event handler expects it to be set
     * already.
     */
    private var mMobileDetailProduct: MobileDetailProduct? = null
    private var presenter: MobileDetailContract.Presenter? = null

    /**
     * This is false when there are no arguments or the key is absent, and then getMobileDetail
     * does nothing.
     */
    private val isContainProductId: Boolean
        get() = arguments?.containsKey(PRODUCT_ID) == true

    private val productId: String?
        get() = arguments?.getString(PRODUCT_ID)

    override fun onCreateFinished() {
        super.onCreateFinished()
        // The presenter must exist before getMobileDetail runs, because that call goes through
        // presenter?. and would silently skip the fetch if it were null.
        presenter = MobileDetailPresenter(this, this)
        getMobileDetail()
    }

    override fun getScreenTitle(): String {
        // Falls back to an empty title when there are no arguments or no title entry.
        arguments?.getString(ARG_TITLE)?.let {
            return it
        }
        return ""
    }

    override fun showMobileDetail(mobileDetailProduct: MobileDetailProduct?) {
        mMobileDetailProduct = mobileDetailProduct
        // The argument is stored first and then dereferenced with !!, so passing null throws here
        // after the field has already been cleared.
        txtMobileOfferName.text = mobileDetailProduct!!.offerName
        txtMobileOfferPrice.text = mobileDetailProduct.offerPrice
        txtMobileNumber.text = StringUtil.formatPhoneNumber(mobileDetailProduct.msisdn)
        var format = getString(R.string.mobile_detail_consumptions_title)
        // Reparses lastUpdateDate from a date-time-with-offset pattern into the quoted literal
        // pattern, producing text shaped like au day/month à hourhminute, which is then inserted
        // into the title format string.
        format = String.format(
            format, DateTimeUtils.convertDateString(
                mobileDetailProduct.lastUpdateDate,
                "yyyy-MM-dd HH:mm:ssZZZZZ",
                "'au' dd/MM 'à' HH'h'mm"
            )
        )
        txtConsumptionTitle.text = format
        txtMobileLastUpdate.text = getString(R.string.mobile_detail_format_estimation_date)
        txtMobilePrice.text = mobileDetailProduct.totalPrice
        // The reset-date text is always made visible here; its content is chosen by
        // displayConsumptionPrice.
        txtMobileResetDate.visibility = View.VISIBLE
        displayConsumptionPrice(mobileDetailProduct)
        // Old rows are cleared first, because this method runs again on every event-driven refresh
        // and would otherwise stack duplicate option rows.
        layAdditionalOptionHolder.removeAllViews()
        mobileDetailProduct.options?.let { list ->
            list.forEach {
                // Each option becomes one inflated two-column row holding its name and price
                // label; a null options list leaves the holder empty.
                val view = View.inflate(context, R.layout.base_row_2_item, null)
                val txtLabel = view.findViewById<TextView>(R.id.txt_base_lable)
                val txtValue = view.findViewById<TextView>(R.id.txt_base_value)
                txtLabel.text = it.optionName
                txtValue.text = it.optionPrice.label
                layAdditionalOptionHolder.addView(view)
            }
        }
        if (mobileDetailProduct.directories) {
            txtDirectoryStatus.setText(R.string.COMMON_active_female_lowercase)
        } else {
            txtDirectoryStatus.setText(R.string.COMMON_deactive_female_lowercase)
        }

        txtActivationStatus.text = mobileDetailProduct.getInternetDisplayStatus(resources)

        // Suspended and in-cancellation states are treated the same: the banner shows stateInfo,
        // and the directory and activation rows are disabled and greyed. Any other state restores
        // them.
        if (MobileState.SUSPENDED.value == mobileDetailProduct.state || MobileState.IN_CANCELLATION.value == mobileDetailProduct.state) {
            laySuspended.visibility = View.VISIBLE
            // The field was set to the argument at the top of this method, so this reads the same
            // product.
            txtSubspend.text = mMobileDetailProduct?.stateInfo ?: ""
            val disabledTextColor =
                ResourcesCompat.getColor(resources, R.color.body3_text_color, null)
            layDirectory.isEnabled = false
            txtPublicDirectoryLabel.setTextColor(disabledTextColor)
            layActivation.isEnabled = false
            txtActivationLabel.setTextColor(disabledTextColor)
        } else {
            laySuspended.visibility = View.GONE
            val enableTextColor =
                ResourcesCompat.getColor(resources, R.color.text_dark_grey, null)
            layDirectory.isEnabled = true
            txtPublicDirectoryLabel.setTextColor(enableTextColor)
            layActivation.isEnabled = true
            txtActivationLabel.setTextColor(enableTextColor)
        }

        // The linked-line label and its divider appear only for a non-blank PRODUCT_INFO;
        // newInstance stores that key only when lineInfo is non-null.
        if (arguments?.getString(PRODUCT_INFO).isNullOrBlank()) {
            txtMobileLinkedLine.visibility = View.GONE
            dividerMobileLinkedLine.visibility = View.GONE
        } else {
            txtMobileLinkedLine.text = arguments?.getString(PRODUCT_INFO)
            txtMobileLinkedLine.visibility = View.VISIBLE
            dividerMobileLinkedLine.visibility = View.VISIBLE
        }
        // The root is revealed only after all fields are filled; getMobileDetail hides it while a
        // fetch is pending.
        layoutRoot.visibility = View.VISIBLE
    }

    /**
     * Chooses between three texts. A null or empty consumptionPrice gives the out-of-the-box
     * string. Otherwise the price is formatted into the reset-date text when the product has a
     * consumption limit, or into the communications text when it does not.
     */
    private fun displayConsumptionPrice(mobileDetailProduct: MobileDetailProduct) {
        if (!StringUtil.isNullOrEmpty(mobileDetailProduct.consumptionPrice)) {
            if (mobileDetailProduct.isHavingConsumptionWithLimit()) {
                var formatStr = getString(R.string.mobile_detail_format_reset_date)
                formatStr = String.format(formatStr, mobileDetailProduct.consumptionPrice)
                txtMobileResetDate.text = formatStr
            }else{
                var formatStr = getString(R.string.mobile_consumption_communications_format)
                formatStr = String.format(formatStr, mobileDetailProduct.consumptionPrice)
                txtMobileResetDate.text = formatStr
            }
        } else {
            txtMobileResetDate.setText(R.string.mobile_detail_out_of_the_box)
        }
    }

    override fun goToDirectoryScreen(refContract: String?) {
        // The refContract argument is not used; the product id is read from the arguments instead.
        HomeFragmentTransaction(activity).add(PublicDirectorySettingFragment.newInstance(productId))
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // After the base class handles the retry, the whole detail is fetched again, whichever use
        // case failed.
        getMobileDetail()
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_detail_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateDirectorySetting(setting: PublicDirectorySettingValue) {
        // A directory change from the settings screen only flips the flag on the held product and
        // redraws it, without calling the presenter.
        mMobileDetailProduct!!.directories = setting.flagActiveDirectory
        showMobileDetail(mMobileDetailProduct)
    }

    @Subscribe
    fun onUpdateConsumptionDetail(updatedInfo: MobileDetailProduct) {
        // A consumption update replaces the whole held product; showMobileDetail also assigns it
        // again.
        mMobileDetailProduct = updatedInfo
        showMobileDetail(updatedInfo)
    }

    @Subscribe
    fun onUpdateActivationInternet(refreshMobileActivationInternet: RefreshMobileActivationInternet) {
        // An activation change triggers a full fetch, so the new status comes from the presenter
        // rather than being patched locally.
        getMobileDetail()
    }

    override fun getScreenName(): String {
        return "MVNO_Consumptions_Details"
    }

    private fun getMobileDetail() {
        if (isContainProductId) {
            // Hides the content until showMobileDetail makes it visible again.
            layoutRoot.visibility = View.GONE
            presenter?.getMobileDetail(mAuthRepository.getUserId(), productId)
        }
    }

    @OnClick(R.id.lay_price)
    fun onLayoutPriceClicked() {
        // Both a loaded product and a product id are required; otherwise the tap is ignored.
        mMobileDetailProduct?.let {
            productId?.let { productId ->
                HomeFragmentTransaction(mAbsActivity).add(ConsumptionDashboardFragment.newInstance(it, productId))
            }
        }
    }

    @OnClick(R.id.lay_name)
    fun onLayoutNameClicked() {
        presenter?.showMobileNameScreen()
    }

    @OnClick(R.id.lay_directory)
    fun onLayoutDirectoryClicked() {
        goToDirectoryScreen(productId)
    }

    @OnClick(R.id.txt_mobile_offer_detail)
    fun onTxtOfferDetailClicked() {
        mMobileDetailProduct?.let {
            productId?.let { productId ->
                val isSuspendedAndCancelled =
                    MobileState.SUSPENDED.value == it.state || MobileState.IN_CANCELLATION.value == it.state
                HomeFragmentTransaction(this)
                    .add(MobileOfferDetailFragment.newInstance(productId, it.msisdn!!, isSuspendedAndCancelled))
            }
        }
    }

    @OnClick(R.id.lay_activation_internet)
    fun onActivationClicked() {
        // Only the product id is needed, so this works before any product is loaded.
        productId?.let { productId ->
            HomeFragmentTransaction(this).add(ActivationInternetFragment.newInstance(productId))
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val PRODUCT_INFO = "PRODUCT_INFO"

        /**
         * Title and id are always stored. lineInfo is stored only when non-null, and a missing key
         * hides the linked-line label.
         */
        fun newInstance(title: String, id: String, lineInfo: String?): MobileDetailFragment {
            val fragment = MobileDetailFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(PRODUCT_ID, id)
            lineInfo?.let { args.putString(PRODUCT_INFO, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
