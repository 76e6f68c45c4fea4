/*
 * Gives tutorial slide screens a View type that adds nothing beyond Screen.
 */
package com.melvelia.nem.ui.welcome

import com.melvelia.nem.usecase.Screen

interface TutorialSlideContract {
    interface View : Screen
}
