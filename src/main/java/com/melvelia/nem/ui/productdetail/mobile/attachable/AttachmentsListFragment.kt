/*
 * Lists the user's attachable mobile lines taken from the fragment arguments and routes taps on
 * them. Tapping an existing line opens the linked-offer screen for that contract. Tapping the
 * trailing row fetches a single sign-on link and opens it in a web view for a result. If that web
 * view returns OK with an attachment redirect, the returned URL is cut down to a contract id, its
 * phone number is looked up in the same list, and the linked-offer screen opens.
 */
package com.melvelia.nem.ui.productdetail.mobile.attachable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.MobileProductFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.MobileLinkedOfferFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileLinkedOfferParams
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProduct
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkWithPageUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCaseHandlerFactory
import com.melvelia.nem.utils.Constant

class AttachmentsListFragment: AbsFragment() {

    @BindView(R.id.rv_attachable)
    lateinit var rvAttachable : RecyclerView

    /**
     * Assigned in onCreateFinished before the adapter is built, and reading it any earlier throws.
     */
    lateinit var clickListener : (View, Int) -> Unit

    /**
     * Without arguments this stays empty, so the screen shows only the new-line row. The same
     * instance goes to the adapter, which keeps the size check in the click listener in step with
     * the adapter's trailing row.
     */
    var attachableList: ArrayList<MobileProduct> = arrayListOf()
    var attachableAdapter: AttachableListAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.list_attachable_recycle
    }

    override fun getScreenName(): String {
        return "MVNO_Attachable_Lines"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.txt_attachable_title)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()

        val receivedData = arguments
        if (receivedData != null) {
            // The !! throws if arguments exist but hold no list under this key. newInstance always
            // puts one there.
            attachableList = receivedData.getParcelableArrayList("PRODUCT_INFO")!!
        }

        // This follows the adapter's convention: with 2 lines, position 2 starts the add-line flow
        // and positions 0 and 1 open that line.
        clickListener = {view: View, position : Int  ->
            if (position == attachableList.size) {
                openSsoAddLine()
            } else {
                openAttachable(position)
            }
        }

        // Fill the recycle view list
        attachableAdapter = AttachableListAdapter(attachableList, context, clickListener)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAttachable.layoutManager = layoutManager
        rvAttachable.setHasFixedSize(true)
        // The !! throws if the divider drawable cannot be loaded.
        rvAttachable.addItemDecoration(DividerItemDecoration(rvAttachable.context, LinearLayout.VERTICAL).apply {
            setDrawable(ResourcesCompat.getDrawable(rvAttachable.resources, R.drawable.recycler_divider, null)!!)
        })

        rvAttachable.adapter = attachableAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code 1 is the one openSsoAddLine passes to openWebviewForResult.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Verify if we should open the attachment page directly
                    val pageTypeToOpen = data!!.getIntExtra("REDIRECT_TO", 0)

                    if (pageTypeToOpen == Constant.WEBVIEW_REDIRECT_ATTACHMENT) {
                        // Open the attachment page for the contract from the returned URL
                        goToAttachmentPageDirectly(data)
                    }
                }
            }
        }
    }

    private fun goToAttachmentPageDirectly(data : Intent) {
        // In this result intent, "PRODUCT_INFO" holds the opened URL rather than a product list.
        val openedWebUrl = data.getStringExtra("PRODUCT_INFO")!!

        // Strip the host and path prefix to keep only the contract id
        val cleanedURL = openedWebUrl.replace(Regex("(https://client.provider.example|https://client.preprod.provider.example|https://client.test.provider.example|https://client.dev.provider.example|http://client.test.provider.example)/nem/products/mobile/attachables/"), "")

        val params = MobileLinkedOfferParams(cleanedURL,
                getPhoneNumberFromContractId(cleanedURL),
                MobileProductFragment::class.java.simpleName, "source_from_web")

        HomeFragmentTransaction(mAbsActivity)
                .add(MobileLinkedOfferFragment.newInstance(params, null))
    }

    /**
     * Does a linear scan on reference, where the first match wins among duplicates. Returns an
     * empty string when nothing matches.
     */
    private fun getPhoneNumberFromContractId(contractid: String): String {
        val filteredAttachable = attachableList.filter {
            it.reference == contractid
        }

        if (filteredAttachable.isNotEmpty()) {
            return filteredAttachable.first().msisdn
        }

        return ""
    }

    /**
     * Does nothing while the fragment is detached. On success the "page=offers" parameter is added
     * to the returned URL and the page opens for result. A null response or body opens nothing.
     */
    private fun openSsoAddLine() {
        context?.let {
            val customerNumber = AuthRepository.getInstance().userId
            val ssoMobile = StaticDataProvider.getInstance(it).ssoMobile

            UseCaseHandlerFactory.newUseCaseHandler(this, this)
                    .newUseCaseCall(GetSSOLinkWithPageUseCase(APIGetSSOLinkLinkRepository(), customerNumber, ssoMobile))
                    .execute(object : Response.Listener<retrofit2.Response<SSOResponse>>{
                        override fun onSuccess(response: retrofit2.Response<SSOResponse>?) {
                            val ssoResponse = response?.body()
                            ssoResponse?.let {
                                val pagePath = "${ssoResponse.url}&page=offers"

                                CustomTabActivityHelper.openWebviewForResult(this@AttachmentsListFragment, pagePath, 1)
                            }
                        }
                    })
        }
    }

    private fun openAttachable(position: Int) {

        // Positions reaching this method are below the list size, so both index lookups are valid.
        // The source fields are left null, unlike in the web-redirect path.
        val params = MobileLinkedOfferParams(attachableList[position].reference,
                attachableList[position].msisdn,
                null,
                null)

        HomeFragmentTransaction(activity)
                .add(MobileLinkedOfferFragment.newInstance(params, null))
    }

    companion object {
        /**
         * The list is stored under the key that onCreateFinished reads, so this is how the screen
         * receives its lines.
         */
        fun newInstance(attachableList: ArrayList<MobileProduct>) : AbsFragment {
            val modalServices = AttachmentsListFragment()
            val args = Bundle()
            args.putParcelableArrayList("PRODUCT_INFO", attachableList)
            modalServices.arguments = args
            return modalServices
        }
    }
}
