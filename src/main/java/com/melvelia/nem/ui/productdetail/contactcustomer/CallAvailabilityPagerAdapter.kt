/*
 * Supplies a practically endless pager of day pages: page n shows the chart for n days after
 * currentDate, and only page 0 is flagged as today.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.Calendar

class CallAvailabilityPagerAdapter(fragmentManager: FragmentManager,
                                   private val currentDate: Calendar,
                                   private val chartWidth: Int,
                                   private val chartHeight: Int) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Works on a copy so the shared currentDate is never shifted; position 3 from a Monday
        // yields Thursday at the same time of day.
        val calendar = Calendar.getInstance()
        calendar.time = currentDate.time
        calendar.add(Calendar.DATE, position)

        return CallAvailabilityPagerFragment.newInstance(calendar.timeInMillis, position == 0, chartWidth, chartHeight)
    }

    /**
     * Integer.MAX_VALUE makes scrolling forward unbounded in practice.
     */
    override fun getCount(): Int = Integer.MAX_VALUE
}
