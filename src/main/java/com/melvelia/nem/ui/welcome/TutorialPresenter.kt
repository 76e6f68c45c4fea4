/*
 * Handles the close tap by calling backToHome on the view, which TutorialFragment implements as an
 * activity back press.
 */
package com.melvelia.nem.ui.welcome

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter

class TutorialPresenter(
    view: TutorialContract.View,
    var fragment: AbsFragment
) : AbsPresenter<TutorialContract.View>(view, fragment), TutorialContract.Presenter {

    override fun tapOnCloseButton() {
        mView.backToHome()
    }
}
