/*
 * Shows the minimum system requirements held in a MinimumConfiguration. newInstance stores it in
 * the arguments bundle under "PRODUCT_INFO", and when onCreateFinished runs the fragment reads it
 * back and fills the OS and disk-space text views. Each RAM entry becomes its own inflated row,
 * inserted into the root LinearLayout just after the RAM title, with a divider between consecutive
 * rows. The view!! calls expect the layout to be inflated by the time onCreateFinished runs.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.miniumconfiguration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.MinimumConfiguration

class ParentalControlMinimumConfigurationFragment : AbsFragment() {

    companion object {
        /**
         * A null minimumConf is still stored under the key, so onCreateFinished finds the key and
         * passes null on, and displayInformation then leaves the screen unfilled.
         */
        fun newInstance(minimumConf: MinimumConfiguration?): AbsFragment {
            val fragment = ParentalControlMinimumConfigurationFragment()
            val bundle = Bundle()
            bundle.putParcelable("PRODUCT_INFO", minimumConf)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenName(): String {
        return "PARENTAL_CONTROL_Configuration"
    }

    override fun getLayoutResId(): Int {
        return R.layout.parental_minimum_configuration_fragment
    }

    override fun getScreenTitle(): String {
        return getString(R.string.parental_minimum_require)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()

        // Reading the value only when the key exists skips fragments built without newInstance.
        if (arguments != null && arguments?.containsKey("PRODUCT_INFO")!!) {
            displayInformation(arguments?.getParcelable("PRODUCT_INFO"))
        }
    }

    private fun displayInformation(minimumConf: MinimumConfiguration?) {
        if (minimumConf != null) {
            view!!.findViewById<TextView>(R.id.txt_os_requirement).setText(minimumConf.os)
            view!!.findViewById<TextView>(R.id.txt_disk_space_requirement).setText(minimumConf.diskSpace)

            // Insert each RAM requirement right after the RAM title, separated by dividers
            var currentView: Int = view!!.findViewById<LinearLayout>(R.id.lay_root).indexOfChild(view!!.findViewById<TextView>(R.id.txt_ram_title))
            // Example: with three RAM entries and the title at index 4, rows land at 5, 7 and 9
            // and dividers at 6 and 8, so rows keep list order; an empty list adds nothing.
            for (i in 0 until minimumConf.ram.size) {
                // attachToRoot is false so that addView can place the row at a chosen index.
                val textItem: View = LayoutInflater.from(context).inflate(R.layout.text_empty_item, view!!.findViewById(R.id.lay_root), false)
                val title = textItem.findViewById<TextView>(R.id.txt_title)
                val padding = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                title.setPadding(padding, padding, padding, padding)
                title.text = minimumConf.ram[i]

                currentView++
                view!!.findViewById<LinearLayout>(R.id.lay_root).addView(textItem, currentView)

                // No divider follows the last RAM row.
                if (i < minimumConf.ram.size - 1) {
                    val dividerItem: View = LayoutInflater.from(context).inflate(R.layout.divider_item, view!!.findViewById(R.id.lay_root), false)
                    currentView++
                    view!!.findViewById<LinearLayout>(R.id.lay_root).addView(dividerItem, currentView)
                }
            }


        }
    }

}
