/*
 * Shows one day's availability chart. newInstance packs the day's timestamp, a today flag and the
 * chart size into the arguments under fixed keys. onViewCreated reads them back and hands them to
 * CallAvailabilityChartLayout.display, so the keys written by newInstance and the keys read there
 * must stay identical.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvelia.nem.R
import java.util.Calendar

class CallAvailabilityPagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.call_availability_pager_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is drawn; getView() is non-null here because onViewCreated
        // runs after onCreateView has returned the inflated layout.
        arguments?.run {
            val date = Calendar.getInstance().apply { timeInMillis = getLong("SERVER_DATE") }
            val chartWidth = getInt("CHART_WIDTH")
            val chartHeight = getInt("CHART_HEIGHT")
            getView()!!.findViewById<CallAvailabilityChartLayout>(R.id.call_availability_chart_view).display(chartWidth, chartHeight, date.time, getBoolean("PRODUCT_INFO"))
        }
    }

    companion object {
        fun newInstance(timeInMillis: Long, isToday: Boolean, width: Int, height: Int): CallAvailabilityPagerFragment {
            val args = Bundle()
            args.putLong("SERVER_DATE", timeInMillis)
            // The today flag is stored under PRODUCT_INFO and reaches display as its last
            // argument.
            args.putBoolean("PRODUCT_INFO", isToday)
            args.putInt("CHART_WIDTH", width)
            args.putInt("CHART_HEIGHT", height)
            val fragment = CallAvailabilityPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
