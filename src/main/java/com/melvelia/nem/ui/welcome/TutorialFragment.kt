/*
 * Shows a pager of tutorial slides with a row of circle indicators and a close button.
 * onCreateFinished builds two oval drawables in the tutorial colour and measures the tallest title
 * and description for portrait and landscape widths. It passes those heights to the pager adapter
 * so every slide gets the same text heights. Page selection restyles the indicators and reports
 * the position to the host activity's listener. That listener is set only in onAttach, and only
 * while the tutorial is unviewed. Closing notifies the listener, pauses Glide requests and
 * finishes the activity.
 */
package com.melvelia.nem.ui.welcome

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.utils.ViewUtils
import com.melvelia.nem.utils.XLogger
import kotlinx.android.synthetic.main.tutorial_fragment.*

class TutorialFragment : AbsFragment(), TutorialContract.View {

    // The solid filled circle marks the current page and the light outlined circle marks the
    // others; both are created in onCreateFinished, so the indicator methods must run after it.
    private var mSolidDrawable: GradientDrawable? = null
    private var mLightDrawable: GradientDrawable? = null
    // Stays null when the tutorial was already viewed or the host does not implement the
    // interface; every call uses ?. so events are then dropped.
    private var tutorialSelectedListener: OnTutorialSelectedListener? = null

    interface OnTutorialSelectedListener {
        fun onTutorialSelected(position: Int)

        fun onCloseTutorial()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val authRepository = AuthRepository.getInstance()
        // The host is captured as listener only while the tutorial has not been viewed; otherwise
        // selection and close events reach nobody.
        if (authRepository.isTutorialViewed.not()) {
            tutorialSelectedListener = if (context is OnTutorialSelectedListener) {
                context
            } else {
                null
            }
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Falls back to the default colour resource when there is no tutorial info or colour;
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        val color = AuthRepository.getInstance().tutorialInfo?.color
            ?: getString(R.string.color_tutorial_indecator_default)
        val colorRes = Color.parseColor(color)
        // The same dimension sizes the indicator views in initPageIndicatorView, so drawable and
        // view match.
        val indCircleSize = resources.getDimensionPixelSize(R.dimen.circles_with_heigh)
        val indCircleStroke = resources.getDimensionPixelSize(R.dimen.circles_strocke_width)

        mSolidDrawable = GradientDrawable()
        mSolidDrawable?.shape = GradientDrawable.OVAL
        mSolidDrawable?.setColor(colorRes)
        mSolidDrawable?.setSize(indCircleSize, indCircleSize)

        mLightDrawable = GradientDrawable()
        mLightDrawable?.shape = GradientDrawable.OVAL
        // Only a stroke is set here, so the outline drawable has no fill.
        mLightDrawable?.setStroke(indCircleStroke, colorRes)
        mLightDrawable?.setSize(indCircleSize, indCircleSize)

        val tutorialSlides = AuthRepository.getInstance().tutorialInfo?.list
        // With no slides, no adapter or indicators are created, but the close button below is
        // still wired.
        if (!tutorialSlides.isNullOrEmpty()) {
            // The inflated text views are measuring probes only: the root view is passed for
            // layout params with attachToRoot false, so nothing is added to the screen.
            activity?.supportFragmentManager?.let { fm ->

                val temptTexview = LayoutInflater.from(context)
                    .inflate(R.layout.text_view_body_1, view as ViewGroup, false) as TextView
                val tempTitletextview = LayoutInflater.from(context)
                    .inflate(R.layout.text_view_body_1_bigger, view as ViewGroup, false) as TextView
                // x holds the portrait text width and y the landscape one.
                val textWidths = getAvailableWidthOfTextview()

                // Null descriptions become empty strings so every slide still takes part in the
                // measurement.
                val listOfDescription = tutorialSlides.map { it.description ?: "" }
                val descPortraitHeight = getSizeSpecOfTextview(
                    listOfDescription,
                    temptTexview,
                    textWidths.x
                )
                val descLandscapeHeight = getSizeSpecOfTextview(
                    listOfDescription,
                    temptTexview,
                    textWidths.y
                )

                val listOfTiltle = tutorialSlides.map { it.title ?: "" }
                val titlePortraitHeight = getSizeSpecOfTextview(
                    listOfTiltle,
                    tempTitletextview,
                    textWidths.x
                )
                val titleLandscapeHeight = getSizeSpecOfTextview(
                    listOfTiltle,
                    tempTitletextview,
                    textWidths.y
                )

                // Point is used as a pair, x portrait and y landscape; e.g. descriptions measuring
                // 120 and 90 px at portrait width give x = 120.
                val max_des_height = Point(descPortraitHeight, descLandscapeHeight)
                val max_til_height = Point(titlePortraitHeight, titleLandscapeHeight)
                viewPagerBase.adapter = TutorialPagerAdapter(
                    tutorialSlides,
                    fm,
                    max_des_height,
                    max_til_height
                )
                initPageIndicatorView(tutorialSlides.size)
                viewPagerBase.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        updateSelectedPageIndicator(position)
                    }
                })
                // Marks the first page at once and reports position 0 to the listener before any
                // swipe happens.
                updateSelectedPageIndicator(0)
            }
        }
        closeTutorialSlideButton.setOnClickListener {
            closeTutorialSlide()
        }
    }

    companion object {
        fun newInstance(): AbsFragment = TutorialFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.tutorial_fragment
    }

    override fun getScreenName(): String {
        return "TRUNK_Welcome"
    }

    override fun getScreenTitle(): String {
        return ""
    }

    /**
     * 1. Found the max width of the screen
     * 2. Define the horizontal padding in xml
     */
    private fun getAvailableWidthOfTextview(): Point {
        // System display metrics are used, and min/max makes the result independent of the current
        // orientation: 1080x1920 and 1920x1080 both give (1080, 1920).
        val _w = Resources.getSystem().displayMetrics.widthPixels
        val _h = Resources.getSystem().displayMetrics.heightPixels
        val screen = Point(Math.min(_w, _h), Math.max(_w, _h))
        val max_width = resources.getDimensionPixelSize(R.dimen.tutorial_description_max_width)
        val space_hozr = resources.getDimension(R.dimen.tutorial_slide_padding_left).toInt()
        val space_vert = resources.getDimension(R.dimen.tutorial_slide_padding_left_large).toInt()
        // E.g. short side 1080 with 48 px padding gives 984; long side 1920 with 96 px padding
        // gives 1728, then the 900 px cap gives 900.
        val textviewWidth = screen.x - space_hozr * 2
        val landscapeTextWidth = Math.min(screen.y - space_vert * 2, max_width)
        return Point(textviewWidth, landscapeTextWidth)
    }

    /**
     * Measure the height of the textview given the maxWidth spec
     *
     * Found the maxHeight of the list-> return <String> to <Int>
     */
    private fun getSizeSpecOfTextview(
        listOfText: List<String>,
        textView: TextView,
        maxWidth: Int
    ): Int {

        // Sets each string on the shared probe in turn and keeps the largest measured height; an
        // empty list returns WRAP_CONTENT as the height.
        return listOfText.map {
            textView.text = it
            ViewUtils.mesureTextviewHeightInAdvance(textView, maxWidth)
        }.maxOrNull() ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun closeTutorialSlide() {
        // The listener is told before the activity finishes.
        tutorialSelectedListener?.onCloseTutorial()
        activity?.let {
            try {
                // Any Glide exception is logged so that finish still runs.
                Glide.with(it).pauseAllRequestsRecursive()
            } catch (e: Exception) {
                XLogger.e(e)
            }
        }
        activity?.finish()
    }

    private fun updateSelectedPageIndicator(position: Int) {
        val pageIndicatorParent = tutorial_page_indicator
        // Every indicator is restyled on each call; a position with no matching child leaves all
        // of them light.
        for (i in 0 until pageIndicatorParent.childCount) {
            val indicator = pageIndicatorParent.getChildAt(i)
            if (i == position) {
                indicator.background = mSolidDrawable
            } else {
                indicator.background = mLightDrawable
            }
        }
        // Called for every selection, including the initial one.
        tutorialSelectedListener?.onTutorialSelected(position)
    }

    private fun initPageIndicatorView(numberItems: Int) {
        // One LayoutParams instance is shared by all indicators.
        val layoutParams = LinearLayout.LayoutParams(
            resources.getDimension(R.dimen.circles_with_heigh).toInt(),
            resources.getDimension(R.dimen.circles_with_heigh).toInt()
        )
        // The left margin applies to the first circle too.
        layoutParams.leftMargin = resources.getDimension(R.dimen.circle_margin).toInt()
        // The inclusive range adds numberItems views; zero adds none.
        val rage = 1..numberItems
        for (i in rage) {
            // requireActivity throws if the fragment is no longer attached.
            val indicator = View(requireActivity())
            indicator.background = mLightDrawable
            indicator.layoutParams = layoutParams
            tutorial_page_indicator.addView(indicator)
        }
    }

    override fun backToHome() {
        activity?.onBackPressed()
    }
}
