/*
 * Chooses whether to open on a start slide or go straight to the tutorial pages, and hosts the
 * chosen fragment in tutorialContentFrameLayout. The fragments report back through listener
 * callbacks: the current page position, the image load result for each position, and closing. When
 * the tutorial is closed, the activity checks the load status of the last reported page before
 * marking the tutorial as viewed in AuthRepository.
 */
package com.melvelia.nem.ui.welcome

import android.os.Bundle
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.AbsActivity

class TutorialActivity : AbsActivity(),
        TutorialFragment.OnTutorialSelectedListener,
        TutorialSlideFragment.TutorialLoadImageListener,
        TutorialStartSlideFragment.OnTutorialSelectedListener {

    /**
     * Holds the last page reported through onTutorialSelected, and starts at 0.
     */
    private var selectedPagePos: Int = 0
    /**
     * Maps a page position to its image load result. Positions with no entry are treated like
     * successes by onCloseTutorial.
     */
    private val loadImageStatus: MutableMap<Int, Boolean> = mutableMapOf()

    private var isStartTutorialManually = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra defaults to true when it is absent. The start slide is therefore shown only
        // when the caller passes false, the tutorial is not yet viewed, and a start slide exists.
        isStartTutorialManually = intent.getBooleanExtra("START_TUTORIAL_MANUALLY", true)
        if (AuthRepository.getInstance().isTutorialViewed() || AuthRepository.getInstance().getTutorialInfo()?.startSlide == null || isStartTutorialManually) {
            showTutorialFragment()
        } else {
            showStartSlideFragment()
        }
        setAutoRotationOnTab()
    }

    private fun showTutorialFragment() {
        val tutorialInfo = AuthRepository.getInstance().getTutorialInfo()
        val countList: Int = tutorialInfo?.list?.size ?: 0
        // If the tutorial info or its list is null or empty, the count is 0 and the activity
        // finishes instead of showing an empty tutorial.
        if(countList > 0) {
            val fragment = TutorialFragment.newInstance()
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.tutorialContentFrameLayout, fragment)
                commit()
            }
        } else {
            finish()
        }
    }

    /**
     * The start slide's button leads here, which replaces the start slide with the tutorial
     * fragment.
     */
    override fun didTapOnStartTutorialButton() {
        showTutorialFragment()
    }

    private fun showStartSlideFragment() {
        val fragment = TutorialStartSlideFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.tutorialContentFrameLayout, fragment)
            commit()
        }
    }

    override fun onTutorialSelected(position: Int) {
        selectedPagePos = position
    }

    override fun onCloseTutorial() {
        // Only mark as viewed unless the current slide's image failed to load
        if (loadImageStatus[selectedPagePos] != false) {
            // For example, if page 2 failed and the user closes on page 2, nothing is saved. If
            // page 2 never reported a result, null is not false, so the tutorial is marked as
            // viewed.
            AuthRepository.getInstance().setTutorialAsViewed(AuthRepository.getInstance().getUserId())
        }
    }

    override fun onTutoriaImageLoadError(position: Int) {
        // A later success for the same position overwrites this value with true.
        loadImageStatus[position] = false
    }

    override fun onTutoriaImageLoadSuccess(position: Int) {
        loadImageStatus[position] = true
    }

    override fun getLayoutResId(): Int = R.layout.tutorial_activity

    override fun getScreenName(): String = ""

    /**
     * Back presses are ignored, so this activity does not finish when back is pressed.
     */
    override fun onBackPressed() {
        return
    }
}
