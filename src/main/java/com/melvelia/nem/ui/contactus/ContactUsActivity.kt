/*
 * Hosts the contact-us screen: once the base activity finishes creating, it clears the fragment
 * back stack and places a ContactUsFragment built with false into the container. It then keeps
 * phones in portrait and lets tablets follow the user's orientation.
 */
package com.melvelia.nem.ui.contactus

import android.content.pm.ActivityInfo
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.CommonFragmentTransaction

class ContactUsActivity : AbsActivity() {
    override fun onCreateFinished() {
        setAutoRotationOnTab()
        CommonFragmentTransaction(R.id.lay_fragment_container, this)
            .clearBackStack()
            .replaceWithCatchingFragment(
                ContactUsFragment.newInstance(false)
            )
        val resources = resources
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // The isTablet resource flag picks the orientation, and because it is set after
        // setAutoRotationOnTab, this value is the one left in effect.
        requestedOrientation = if (isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.contact_us_activity
    }

    override fun getScreenName(): String {
        return "TRUNK_Base"
    }
}
