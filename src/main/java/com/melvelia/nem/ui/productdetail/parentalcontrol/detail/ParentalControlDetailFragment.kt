/*
 * Shows a list of strings from the fragment arguments as centered text rows in a LinearLayout,
 * with a divider between rows. newInstance stores the list under the PRODUCT_INFO key, and
 * onCreateFinished reads it back and builds the rows, so both places must use the same key.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment

class ParentalControlDetailFragment : AbsFragment() {

    @BindView(R.id.lay_content)
    lateinit var layContent: LinearLayout

    override fun getScreenName(): String {
        return "PARENTAL_CONTROL_Detail"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.parental_des_functionality)
    }

    override fun getLayoutResId(): Int {
        return R.layout.tvbox_view_detail_service_fragment
    }

    companion object {
        /**
         * A null list is still stored under the key, so containsKey is true later and
         * addViewsDetail stops at its null check.
         */
        fun newInstance(details: ArrayList<String>?): AbsFragment {
            val fragment = ParentalControlDetailFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("PRODUCT_INFO", details)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        arguments?.let {
            if (it.containsKey("PRODUCT_INFO")) {
                addViewsDetail(it)
            }
        }
    }

    private fun addViewsDetail(details: Bundle) {
        // An empty list leaves the layout's current children in place. Otherwise they are cleared
        // first so rows are not duplicated. For three strings the loop adds three rows and two
        // dividers, five children in all.
        val data = details.getStringArrayList("PRODUCT_INFO") ?: return
        if (!data.isEmpty()) {
            layContent.removeAllViews()
            for (i in 0 until data.size) {
                // Passing layContent with attachToRoot false gives the row layout params suited to
                // that parent without attaching it; the addView below attaches it.
                val viewText =
                        LayoutInflater.from(context).inflate(R.layout.text_empty_item, layContent, false)
                val txtTitle = viewText.findViewById<View>(R.id.txt_title) as TextView
                txtTitle.gravity = Gravity.CENTER
                txtTitle.text = data[i]
                layContent.addView(viewText, layContent.childCount)
                //not add divider line for last item
                if (i < data.size - 1) {
                    //add divider
                    val divider = LayoutInflater.from(context).inflate(R.layout.divider_item, layContent, false)
                    // Divider width and height come from dimension resources and replace the
                    // divider layout's own params.
                    layContent.addView(divider,
                            LinearLayout.LayoutParams(
                                    resources.getDimensionPixelSize(R.dimen.email_edt_msg_min_heigh),
                                    resources.getDimensionPixelSize(R.dimen.divider_height)))
                }
            }
        }
    }
}
