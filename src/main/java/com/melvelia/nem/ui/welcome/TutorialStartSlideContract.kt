/*
 * Declares the start slide screen view, which can navigate back home.
 */
package com.melvelia.nem.ui.welcome

import com.melvelia.nem.usecase.Screen

interface TutorialStartSlideContract {
    interface View : Screen {
        fun backToHome()
    }
}
