/*
 * Shows the user's mobile subscriptions in a ListView, with an optional header explaining line
 * activation and an optional footer holding help links, a price PDF download and a warning block.
 * The response comes either as a parcelable argument from newInstance or, when that is absent,
 * from the presenter, which calls back into showListMobileProducts. That method stores it in
 * mMobileProductResponse, which the click handlers, activatable() and the SSO result handlers all
 * read afterwards. Header and footer are removed and rebuilt on each display, so a retry or an
 * event-bus refresh does not stack them. Header and footer taps go through onClick, list rows go
 * to the presenter, and an SSO activity result can jump straight to an offer-change or attachment
 * page.
 */
package com.melvelia.nem.ui.productdetail.mobile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnItemClick
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.DownloadView
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.attachable.AttachmentsListFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.MobileLinkedOfferFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileLinkedOfferParams
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RefreshMobileProductEvent
import com.melvelia.nem.ui.productdetail.mobile.domain.MobileProductAdapter
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProduct
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse
import com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer.MobileChooseAnOfferFragment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.Constant
import com.melvelia.nem.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Main page mobile
 */
class MobileProductFragment : AbsFragment(), MobileProductContract.View, View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.mobile_product_fragment
    }

    /**
     * Fixed name reported for this screen; it does not change with the title argument.
     */
    override fun getScreenName(): String {
        return "MVNO_Line_Main_Screen"
    }

    @BindView(R.id.lv_mobile_product)
    lateinit var lvMobileProduct: ListView
    @BindView(R.id.layRoot)
    lateinit var layRoot: LinearLayout
    /**
     * Created in onCreateFinished, so every call through it is null-safe and does nothing before
     * then.
     */
    private var mPresenter: MobileProductPresenter? = null
    /**
     * Last response displayed; click handlers, activatable(), the SSO handlers and
     * getPhoneNumberFromContractId read it, so they act on whatever showListMobileProducts stored
     * most recently.
     */
    private var mMobileProductResponse: MobileProductResponse? = null
    /**
     * Download widget of the current footer, replaced whenever the footer is rebuilt.
     */
    private var mDownloadView: DownloadView? = null
    /**
     * Kept so the next showListMobileProducts can remove the previous header or footer before
     * adding new ones.
     */
    private var headerView: View? = null
    private var footerView: View? = null

    override fun onStart() {
        super.onStart()
        // The check matters because onStart runs on every return to the foreground, and the
        // default EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        mPresenter = MobileProductPresenter(this, this)
        // A response passed through newInstance is shown at once with no network call; otherwise
        // the root is hidden and the presenter loads it.
        mMobileProductResponse = arguments?.getParcelable(KEY_PRODUCT_INFO)
        mMobileProductResponse?.let {
            showListMobileProducts(it)
        } ?: run {
            getMobileProduct()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering on every stop means refresh events posted while the fragment is stopped
        // are not received.
        EventBus.getDefault().unregister(this)
    }

    private fun getMobileProduct() {
        // Hidden until showListMobileProducts makes it visible again, so old content is not shown
        // while loading.
        layRoot.visibility = GONE
        mPresenter?.getMobileProduct(mAuthRepository.userId)
    }

    override fun getScreenTitle(): String? {
        // A title argument is used whenever the key exists; with no arguments or no title key the
        // default string is returned.
        return arguments?.let {
            if (it.containsKey("title")) {
                it.getString("title", "")
            } else {
                getString(R.string.mobile_product_title)
            }
        } ?: getString(R.string.mobile_product_title)
    }

    /**
     * Whatever use case failed, the retry reloads the whole product list.
     */
    public override fun retryUseCase(useCaseClass: Class<*>) {
        getMobileProduct()
    }

    override fun showListMobileProducts(mobileProductResponse: MobileProductResponse) {
        // Removing the previous header and footer first keeps repeated calls, such as refreshes,
        // from stacking them in the list.
        headerView?.let { lvMobileProduct.removeHeaderView(it) }
        footerView?.let { lvMobileProduct.removeFooterView(it) }
        // When linked lines await activation, linked contracts and orders are moved to the front,
        // each group keeping its order: [A, B(linked order), C] becomes [B, A, C]. The reordered
        // list is written back into the response.
        if (mobileProductResponse.linkedMobileToActivate) {
            val subscriptions = mobileProductResponse.subscriptions ?: listOf()
            mobileProductResponse.subscriptions = subscriptions.filter { it.isLinkedContractOrOrder() }.plus(
                subscriptions.filter {
                    it.isLinkedContractOrOrder().not()
                })
        }
        mMobileProductResponse = mobileProductResponse
        val mobileProducts = MobileProductAdapter(
            this,
            mobileProductResponse.subscriptions ?: listOf(),
            mobileProductResponse.linkedMobileToActivate
        )
        addHeaderAndFooterView(mobileProductResponse)
        lvMobileProduct.adapter = mobileProducts
        layRoot.visibility = VISIBLE
    }

    /**
     * True only for a linked line whose type matches the order or contract typology, ignoring
     * case; a linked line of any other type stays in the second group.
     */
    private fun MobileProduct.isLinkedContractOrOrder(): Boolean {
        return linkedLine && (type.equals(MobileProductPresenter.TYPOLOGY_ORDER, true) || type.equals(
            MobileProductPresenter.TYPOLOGY_CONTRACT,
            true
        ))
    }

    /**
     * With linkedMobileToActivate set, the header text comes from the first linked contract or
     * order: a contract gives the line description, an order the complete description. If no line
     * is linked, the active description is used; if lines are linked but none is a contract or
     * order, the text stays empty and no header is added. Without the flag, only an empty
     * subscription list gets a header.
     */
    private fun addHeaderAndFooterView(mobileProductResponse: MobileProductResponse) {
        //Add Header
        val describeText: String = if (mobileProductResponse.linkedMobileToActivate) {
            var describeTextCanAct = true
            var linkedText = ""
            // The loop stops at the first linked contract or order; linked lines of other types
            // only clear describeTextCanAct and scanning continues.
            for (it in mobileProductResponse.subscriptions ?: listOf()) {
                if (it.linkedLine) {
                    describeTextCanAct = false
                    if (it.type.equals(MobileProductPresenter.TYPOLOGY_CONTRACT, true)) {
                        linkedText = getString(R.string.mobile_line_description)
                        break
                    } else if (it.type.equals(MobileProductPresenter.TYPOLOGY_ORDER, true)) {
                        linkedText = getString(R.string.mobile_line_complete_description)
                        break
                    }
                }
            }
            if (describeTextCanAct) {
                getString(R.string.mobile_line_active_description)
            } else {
                linkedText
            }
        } else if (mobileProductResponse.isEmptySubscriptions()) {
            getString(R.string.mobile_text_empty_subscriptions_linked_false)
        } else {
            ""
        }
        addHeaderView(mobileProductResponse, describeText)
        //Add footer
        addFooterView(mobileProductResponse, activatable())
    }

    private fun addHeaderView(mobileProductResponse: MobileProductResponse, headerText: String) {
        // A header is built only for non-empty text.
        if (StringUtil.isNullOrEmpty(headerText).not()) {
            headerView = LayoutInflater.from(context).inflate(R.layout.mvno_main_header, null)
            (headerView?.findViewById(R.id.txt_title) as TextView).text =
                headerText
            // The top divider is hidden when nothing would follow it: no subscriptions and no
            // activation link.
            if (mobileProductResponse.isEmptySubscriptions() && activatable().not()) {
                headerView!!.findViewById<View>(R.id.divider_mobile_header).visibility = GONE
            }
            val txtActivateLine = headerView!!.findViewById<View>(R.id.txt_activate_line_number)
            val divActiveLine = headerView!!.findViewById<View>(R.id.div_activate_line)
            // The listener is attached even when the link is hidden below; it can only fire while
            // the link is visible.
            txtActivateLine.setOnClickListener(this)
            if (activatable()) {
                txtActivateLine.visibility = VISIBLE
                // With an empty list, the divider under the activation link would border nothing,
                // so it is hidden.
                if (mobileProductResponse.isEmptySubscriptions()) {
                    divActiveLine.visibility = GONE
                }
            } else {
                txtActivateLine.visibility = GONE
                divActiveLine.visibility = GONE
            }
            // Added as non-selectable, but it still takes a list position, which onItemClicked
            // subtracts.
            lvMobileProduct.addHeaderView(headerView, null, false)
        }
    }

    private fun addFooterView(mobileProductResponse: MobileProductResponse, activatable: Boolean) {
        // The footer exists only when there are external links or another linked line to activate;
        // the link section and the warning block are toggled independently.
        if (mobileProductResponse.externalLink != null || mobileProductResponse.otherLinkedMobileToActivate) {
            footerView = LayoutInflater.from(context).inflate(R.layout.mobile_product_footer_view, null)
            if (mobileProductResponse.externalLink != null) {
                footerView?.findViewById<View>(R.id.layMainFooterContent)?.visibility = VISIBLE
                //my assistance
                footerView?.findViewById<View>(R.id.txt_mobile_information_and_help)?.setOnClickListener(this)
                //pdf download
                mDownloadView = footerView?.findViewById(R.id.pdf_download_trifs)
                // Read from the stored response, which showListMobileProducts sets to this same
                // object before building the footer.
                val link = mMobileProductResponse?.externalLink?.prices
                // Without a price link or download view, the price row and its divider are hidden;
                // otherwise the widget is set up to download the PDF under TRIFS_FILE_NAME.
                if (link == null || mDownloadView == null) {
                    footerView?.findViewById<View>(R.id.lay_detail_prices)?.visibility = GONE
                    footerView?.findViewById<View>(R.id.divider_detail_price)?.visibility = GONE
                } else {
                    val creator = DirectLinkPdfDownloadCreatorImpl(link, TRIFS_FILE_NAME)
                    mDownloadView?.initialize(creator, this)
                }
                // The add-line row is wired whenever external links exist; activateOrAddNew
                // chooses between activation and a new order.
                footerView!!.findViewById<View>(R.id.txt_add_line_number).setOnClickListener(this)
                //blocked simcard
                footerView?.findViewById<View>(R.id.txt_mobile_block_sim_contact)?.setOnClickListener(this)
                //lost
                footerView?.findViewById<View>(R.id.txt_mobile_loose_your_phone)?.setOnClickListener(this)
                //price details
                footerView?.findViewById<View>(R.id.txt_mobile_detail_price)?.setOnClickListener(this)
                //coverage map
                footerView?.findViewById<View>(R.id.txt_mobile_coverage_map)?.setOnClickListener(this)

                val externalLink = mobileProductResponse.externalLink
                val blockedSimLink = externalLink?.blockedSim
                // Each optional link hides its row and divider when null or blank, so its onClick
                // branch runs only for a link that has a value.
                if (blockedSimLink.isNullOrBlank()) {
                    footerView?.findViewById<View>(R.id.txt_mobile_block_sim_contact)?.visibility = GONE
                    footerView?.findViewById<View>(R.id.divider_block_sim)?.visibility = GONE
                }

                val lostLink = externalLink?.lossTheft
                if (lostLink.isNullOrBlank()) {
                    footerView?.findViewById<View>(R.id.txt_mobile_loose_your_phone)?.visibility = GONE
                    footerView?.findViewById<View>(R.id.divider_loose_phone)?.visibility = GONE
                }

                val coverageMapLink = externalLink?.coverageMap

                if (coverageMapLink.isNullOrBlank()) {
                    footerView?.findViewById<View>(R.id.txt_mobile_coverage_map)?.visibility = GONE
                    footerView?.findViewById<View>(R.id.divider_coverage_map)?.visibility = GONE
                }
            } else {
                footerView?.findViewById<View>(R.id.layMainFooterContent)?.visibility = GONE
            }

            // The warning block follows otherLinkedMobileToActivate alone, whether or not the link
            // section is shown.
            if (mobileProductResponse.otherLinkedMobileToActivate) {
                footerView?.findViewById<View>(R.id.layWarningInfomation)?.visibility = VISIBLE
            } else {
                footerView?.findViewById<View>(R.id.layWarningInfomation)?.visibility = GONE
            }
            lvMobileProduct.addFooterView(footerView, null, false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txt_activate_line_number -> {
                activateLineNumber()
            }
            R.id.txt_mobile_information_and_help -> {
                // An empty assistance link falls back to the URL from StaticDataProvider.
                var link = mMobileProductResponse?.externalLink?.assistance
                if (link.isNullOrEmpty()) {
                    link = StaticDataProvider.getInstance(activity!!).assistanceUrl
                }
                openLink(link!!)
            }
            R.id.txt_mobile_block_sim_contact -> {
                // This branch and the ones after it reread the stored response and open nothing
                // when the link is null.
                mMobileProductResponse?.externalLink?.blockedSim?.let {
                    openLink(
                        it
                    )
                }
            }
            R.id.txt_mobile_loose_your_phone -> {
                mMobileProductResponse?.externalLink?.lossTheft?.let {
                    openLink(
                        it
                    )
                }
            }
            R.id.txt_mobile_detail_price -> { //Recherche detail des prix, -> PDF
                mMobileProductResponse?.externalLink?.prices?.let {
                    openLink(
                        it
                    )
                }
            }
            R.id.txt_mobile_coverage_map -> {
                mMobileProductResponse?.externalLink?.coverageMap?.let {
                    openLink(
                        it
                    )
                }
            }
            R.id.txt_add_line_number -> activateOrAddNew()
        }
    }

    /**
     * When a linked line awaits activation, a dialog asks the user: one choice starts the SSO
     * add-line flow, the other runs activateLineNumber. Otherwise the add-line flow opens
     * directly.
     */
    private fun activateOrAddNew() {
        if (activatable()) {
            SimpleAlertDialog(activity).showConfirmDialogWithCallBack(
                getString(R.string.mobile_add_line_number),
                getString(R.string.mobile_ask_to_add_new_subscription),
                R.string.mobile_choose_to_activate,
                R.string.mobile_choose_to_create_new_order,
                DialogInterface.OnClickListener { _, _ -> mPresenter?.openSsoAddLine() },
                DialogInterface.OnClickListener { _, _ -> activateLineNumber() })
        } else {
            mPresenter?.openSsoAddLine()
        }
    }

    /**
     * True only when a response is stored, its linkedMobileToActivate flag is set and at least one
     * subscription is a linked line; a null subscription list gives false.
     */
    private fun activatable(): Boolean {
        return mMobileProductResponse?.takeIf {
            (it.subscriptions?.find {
                it.linkedLine
            } != null) && it.linkedMobileToActivate
        } != null
    }

    private fun activateLineNumber() {
        // Attachable subscriptions, if any, open in a list to choose from; with none, the SSO
        // activation flow opens. Nothing happens when no subscriptions are stored.
        mMobileProductResponse?.subscriptions?.let { subscriptions: List<MobileProduct> ->
            if (subscriptions.find { it.attachable } != null) {
                val mobileProducts = subscriptions.filter { it.attachable }
                HomeFragmentTransaction(activity).add(AttachmentsListFragment.newInstance(ArrayList(mobileProducts)))
            } else {
                mPresenter?.openSsoActivateLine()
            }
        }
    }

    private fun openLink(url: String) {
        // Ignored while the fragment has no activity.
        activity?.let { CustomTabActivityHelper.loadUrl(it, url) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful SSO result is handled. REDIRECT_TO opens the attachment page or
        // migration. A missing extra reads as 0 and is ignored.
        if (requestCode == REQUEST_CODE_SSO_LINK && resultCode == Activity.RESULT_OK) {
            val redirectTo = data!!.getIntExtra("REDIRECT_TO", 0)
            when (redirectTo) {
                Constant.WEBVIEW_REDIRECT_ATTACHMENT -> goToAttachmentPageDirectly(data)
                Constant.WEBVIEW_REDIRECT_MIGRATION -> goToMigrationPageDirectly(data)
            }

        }
    }

    /*
    * Go to migration page directly
    * */
    private fun goToMigrationPageDirectly(data: Intent) {
        // Strips the host prefix and the change-offer suffix to keep only the contract code
        val productInfo: String = data.getStringExtra(KEY_PRODUCT_INFO)!!
        // A link ending in /nem/products/mobile/line/ABC/offer-detail/change-offer leaves ABC
        // after both replacements; text without the prefix or suffix passes through unchanged.
        val filterLink: String = productInfo.replace(
            Regex("(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|https://client.dev.provider.example|http://client.test.provider.example)/nem/products/mobile/line/"),
            ""
        )
        val contractCode = filterLink.replace(Regex("/offer-detail/change-offer"), "")
        HomeFragmentTransaction(mAbsActivity).add(MobileChooseAnOfferFragment.newInstance(contractCode, null))
    }

    /*
    * Goto page attachment directly
    * */
    private fun goToAttachmentPageDirectly(data: Intent) {
        // Strips the host prefix to keep only the contract code
        val productInfo: String = data.getStringExtra(KEY_PRODUCT_INFO)!!
        // For a link ending in /nem/products/mobile/attachables/ABC, the remaining ABC serves as
        // the contract id and as the key for the phone number lookup.
        val filterLink = productInfo.replace(
            Regex(
                "(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|https://client.dev.provider.example|http://client.test.provider.example)/nem/products/mobile/attachables/"
            ), ""
        )
        // SOURCE_FROM_WEB marks these params as built from the web result, not from a list tap.
        val mobileLinkedOfferParams = MobileLinkedOfferParams(filterLink, getPhoneNumberFromContractId(filterLink), MobileProductFragment.SOURCE_FROM_WEB, null)
        HomeFragmentTransaction(mAbsActivity).add(MobileLinkedOfferFragment.newInstance(mobileLinkedOfferParams, null))
    }

    /**
     * Return phone number from contract code
     * @param contractId : products:MM00000102-MM
     * @return phoneNumber or empty
     */
    private fun getPhoneNumberFromContractId(contractId: String): String {
        // Linear scan that destructures each subscription into its second and third components;
        // the first matching code wins, and an unknown code or a missing list yields an empty
        // string.
        val subscriptions = mMobileProductResponse?.subscriptions
        if (subscriptions != null) {
            for ((_, contractCode, phoneNumber) in subscriptions) {
                if (contractCode == contractId) {
                    return phoneNumber
                }
            }
        }

        return ""
    }

    @OnItemClick(value = [R.id.lv_mobile_product])
    fun onItemClicked(position: Int) {
        // Header rows count toward the position, so they are subtracted: with one header, a tap at
        // position 1 opens subscription 0.
        val headerPosition = position - lvMobileProduct.headerViewsCount
        mPresenter?.openMobileDetail(headerPosition, mMobileProductResponse)
    }

    @Subscribe
    fun onRefreshProductEvent(event: RefreshMobileProductEvent) {
        getMobileProduct()
    }

    companion object {
        /**
         * Argument key for the parcelled response, and also the Intent extra read by the SSO
         * result handlers.
         */
        private const val KEY_PRODUCT_INFO = "PRODUCT_INFO"
        private const val TRIFS_FILE_NAME = "fis-forfaits-mobile.pdf"
        /**
         * Request code that onActivityResult requires before handling an SSO result.
         */
        const val REQUEST_CODE_SSO_LINK = 1
        const val SOURCE_FROM_WEB = "source_from_web"

        /**
         * The title is always stored, so getScreenTitle returns it; the response is optional and,
         * when given, skips the initial load.
         */
        fun newInstance(title: String, mvnoProductResponse: MobileProductResponse? = null): AbsFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            mvnoProductResponse?.let {
                bundle.putParcelable(KEY_PRODUCT_INFO, it)
            }
            return MobileProductFragment().apply {
                arguments = bundle
            }
        }
    }
}
