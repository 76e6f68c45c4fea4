/*
 * Supplies one TutorialSlideFragment per slide to the tutorial ViewPager. Every slide gets the
 * same portrait/landscape maximum title and description heights.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.melvelia.nem.ui.welcome

import android.graphics.Point
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melvelia.nem.ui.welcome.domain.TutorialSlide

class TutorialPagerAdapter(
    val slides: List<TutorialSlide>,
    fm: FragmentManager,
    private val maxDesHeight: Point,
    private val maxTilHeight: Point
) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getItem(position: Int): Fragment {
        // The position indexes slides directly, within the range that getCount reports.
        val item = slides[position]
        return TutorialSlideFragment.newInstance(item, position, maxDesHeight, maxTilHeight)
    }

    override fun getCount(): Int {
        return slides.size
    }
}
