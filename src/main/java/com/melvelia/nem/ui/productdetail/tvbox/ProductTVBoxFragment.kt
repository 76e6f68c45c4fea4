/*
 * Shows a TV box product screen. On creation it asks the presenter for the user's boxes. The view
 * callbacks fill the layout in one of two ways: showMultiTVBox adds one row per box and hides the
 * single-product sections, while showTVBoxProduct fills status, MAC address, stage-dependent
 * activation rows, the PDF guide download and the assistance link. Row clicks push further
 * fragments through HomeFragmentTransaction. While started, the fragment is registered on the
 * default EventBus, so an install success event reloads the single product. netgemProduct holds
 * the last shown product, and it backs getProductId and the arguments passed to child screens.
 */
package com.melvelia.nem.ui.productdetail.tvbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.ui.common.DialogBuilder
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.DownloadView
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct
import com.melvelia.nem.ui.productdetail.tvbox.activate4k.Activate4kFragment
import com.melvelia.nem.ui.productdetail.tvbox.activation.TVBoxActivationFragment
import com.melvelia.nem.ui.productdetail.tvbox.decodeTV.TVBoxConfigurationDecodeFragment
import com.melvelia.nem.ui.productdetail.tvbox.detailservice.TVBoxDetailServiceFragment
import com.melvelia.nem.ui.productdetail.tvbox.domain.GetProductMultiTVBoxUseCase
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBoxResponse
import com.melvelia.nem.ui.productdetail.tvbox.domain.ViewTVBoxProductUseCase
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallSuccessStatusEvent
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.StringUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class ProductTVBoxFragment : AbsFragment(), ProductTVBoxView {

    /**
     * Created in onCreateFinished. Until then, calls made through ?. do nothing, so no load can
     * start.
     */
    private var presenter: ProductTVBoxPresenter? = null
    /**
     * Last product given to showTVBoxProduct. It stays null in multi-box mode, and while null
     * getProductId returns an empty string.
     */
    private var netgemProduct: NetgemProduct? = null

    @BindView(R.id.lay_tv_box)
    lateinit var layTVBox: LinearLayout

    @BindView(R.id.lay_status)
    lateinit var layStatus: View

    @BindView(R.id.txt_status)
    lateinit var txtStatus: TextView

    @BindView(R.id.lay_active_4k_profile)
    lateinit var layActiveFrofile4k: View

    @BindView(R.id.lay_comsumption)
    lateinit var layComsumption: LinearLayout

    @BindView(R.id.lay_mac_address)
    lateinit var layMacAddress: View

    @BindView(R.id.txt_tvbox_mac_address)
    lateinit var txtMacAddress: TextView

    @BindView(R.id.lay_reactive_decoder)
    lateinit var layReactiveDecoder: LinearLayout

    @BindView(R.id.lay_active_decoder)
    lateinit var layActiveDecoder: LinearLayout

    @BindView(R.id.lay_reactive_new_decoder)
    lateinit var layReactiveNewDecoder: LinearLayout

    @BindView(R.id.txt_detail_service)
    lateinit var txtDetailService: TextView

    @BindView(R.id.divider_mac_address)
    lateinit var dividerMacAddress: View

    @BindView(R.id.divider_detail_service)
    lateinit var dividerDetailService: View

    @BindView(R.id.pdf_download_view)
    lateinit var pdfDownloadView: DownloadView

    @BindView(R.id.lay_root)
    lateinit var layRoot: LinearLayout

    private var productId: String? = null
    /**
     * Assistance URL opened by the information row. It is set from a product's or the multi-box
     * response's external link, and filled from StaticDataProvider on click if still empty.
     */
    private var mAssistentLink: String? = null

    override fun onCreateFinished() {
        super.onCreateFinished()
        // netgemProduct is still null at this point, so this is an empty string unless a subclass
        // overrides getProductId.
        productId = getProductId()

        // Must exist before init, because the load methods call through it.
        presenter = ProductTVBoxPresenter(this, this)

        init()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times in a fragment's life, and registering the same subscriber
        // twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Subclasses may override this to load a single product instead; the base class loads the
     * multi-box list.
     */
    protected open fun init() {

        loadMultiTVBoxInfo()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so install events are only received while the fragment is started.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.tvbox_product_fragment
    }

    protected fun loadMultiTVBoxInfo() {
        // The root stays hidden until a show callback sets it visible again, so a half-filled
        // screen is never displayed.
        layRoot.visibility = View.GONE

        presenter?.getMultiProductTVBox(mAuthRepository.userId)

    }

    protected fun loadTVBoxInfo() {
        layRoot.visibility = View.GONE

        // The id comes from getProductId, which in this class is the id of the product last shown.
        presenter?.getProductTVBox(getProductId(), mAuthRepository.userId)
    }

    override fun getScreenName(): String {
        return "NETGEM_Main_Screen"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.tvbox_title)
    }

    @OnClick(R.id.lay_active_decoder)
    internal fun onActiveDecoderClicked() {
        // netgemProduct is passed as it stands and may still be null here.
        HomeFragmentTransaction(activity).add(TVBoxActivationFragment.newInstance(netgemProduct, getString(R.string.tvbox_active_decoder_tv)))

    }

    @OnClick(R.id.lay_reactive_decoder)
    internal fun onReactiveDecoderClicked() {
        HomeFragmentTransaction(activity).add(TVBoxActivationFragment.newInstance(netgemProduct, getString(R.string.tvbox_reactive_decoder_tv)))

    }

    @OnClick(R.id.lay_reactive_new_decoder)
    internal fun onReActiveNewDecoderClicked() {
        HomeFragmentTransaction(activity).add(TVBoxActivationFragment.newInstance(netgemProduct, getString(R.string.tvbox_reactive_new_decoder_tv)))

    }

    @OnClick(R.id.lay_comsumption)
    internal fun onConsumptionTrackingClicked() {
        presenter?.showConsumptionTrackingScreen()
    }

    @OnClick(R.id.lay_information_and_support)
    internal fun onInformationAndSupportClicked() {

        // Lazy fallback: when no response supplied a link, the static assistance URL is used and
        // kept for later clicks.
        if (StringUtil.isNullOrEmpty(mAssistentLink)) {

            mAssistentLink = StaticDataProvider.getInstance(activity!!).assistanceUrl
        }

        CustomTabActivityHelper.loadUrl(activity!!, mAssistentLink)
    }

    @OnClick(R.id.lay_detail_service)
    internal fun onDetailServiceClicked() {
        if (netgemProduct != null) {
            HomeFragmentTransaction(activity).add(TVBoxDetailServiceFragment.newInstance(netgemProduct!!))
        }
    }

    @OnClick(R.id.lay_identify_mac_address)
    fun onIdentifyMacAddressClicked() {
        HomeFragmentTransaction(activity).add(ProductTVBoxLocateMacAddressFragment.newInstance())
    }

    @OnClick(R.id.lay_configuration_decode_tv)
    fun onConfigurationDecodeTVClicked() {
        HomeFragmentTransaction(activity).add(TVBoxConfigurationDecodeFragment.newInstance(netgemProduct!!))
    }

    @OnClick(R.id.lay_active_4k_profile)
    fun onSwitchTv4kClicked() {
        // Passes an empty string when no product has been shown.
        HomeFragmentTransaction(activity).add(Activate4kFragment.newInstance(getProductId()))
    }

    override fun showTVBoxProduct(product: NetgemProduct) {

        // Keeps a known MAC address across reloads. For example, if the first response had a MAC
        // address and a reload after an install event returns the product without one, the old
        // value is copied into the new object before it replaces netgemProduct.
        if (product.macAddress.isNullOrEmpty() && netgemProduct != null && !netgemProduct!!.macAddress.isNullOrEmpty()) {
            product.macAddress = netgemProduct!!.macAddress
        }

        netgemProduct = product

        // Puts an empty string in the text field instead of null.
        val macAddress = if (product.macAddress.isNullOrEmpty()) "" else product.macAddress

        txtMacAddress.text = macAddress

        val statusId = if (product.isActive) R.string.COMMON_actif else R.string.COMMON_not_actif

        txtStatus.setText(statusId)

        // Must run before the inactive check below. resetDefaultState makes the consumption row
        // visible, and the later check hides it again for inactive products.
        showViewByStage(product.state)

        if (!product.isActive) {
            layComsumption.visibility = View.GONE
        }

        layRoot.visibility = View.VISIBLE

        if (product.serviceDescription?.isNotEmpty() == true) {
            txtDetailService.visibility = View.VISIBLE
            dividerDetailService.visibility = View.VISIBLE
        } else {
            txtDetailService.visibility = View.GONE
            dividerDetailService.visibility = View.GONE
        }

        val externalLink = product.externalLink

        // Without an external link the download view is not initialized here and the assistance
        // link keeps its previous value.
        if (externalLink != null) {
            val downloadCreator = DirectLinkPdfDownloadCreatorImpl(externalLink.installation, GUIDE_FILE_NAME)

            //initialize download

            pdfDownloadView.initialize(downloadCreator, this)

            // An empty assistance string does not overwrite a link already known.
            if (!StringUtil.isNullOrEmpty(externalLink.assistance)) {
                mAssistentLink = product.externalLink!!.assistance
            }
        }

        if (product.is4KSwitchable) {
            layActiveFrofile4k.visibility = View.VISIBLE
        } else {
            layActiveFrofile4k.visibility = View.GONE
        }
    }

    override fun showMultiTVBox(multiTVBox: MultiTVBoxResponse) {

        // When boxes is null no rows are added, but the rest of the screen is still set up.
        if (multiTVBox.boxes != null) {
            addTVBoxLayout(multiTVBox)
        }

        pdfDownloadView.initialize(DirectLinkPdfDownloadCreatorImpl(multiTVBox.externalLink.installation, GUIDE_FILE_NAME), this)

        // Multi-box mode hides every section that describes a single product.
        layComsumption.visibility = View.GONE
        layStatus.visibility = View.GONE
        layMacAddress.visibility = View.GONE
        dividerMacAddress.visibility = View.GONE
        txtDetailService.visibility = View.GONE
        dividerDetailService.visibility = View.GONE
        layActiveFrofile4k.visibility = View.GONE
        // This row has no bound field, so it is looked up under the root.
        layRoot.findViewById<View>(R.id.lay_configuration_decode_tv).visibility = View.GONE


        if (!StringUtil.isNullOrEmpty(multiTVBox.externalLink.assistance)) {
            mAssistentLink = multiTVBox.externalLink.assistance
        }

        layRoot.visibility = View.VISIBLE
    }


    private fun addTVBoxLayout(multiTVBox: MultiTVBoxResponse) {
        val inflater = LayoutInflater.from(context)
        val tvboxes = multiTVBox.boxes
        // The caller has already checked boxes for null.
        val n = tvboxes!!.size

        for (i in 0 until n) {
            val item = tvboxes[i]
            // The parent is given so the row gets its layout params, but it is not attached here;
            // addView below appends it after any existing children.
            val v = inflater.inflate(R.layout.tvbox_item, layTVBox, false)
            val title = v.findViewById<TextView>(R.id.title)
            title.text = item.name

            val subTitle = v.findViewById<TextView>(R.id.subtitle)

            val subTitleFormat = getString(R.string.txt_tvbox_mac_sn_format)

            subTitle.text = String.format(subTitleFormat, item.macAddress)

            // Each listener captures its own item, so a row opens the detail screen of the box it
            // shows.
            v.setOnClickListener {
                HomeFragmentTransaction(activity)
                        .add(ProductTVBoxExFragment.newInstance(getString(R.string.tvbox_title), item))
            }

            layTVBox.addView(v, layTVBox.childCount)

            // Dividers go only between rows. With 3 boxes the container receives row, divider,
            // row, divider, row, which is 5 children.
            if (i != tvboxes.size - 1) {
                addDividerItem()
            }
        }
    }

    private fun addDividerItem() {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.divider_item, layTVBox, false)
        layTVBox.addView(v, layTVBox.childCount)
    }

    private fun showErrorUnreachable() {
        DialogBuilder.newAlertDialogBuilderWithOkButton(activity)
                .setTitle(R.string.tvbox_error_service_unreacable_title)
                .setMessage(R.string.tvbox_error_service_unreacable_message)
                .show()
    }

    /**
     * Matches the failed use case class and repeats the load that used it. Other classes are
     * ignored.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        if (ViewTVBoxProductUseCase::class.java.equals(failedUseCase)) {
            loadTVBoxInfo()
        } else if (GetProductMultiTVBoxUseCase::class.java.equals(failedUseCase)) {
            loadMultiTVBoxInfo()
        }
    }

    @Subscribe
    fun onInstallGuideSuccessEvent(event: InstallSuccessStatusEvent) {
        // Refreshes the single product, when one is loaded, so its state and actions match the
        // finished installation.
        if (getProductId().isNotEmpty()) loadTVBoxInfo()
    }

    /**
     * Shows the layouts matching the netgem product state.
     */
    private fun showViewByStage(state: Int) {

        // Resetting first leaves at most one activation row visible, and leaves the consumption
        // row visible by default.
        resetDefaultState()

        // For example, state 1 hides consumption and shows the activate row. State
        // NETGEM_STAGE_ACTIVE (0), or any value not listed, matches no branch and keeps the
        // default state.
        when (state) {
            NETGEM_STAGE_ACTIVABLE_NEW //re active new
            ->
                layReactiveNewDecoder.visibility = View.VISIBLE

            NETGEM_STAGE_ACTIVABLE// active
            -> {
                layComsumption.visibility = View.GONE
                layActiveDecoder.visibility = View.VISIBLE
            }
            NETGEM_STAGE_RE_ACTIVABLE //re active
            -> layReactiveDecoder.visibility = View.VISIBLE
            // An unreachable box gets an alert dialog and no activation row.
            NETGEM_STAGE_UNREACHABLE
            -> showErrorUnreachable()
        }

    }

    /**
     * Open so subclasses can supply the id differently. Here it is derived from the last shown
     * product.
     */
    protected open fun getProductId(): String {
        return netgemProduct?.id ?: ""
    }

    private fun resetDefaultState() {
        layActiveDecoder.visibility = View.GONE
        layReactiveDecoder.visibility = View.GONE
        layReactiveNewDecoder.visibility = View.GONE
        layComsumption.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Values compared against product.state in showViewByStage.
         */
        const val NETGEM_STAGE_ACTIVE = 0
        const val NETGEM_STAGE_ACTIVABLE = 1
        const val NETGEM_STAGE_RE_ACTIVABLE = 2
        const val NETGEM_STAGE_ACTIVABLE_NEW = 3
        const val NETGEM_STAGE_UNREACHABLE = 4

        /**
         * File name given to the PDF download creator for the installation guide.
         */
        const val GUIDE_FILE_NAME = "Guide d installation et Manuel d utilisation decodeur TV.pdf"

        /**
         * Always builds the base ProductTVBoxFragment and stores the title under the "title"
         * argument key.
         */
        fun newInstance(title: String): AbsFragment {

            val args = Bundle()
            args.putCharSequence("title", title)

            val fragment = ProductTVBoxFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
