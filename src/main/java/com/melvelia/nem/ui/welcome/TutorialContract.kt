/*
 * Pairs a screen that can return home with a presenter that handles the close tap.
 */
package com.melvelia.nem.ui.welcome

import com.melvelia.nem.usecase.Screen

interface TutorialContract {
    interface View : Screen {
        fun backToHome()
    }

    interface Presenter {
        fun tapOnCloseButton()
    }
}
