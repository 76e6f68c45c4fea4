/*
 * Lists installation-help cards for a satellite kit and opens the chosen card's link. The
 * equipment comes from the fragment arguments set by newInstance. Its help entries are turned into
 * cards once, when creation finishes, and then handed to the adapter. The adapter callback passes
 * the entry's value to CustomTabActivityHelper. The grid's column count follows screen
 * orientation, both at start and on configuration changes.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure

import android.content.res.Configuration
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.HelpItem
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment

class SatKitLaunchMeasureHelperFragment : AbsFragment() {
    lateinit var mSatKit: SatelliteEquipment
    private val mData = ArrayList<SatKitLauchMeasureHelperItem>()

    companion object {
        fun newInstance(satKit: SatelliteEquipment): AbsFragment {
            return SatKitLaunchMeasureHelperFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable("PRODUCT_INFO", satKit)
                }
            }
        }

        private const val HELP_A1 = "A1"
        private const val HELP_A2 = "A2"
        private const val HELP_A3 = "A3"
    }

    override fun getLayoutResId(): Int = R.layout.sat_kit_measure_helper_fragment
    override fun getScreenName(): String = "SATKIT_Launch_Measure_Helper"
    override fun getScreenTitle(): String {
        return getString(R.string.satkit_measure_helper_title)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // This relies on newInstance having stored the equipment under the same "PRODUCT_INFO"
        // key.
        mSatKit = arguments!!.getParcelable("PRODUCT_INFO")!!

        // Keys are matched case-insensitively, and any key other than A1, A2 or A3 adds no card. A
        // repeated key adds one card per entry, and cards keep the order of the help entries; for
        // example, keys "a2", "X" and "A1" give the cards A2 then A1.
        mSatKit.externalLinks!!.help.forEach {
            when {
                it.key.equals(HELP_A1, true) -> {
                    mData.add(SatKitLauchMeasureHelperItem("Version A1", getString(R.string.satkit_help_a1), R.drawable.verif_install_a1, it))
                }

                it.key.equals(HELP_A2, true) -> {
                    mData.add(SatKitLauchMeasureHelperItem("Version A2", getString(R.string.satkit_help_a2), R.drawable.verif_install_a2, it))
                }

                it.key.equals(HELP_A3, true) -> {
                    mData.add(SatKitLauchMeasureHelperItem("Version A3", getString(R.string.satkit_help_a3), R.drawable.verif_install_a3, it))
                }
            }
        }

        view!!.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        // The layout manager is set before the adapter, using the orientation current at creation.
        updateRecyclerViewLayout(context!!.resources.configuration.orientation)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = SatKitLaunchMeasureHelperAdapter(mData,
            object : SatKitLaunchMeasureHelperAdapter.CallBack {
                override fun onItemChoose(helpItem: HelpItem) {
                    activity?.let { CustomTabActivityHelper.loadUrl(it, helpItem.value) }
                }
            })
    }

    /**
     * This re-applies the column count when a new configuration reaches the fragment, such as
     * after rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateRecyclerViewLayout(newConfig.orientation)
    }

    private fun updateRecyclerViewLayout(orientation: Int?) {
        // Null, landscape or any other non-portrait value gives two columns, and only portrait
        // gives one. For example, three cards fill two rows in landscape and three rows in
        // portrait.
        if (orientation == null || orientation != Configuration.ORIENTATION_PORTRAIT) {
            view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 2)
        } else {
            view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 1)
        }
    }
}
