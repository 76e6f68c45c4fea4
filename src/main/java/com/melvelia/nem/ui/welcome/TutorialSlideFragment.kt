/*
 * Shows one tutorial page: a title, a description and an image loaded with Glide, with sizes and
 * margins set by device type and orientation. newInstance puts the slide, its index and two height
 * Points into the arguments. onCreateFinished reads them back, fixes the text heights and fills
 * the page. onStart and onConfigurationChanged recompute the margins and reload the image, using
 * the landscape image only on a tablet in landscape. Load results are reported by slide index to
 * the host context if it implements TutorialLoadImageListener and the tutorial is not yet marked
 * viewed.
 */
package com.melvelia.nem.ui.welcome

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.welcome.domain.TutorialSlide

/**
 * This fragment is used to represent each feature/page of the tutorial
 */
class TutorialSlideFragment : AbsFragment(), TutorialSlideContract.View
{
    // Stays null until onCreateFinished reads "PRODUCT_INFO"; while null, the title, the
    // description and the image URL are all null.
    private var tutorialSlide: TutorialSlide? = null
    // Index sent back in listener callbacks; falls back to 0 when "INDEX_INFO" is absent.
    private var position: Int = 0
    private var tutorialLoadImageListener: TutorialLoadImageListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Once the tutorial is marked viewed, the listener stays null and load results are not
        // reported.
        if (!AuthRepository.getInstance().isTutorialViewed) {
            // The host must implement the interface itself; any other context leaves the listener
            // null.
            tutorialLoadImageListener = if (context is TutorialLoadImageListener) context else null
        }
    }

    override fun getScreenName(): String = ""

    override fun getScreenTitle(): String = ""

    override fun onCreateFinished() {
        super.onCreateFinished()
        // These keys must match the ones written in newInstance.
        tutorialSlide = arguments?.getParcelable("PRODUCT_INFO")
        position = arguments?.getInt("INDEX_INFO") ?: 0

        adjustTextHeight()
        updateSlideInfo()
    }

    private fun adjustTextHeight() {
        val orientation = resources.configuration.orientation
        // As we have both title and description which can dynamically resize text to 2 lines, we need to fix the height
        // to let 1 has 1 line and other has 2 line.
        // When the orientation changes, we also need to update text height correspondingly.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Each Point holds two heights: x for portrait, y for other orientations. For example,
            // Point(120, 80) gives the description 120 px in portrait and 80 px in landscape; a
            // missing Point means WRAP_CONTENT.
            requireView().findViewById<TextView>(R.id.tutorial_page_description).layoutParams.height = (arguments?.getParcelable<Point>(
                "MAX_DES_HEIGHT"
            )?.x
                ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            requireView().findViewById<TextView>(R.id.tutorial_page_title).layoutParams.height = (arguments?.getParcelable<Point>(
                "MAX_TITLE_HEIGHT"
            )?.x
                ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // Covers landscape and any orientation that is not portrait.
            requireView().findViewById<TextView>(R.id.tutorial_page_description).layoutParams.height = (arguments?.getParcelable<Point>(
                "MAX_DES_HEIGHT"
            )?.y
                ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            requireView().findViewById<TextView>(R.id.tutorial_page_title).layoutParams.height = (arguments?.getParcelable<Point>(
                "MAX_TITLE_HEIGHT"
            )?.y
                ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Heights must be chosen again because the Point component in use depends on orientation.
        adjustTextHeight()
        checkToUpdateUICorrespondingToCurrentOrientation()
    }

    override fun onStart() {
        super.onStart()
        checkToUpdateUICorrespondingToCurrentOrientation()
    }

    private fun checkToUpdateUICorrespondingToCurrentOrientation() {
        val currentOrientation = resources.configuration.orientation
        // Resource boolean chosen by resource qualifiers; it decides which image set and margins
        // apply.
        val isRoughlyTablet = resources.getBoolean(R.bool.isTablet)
        if (isRoughlyTablet && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // case pad landscape
            updateUIForCurrentOrientation(true)
        } else {
            // handle other cases
            updateUIForCurrentOrientation(false)
        }
    }

    // Builds fresh MATCH_PARENT params, so any margins set in the layout XML are replaced, not
    // merged.
    private fun updateUIForCurrentOrientation(isPadLanscape: Boolean) {
        var paddingLeft: Int
        var paddingBottom: Int

        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

        paddingLeft =
            resources.getDimension(R.dimen.tutorial_slide_padding_left).toInt()
        paddingBottom =
            resources.getDimension(R.dimen.tutorial_slide_padding_left).toInt()

        // Only tablet landscape gets the large side and bottom margins.
        if (isPadLanscape) {
            paddingLeft =
                resources.getDimension(R.dimen.tutorial_slide_padding_left_large)
                    .toInt()
            paddingBottom = resources.getDimension(R.dimen.tutorial_slide_padding_bottom_large).toInt()
        }

        // Right margin mirrors the left so the content sits symmetrically.
        val paddingRight = paddingLeft

        // Top margin is always zero.
        layoutParams.setMargins(
            paddingLeft, 0, paddingRight, paddingBottom
        )

        val baseContainerView = requireView().findViewById<LinearLayout>(R.id.baseContainerView)
        baseContainerView.layoutParams = layoutParams

        updateImageContent(isPadLanscape)
    }

    private fun updateImageContent(isPadLanscape: Boolean) {
        // The spinner stays visible until one of the Glide callbacks hides it.
        requireView().findViewById<ProgressBar>(R.id.imgLoadingProgressBar)?.visibility = View.VISIBLE

        // Skips the load while the fragment has no activity.
        activity?.let { hostActivity ->
            Glide
                .with(this@TutorialSlideFragment)
                .load(currentImageURLString(isPadLanscape))
                .centerInside()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Uses the nullable view because the fragment view may be gone by the time
                        // the request finishes.
                        view?.findViewById<ProgressBar>(R.id.imgLoadingProgressBar)?.visibility =
                            View.GONE

                        view?.findViewById<ImageView>(R.id.tutorial_page_image_view)?.setImageResource(
                            loadingErrorTutorialImage()
                        )

                        tutorialLoadImageListener?.onTutoriaImageLoadError(position)

                        // Returning true tells Glide the failure is handled, so it does not apply
                        // its own error handling to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        view?.findViewById<ProgressBar>(R.id.imgLoadingProgressBar)?.visibility =
                            View.GONE
                        tutorialLoadImageListener?.onTutoriaImageLoadSuccess(position)

                        // Returning false lets Glide put the drawable into the ImageView.
                        return false
                    }
                })
                .into(requireView().findViewById<ImageView>(R.id.tutorial_page_image_view))
        }
    }

    // Returns null when no slide was supplied.
    private fun currentImageURLString(isPadLanscape: Boolean): String? {
        return if (isPadLanscape) {
            tutorialSlide?.imgLandscape
        } else {
            tutorialSlide?.imgPortrait
        }
    }

    private fun updateSlideInfo() {
        requireView().findViewById<TextView>(R.id.tutorial_page_title).text = tutorialSlide?.title
        requireView().findViewById<TextView>(R.id.tutorial_page_description).text = tutorialSlide?.description

        // Same tablet-landscape test as checkToUpdateUICorrespondingToCurrentOrientation, applied
        // here for the first load.
        val isTabletLandscape: Boolean
        if (resources.getBoolean(R.bool.isTablet)) {
            val currentOrientation = resources.configuration.orientation
            isTabletLandscape =
                currentOrientation == Configuration.ORIENTATION_LANDSCAPE
        } else {
            isTabletLandscape = false
        }

        updateImageContent(isTabletLandscape)
    }

    // Tablets get a separate error image for each orientation, and phones use one image for both.
    private fun loadingErrorTutorialImage(): Int {
        val currentOrientation = resources.configuration.orientation
        val isTablet = resources.getBoolean(R.bool.isTablet)
        return if (isTablet) {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                R.drawable.tutorial_error_tablet_land
            } else {
                R.drawable.tutorial_error_tablet_port
            }
        } else {
            R.drawable.tutorial_error_phone
        }
    }

    override fun getLayoutResId(): Int = R.layout.tutorial_page_fragment

    // region tutorialLoadImageListener
    interface TutorialLoadImageListener {
        // Called when the image of the slide at the given position has loaded.
        fun onTutoriaImageLoadSuccess(position: Int)

        // Called when the image of the slide at the given position failed to load.
        fun onTutoriaImageLoadError(position: Int)
    }
    // endregion

    companion object {
        /**
         * maxDesHeight and maxTilHeight each carry the portrait height in x and the landscape
         * height in y, as read by adjustTextHeight.
         */
        fun newInstance(
            tutorialSlide: TutorialSlide,
            position: Int,
            maxDesHeight: Point,
            maxTilHeight: Point
        ): AbsFragment {
            val args = Bundle()
            args.putParcelable("PRODUCT_INFO", tutorialSlide)
            args.putInt("INDEX_INFO", position)
            args.putParcelable("MAX_DES_HEIGHT", maxDesHeight)
            args.putParcelable("MAX_TITLE_HEIGHT", maxTilHeight)

            val fragment = TutorialSlideFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
