/*
 * Shows the tutorial's start slide: a title rendered from HTML, a description, a start button
 * tinted with the tutorial color and one slide image, all read from AuthRepository. The image sits
 * in a left pane on tablets in landscape and in a bottom pane otherwise. The choice is re-applied
 * on start and on configuration change. Each image load records success in a flag, and closing
 * checks the flag for the pane now visible. Only when that image loaded is the tutorial marked
 * viewed for the user; then Glide requests are paused and the activity finishes.
 */
package com.melvelia.nem.ui.welcome

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.welcome.domain.TutorialStartSlide
import com.melvelia.nem.utils.XLogger

import kotlinx.android.synthetic.main.tutorial_start_slide_fragment.view.*

class TutorialStartSlideFragment : AbsFragment(), TutorialStartSlideContract.View {

    // Stays null when the tutorial was already viewed or the host activity doesn't implement the
    // interface, so the start button then does nothing.
    private var tutorialSelectedListener: OnTutorialSelectedListener? = null

    //region Public

    /**
     * Whether the slide image has been loaded; the tutorial is only marked as viewed if it has.
     */
    private var loadBottomImageSuccess: Boolean = false
    // Set by the left-image load callbacks and read by didLoadImageSuccess when the device is a
    // tablet in landscape.
    var loadLeftImageSuccess: Boolean = false

    /**
     * Notified when the user taps the start tutorial button
     */
    interface OnTutorialSelectedListener {
        /**
         * Invoked only from the start button's click listener.
         */
        fun didTapOnStartTutorialButton()
    }

    //endregion

    //region Getter and Setters

    val tutorialStartSlide: TutorialStartSlide? = AuthRepository.getInstance().tutorialInfo?.startSlide

    //endregion

    //region Constructor

    companion object {
        fun newInstance(): AbsFragment = TutorialStartSlideFragment()
    }

    //endregion

    //region Overrides

    override fun backToHome() {
        activity?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!AuthRepository.getInstance().isTutorialViewed) {
            // The safe cast yields null for a context that doesn't implement the listener, instead
            // of throwing.
            tutorialSelectedListener = context as? OnTutorialSelectedListener?
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.tutorial_start_slide_fragment
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        view!!.closeTutorialSlideButton.setOnClickListener {
            closeTutorialSlide()
        }
        view!!.tutorialStartSlideStartButton.setOnClickListener {
            tutorialSelectedListener?.didTapOnStartTutorialButton()
        }
        // Runs after both click listeners are attached, so the slide's content and its buttons are
        // ready together.
        updateSlideInfo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Together with onStart, this keeps pane visibility and margins in line with the current
        // orientation whenever it changes without the view being recreated.
        checkToUpdateUICorrespondingToCurrentOrientation()
    }

    override fun onStart() {
        super.onStart()

        checkToUpdateUICorrespondingToCurrentOrientation()
    }

    private fun checkToUpdateUICorrespondingToCurrentOrientation() {
        val currentOrientation = resources.configuration.orientation
        // For example, a tablet in landscape shows the left pane and hides the bottom one, while a
        // phone in either orientation shows the bottom pane.
        if (resources.getBoolean(R.bool.isTablet) && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            view!!.startSlideImageBaseViewLeft.visibility = View.VISIBLE
            view!!.startSlideImageBaseViewBottom.visibility = View.GONE
        } else {
            view!!.startSlideImageBaseViewLeft.visibility = View.GONE
            view!!.startSlideImageBaseViewBottom.visibility = View.VISIBLE
        }

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Phones keep zero side margins; tablets take a separate dimension for each orientation.
        // getDimension returns pixels as a float, and toInt truncates it, so 24.7 becomes 24.
        var padding = 0
        if (resources.getBoolean(R.bool.isTablet)) {
            padding = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                resources.getDimension(R.dimen.tutorial_start_slide_padding_left_right_tablet_land).toInt()
            } else {
                resources.getDimension(R.dimen.tutorial_start_slide_padding_left_right_tablet_port).toInt()
            }
        }
        params.setMargins(padding, 0, padding, 0)

        view!!.tutorialStartSlideMainContentBaseView.layoutParams = params
        view!!.tutorialStartSlideMainContentBaseView
    }

    override fun getScreenName(): String = "TRUNK_Welcome"

    override fun getScreenTitle(): String = ""

    //endregion

    //region Setup Views

    private fun updateSlideInfo() {
        // title
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // API 24 and above need the flags overload; older releases use the single-argument
                // form. A null title renders as empty text.
                view!!.tutorialStartSlideTitle.text = Html.fromHtml((tutorialStartSlide?.title ?: ""), Html.FROM_HTML_MODE_COMPACT)
            }
            else -> {
                view!!.tutorialStartSlideTitle.text = Html.fromHtml(tutorialStartSlide?.title ?: "")
            }
        }

        // description
        view!!.tutorialStartSlideDescription.text = tutorialStartSlide?.description ?: ""

        // button
        view!!.tutorialStartSlideStartButton.text = (tutorialStartSlide?.buttonText ?: "")

        // Falls back to the default color resource when the tutorial supplies none;
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, such as one
        // without a leading '#'.
        val color = (AuthRepository.getInstance().tutorialInfo?.color
                ?:
                getString(R.string.color_tutorial_indecator_default))
        var parsedColor: Int

        //parse color code
        parsedColor = Color.parseColor(color)
        //set background for button
        val buttonDrawable = ColorDrawable(parsedColor)
        // Replaces the button's whole background drawable with a flat color, e.g. "#FF0000" gives
        // opaque red.
        view!!.tutorialStartSlideStartButton.background = buttonDrawable

        // image
        if (resources.getBoolean(R.bool.isTablet)) { // will be hidden on phone
            // On tablets both panes get an image, so either can be shown after a rotation; phones
            // load only the bottom one.
            updateLeftImage()
        }
        updateBottomImage()
    }

    private fun updateLeftImage() {
        view!!.tutorialStartSlideLoadingProgressBarLeft?.visibility = View.VISIBLE
        activity?.apply {
            // Posting defers the load until after layout, so the left pane's measured width and
            // height are available for the size override.
            view!!.startSlideImageBaseViewBottom.post(Runnable {
                // Inside apply, this is the activity, so the request follows the activity's
                // lifecycle.
                Glide.with(this)
                        .load(tutorialStartSlide?.imgLandscape)
                        .fitCenter()
                        .override(view!!.startSlideImageBaseViewLeft.width, view!!.startSlideImageBaseViewLeft.height)
                        .listener(object: RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                view!!.tutorialStartSlideLoadingProgressBarLeft?.visibility = View.GONE
                                loadLeftImageSuccess = false
                                // Returning false lets Glide carry on with its normal handling of
                                // the target.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                view!!.tutorialStartSlideLoadingProgressBarLeft?.visibility = View.GONE
                                loadLeftImageSuccess = true
                                return false
                            }
                        })
                        .into(view!!.tutorialStartSlideImageViewLeft)
            })
        }
    }

    private fun updateBottomImage() {
        // Unlike the left load, the pane size is read right away rather than in a posted runnable.
        view!!.tutorialStartSlideLoadingProgressBarBottom?.visibility = View.VISIBLE
        activity?.apply {
            Glide.with(this)
                    .load(tutorialStartSlide?.imgLandscape)
                    .centerInside()
                    .override(view!!.startSlideImageBaseViewBottom.width, view!!.startSlideImageBaseViewBottom.height)
                    .listener(object: RequestListener<Drawable> {
                        // A failure leaves loadBottomImageSuccess at its current value, which is
                        // false unless an earlier load succeeded.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            view!!.tutorialStartSlideLoadingProgressBarBottom?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            view!!.tutorialStartSlideLoadingProgressBarBottom?.visibility = View.GONE
                            loadBottomImageSuccess = true
                            return false
                        }
                    })
                    .into(view!!.tutorialStartSlideImageViewBottom)
        }
    }

    //endregion

    //region Private

    private fun closeTutorialSlide() {
        // If the visible image never loaded, the tutorial stays unviewed and will appear again. A
        // missing user id is passed as an empty string.
        if (didLoadImageSuccess()) {
            AuthRepository.getInstance().setTutorialAsViewed(AuthRepository.getInstance().userId ?: "")
        }

        activity?.apply {
            try {
                // Pausing is wrapped so that a Glide error is only logged and the activity still
                // finishes.
                Glide.with(this).pauseAllRequestsRecursive()
            } catch (e: Exception) {
                XLogger.e(e)
            }
        }

        activity?.finish()
    }

    private fun didLoadImageSuccess(): Boolean {
        // Mirrors the pane choice in checkToUpdateUICorrespondingToCurrentOrientation; for
        // example, a tablet in portrait checks the bottom image's flag.
        return if (resources.getBoolean(R.bool.isTablet) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            loadLeftImageSuccess
        } else {
            loadBottomImageSuccess
        }
    }
    //endregion
}
