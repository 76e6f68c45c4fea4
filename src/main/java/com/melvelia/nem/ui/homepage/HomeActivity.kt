/*
 * Hosts the home screen: it builds the menu controller on every creation and shows the product
 * list only on a fresh start. It opens the tutorial when the stored account has one and it has not
 * been viewed. onCreate records whether a saved state exists before calling super, and
 * onCreateFinished reads that flag later.
 */
package com.melvelia.nem.ui.homepage

import android.content.Intent
import android.os.Bundle

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.homepage.menu.MenuController
import com.melvelia.nem.ui.homepage.menu.widget.MenuLinearLayout
import com.melvelia.nem.ui.productlist.ProductListFragment
import com.melvelia.nem.ui.welcome.TutorialActivity

class HomeActivity : AbsActivity() {
    override fun getLayoutResId(): Int = R.layout.home_activity
    override fun getScreenName(): String = "TRUNK_Base"

    @BindView(R.id.lay_menu)
    lateinit var mLayMenu: MenuLinearLayout

    private lateinit var mMenuController: MenuController

    private var isNotRecreatingActivity = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // True only on a fresh start, because after a recreation the fragment manager restores the
        // earlier fragments and replacing them would discard that stack.
        isNotRecreatingActivity = savedInstanceState == null
        setAutoRotationOnTab()  // Auto rotation on tablet
        super.onCreate(savedInstanceState)
    }

    override fun onCreateFinished() {
        // Not kept in saved state, so a new controller is built on every creation, including
        // recreations.
        mMenuController = MenuController(this, mLayMenu)
        mMenuController.init()

        if (isNotRecreatingActivity) {
            HomeFragmentTransaction(this).replaceAndClearBackstack(ProductListFragment.newInstance())
        }

        if (AuthRepository.getInstance().isWiBoxCustomerAndHasTutorial && !AuthRepository.getInstance().isTutorialViewed) {
            showTutorial()
        }

    }

    private fun showTutorial() {
        val intent = Intent(this, TutorialActivity::class.java)
        // Set to false because this launch comes from the automatic check in onCreateFinished, not
        // from a user action.
        intent.putExtra("START_TUTORIAL_MANUALLY", false)
        startActivity(intent)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateFinished has set
     * mMenuController.
     */
    fun hightLightMenu(position: Int) {
        mMenuController.hightLightMenu(position)
    }
}
