/*
 * Shows a list of boxes passed in the fragment arguments and starts an SSO flow when a box row is
 * tapped. onCreateFinished creates the presenter and then renders the parcelled Boxes. Each row
 * tap first checks for Wi-Fi and then asks the presenter for the SSO link, while a retry of the
 * failed SSO use case goes straight to the presenter. The "title" argument is shared: it is the
 * screen title and is also handed to the presenter as the title of the opened page.
 */
package com.melvelia.nem.ui.productdetail.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.network.http.ConnectionChecker
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.productdetail.box.domain.BoxProduct
import com.melvelia.nem.ui.productdetail.box.domain.Boxes
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase

class InternetBoxMainFragment : AbsFragment(), InternetBoxMainContract.View
{
    @BindView(R.id.lay_root)
    lateinit var layRoot: LinearLayout

    // Null until onCreateFinished runs, so openMelveliaBoxSso does nothing before then.
    private var mPresenter: InternetBoxMainContract.Presenter? = null

    override fun getScreenName(): String = "Box_Main_Screen"

    override fun getScreenTitle(): String = screenTitle()

    // Falls back to an empty string when there are no arguments or no "title" entry.
    private fun screenTitle(): String = arguments?.getString("title") ?: ""

    override fun getLayoutResId() = R.layout.internet_box_list_fragment

    override fun displayBoxes(listBox: Boxes)
    {
        // Clears earlier content so a second call replaces the list instead of stacking another
        // copy.
        layRoot.removeAllViews()
        val viewInflater = LayoutInflater.from(context)

        // The local val is not in scope in its own initializer, so `view` here is the fragment's
        // root view, used only for layout parameters; with attachToRoot false the layout is
        // attached to layRoot on the next line.
        val view = viewInflater.inflate(R.layout.lay_box_list, view as ViewGroup, false) as ViewGroup
        layRoot.addView(view)

        val boxContainer = view.findViewById(R.id.list_box_container) as LinearLayout
        val txtInformation = view.findViewById(R.id.txt_information_and_help) as TextView
        val txtIdentifyBox = view.findViewById(R.id.txt_identify_box) as TextView

        // The URL is read at tap time from the Boxes passed in; a null externalLink hands a null
        // URL to the helper.
        txtInformation.setOnClickListener {

            activity?.let {
                CustomTabActivityHelper.loadUrl(it, listBox.externalLink?.assistance)
            }
        }

        txtIdentifyBox.setOnClickListener {

            activity?.let {
                CustomTabActivityHelper.loadUrl(it, listBox.externalLink?.identification)
            }
        }

        // With null or empty boxes, only the identify-box link and its divider are hidden and no
        // rows are added.
        if (listBox.boxes == null || listBox.boxes!!.isEmpty()) {
            view.findViewById<View>(R.id.txt_identify_box).visibility = View.GONE
            view.findViewById<View>(R.id.divider_identify).visibility = View.GONE

        } else {


            boxContainer.removeAllViews()

            for (i in 0 until listBox.boxes!!.size) {

                val viewInflater = LayoutInflater.from(context)

                val txtName = viewInflater.inflate(R.layout.lay_box_item, boxContainer, false) as ViewGroup
                val tvBoxName = txtName.findViewById(R.id.txt_box_name) as TextView
                val tvBoxMACAddress = txtName.findViewById(R.id.txt_box_mac_address) as TextView

                tvBoxName.text = listBox.boxes!![i].name ?: ""
                // A missing name or MAC shows as empty text; the MAC is inserted into the
                // txt_internet_box_mac format string.
                tvBoxMACAddress.text = String.format(getString(R.string.txt_internet_box_mac), listBox.boxes!![i].macAddress ?: "")

                boxContainer.addView(txtName)

                // Dividers go only between rows: with 3 boxes, i = 0 and i = 1 each add one,
                // giving 2 dividers and none after the last row.
                if (i < listBox.boxes!!.size - 1) {
                    // add divider
                    val divider = View(context)

                    val dividerMarginW = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    val dividerHeight = resources.getDimensionPixelSize(R.dimen.divider_height)

                    val dividerColor = ResourcesCompat.getColor(resources, R.color.divider, null)

                    divider.setBackgroundColor(dividerColor)
                    val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                          dividerHeight)
                    param.leftMargin = dividerMarginW
                    boxContainer.addView(divider, param)
                }

                // Every row starts the same SSO flow; which box was tapped is not passed on.
                txtName.setOnClickListener {
                    openSsoBox()
                }

            }

        }

    }

    private fun openSsoBox()
    {
        activity?.let {
            // Box SSO requires Wi-Fi; without it an alert asks the user to switch, and no request
            // is made.
            if (!ConnectionChecker.isConnectedViaWifi(it)) {
                val dialog = SimpleAlertDialog(it)

                dialog.showDialog(getString(R.string.SSO_ask_to_use_wifi_box))
            } else {
                openMelveliaBoxSso()
            }
        }
    }

    private fun openMelveliaBoxSso()
    {
        mPresenter?.let {
            // The user id is read from the AuthRepository singleton at tap time.
            val userId = AuthRepository.getInstance().userId
            it.openSso(userId, screenTitle())
        }
    }

    override fun displayBox(box: BoxProduct)
    {
    }

    override fun onCreateFinished()
    {
        super.onCreateFinished()

        // The presenter is set before the list is drawn; if the "PRODUCT_INFO" parcel is missing,
        // nothing is drawn and layRoot keeps its inflated layout.
        mPresenter = InternetBoxMainPresenter(this, this)

        val arg = arguments?.getParcelable<Boxes>("PRODUCT_INFO")

        arg?.let {
            displayBoxes(it)
        }
    }

    // Retrying a failed SSO link request calls openMelveliaBoxSso directly, skipping the Wi-Fi
    // check.
    override fun retryUseCase(failedUseCase: Class<*>) {
        if (GetSSOLinkUseCase::class.java == failedUseCase) {
            openMelveliaBoxSso()
        }
    }

    companion object
    {
        // Stores the title and boxes under the same keys that screenTitle and onCreateFinished
        // read back.
        fun newInstance(title: String, boxes: Boxes): AbsFragment
        {
            val fragment = InternetBoxMainFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putParcelable("PRODUCT_INFO", boxes)

            fragment.arguments = args

            return fragment
        }
    }
}
