/*
 * Shows the signed-in user's products in a list and reloads them whenever the screen is created,
 * started while visible, or resumed. Each reload hides the list and asks ProductsListPresenter for
 * data. The presenter calls back into showProducts, the Wi-Fi dialog, or the list-boxes
 * navigation. For some users, one inflated tutorial button view is moved between the list footer
 * and the empty-state container, depending on whether products exist. A tap on an active row goes
 * to the presenter, and retryUseCase repeats the last tap or the reload after a failed use case.
 */
package com.melvelia.nem.ui.productlist

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnItemClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.adapter.AbsSimpleAdapter
import com.melvelia.nem.ui.common.adapter.ArrayDataProvider
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeActivity
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationUseCase
import com.melvelia.nem.ui.productdetail.box.InternetBoxMainFragment
import com.melvelia.nem.ui.productdetail.box.domain.Boxes
import com.melvelia.nem.ui.productdetail.box.domain.GetBoxesUsecase
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.welcome.TutorialActivity

class ProductListFragment : AbsFragment(), ProductsListView {

    @BindView(R.id.lv_products)
    lateinit var lvProducts: ListView
    @BindView(R.id.txt_empty)
    lateinit var txtEmpty: TextView

    var presenter: ProductsListPresenter? = null
    var adapter: AbsSimpleAdapter<ProductViewModel>? = null

    /**
     * Built on the first showMsgAskToUseWifiNetwork call and reused after that, so repeated calls
     * show the same dialog instead of stacking new ones.
     */
    private var mAskToUseWifiNetworkDialog: Dialog? = null

    /**
     * Kept so that retryUseCase can open the same row again after an SSO-link or box fetch fails.
     */
    private var mLastSelectedPosition: Int = 0

    /**
     * Updated only by a non-empty result, so an empty response leaves the previous list here for
     * the click bounds checks.
     */
    var products: List<ProductViewModel>? = null

    /**
     * Stays null unless the user is a Wi-Fi box customer with a tutorial; the view can have only
     * one parent at a time, so code that moves it must detach it first.
     */
    private var tutorialButtonBaseView : FrameLayout? = null

    companion object {
        @JvmStatic
        fun newInstance(): AbsFragment {
            return ProductListFragment()
        }
    }


    /**
     * The presenter must exist before getProducts runs, because that call goes through presenter?.
     * The tutorial view is prepared first so that showProducts can attach it.
     */
    override fun onCreateFinished() {
        super.onCreateFinished()
        setHasOptionsMenu(true)
        presenter = ProductsListPresenter(this, this)
        setupShowTutorialButton()
        getProducts()
    }

    private fun setupShowTutorialButton() {
        if(AuthRepository.getInstance().isWiBoxCustomerAndHasTutorial) {
            val url = if(AuthRepository.getInstance().tutorialInfo != null) {AuthRepository.getInstance().tutorialInfo?.button ?: ""} else {""}
            // Inflated without a parent so it can later be added either as a list footer or inside
            // the empty-state layout.
            tutorialButtonBaseView = LayoutInflater.from(activity).inflate(R.layout.product_list_start_tutorial_button, null, false) as? FrameLayout
            val tutorialButton = tutorialButtonBaseView?.findViewById<ImageView?>(R.id.tutorialButton)
            val loadingProgressBar = tutorialButtonBaseView?.findViewById<ProgressBar>(R.id.progressBar)
            // The spinner shows until either callback hides it. Both callbacks return false, so
            // Glide still puts the loaded image, or the tutorial_start error drawable, into the
            // button.
            loadingProgressBar?.visibility = View.VISIBLE
            tutorialButton?.let { button ->
                activity?.let { fragmentActivity ->
                    Glide.with(fragmentActivity).load(url)
                        .error(R.drawable.tutorial_start)
                        .fitCenter()
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                loadingProgressBar?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                loadingProgressBar?.visibility = View.GONE
                                return false
                            }
                        }).into(button)
                }
            }
            // A tap opens TutorialActivity with START_TUTORIAL_MANUALLY set to true.
            tutorialButton?.setOnClickListener { v ->
                val intent = Intent(activity, TutorialActivity::class.java).apply {
                    putExtra("START_TUTORIAL_MANUALLY", true)
                }
                startActivity(intent)
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // A reload happens here only when the fragment is already shown, so a start that leaves it
        // hidden does not fetch the products.
        if (isVisible) {
            getProducts()
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        getProducts()
    }

    private fun getProducts() {

        // The list stays hidden until showProducts or displayProductView makes it visible. Any
        // no-internet overlay from an earlier failure is removed from the screen root first.
        lvProducts.visibility = View.GONE
        val laynoNetwork = view?.findViewById<View>(R.id.lay_no_internet_connection)
        if (null != laynoNetwork) {
            view?.findViewById<ViewGroup>(R.id.lay_screen_root)?.removeView(laynoNetwork)
        }

        // The presenter gets the user id and the last saved product list from the inherited
        // repository.
        presenter?.getProducts(mAuthRepository.userId, mAuthRepository.lastSavedProductList)


    }

    override fun getScreenTitle(): String = getString(R.string.menu_products_full)

    /**
     * Casts the host to HomeActivity, so this screen depends on being hosted there.
     */
    override fun setupHeaderBar() {

        (activity as HomeActivity?)!!.setNavigationIconAsMenu()

    }

    override fun getLayoutResId(): Int = R.layout.product_list_fragment

    override fun getScreenName(): String = "TRUNK_Customer_Products"

    override fun showProducts(products: List<ProductViewModel>?) {
        // For a null or empty result, the empty-state container is shown. The tutorial view is
        // added there only when it has no parent, because adding a view that already has a parent
        // throws.
        if (products.isNullOrEmpty()) {
            lvProducts.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.noProductBaseView).visibility = View.VISIBLE
            // The tutorial button can only be attached once
            if(AuthRepository.getInstance().isWiBoxCustomerAndHasTutorial && tutorialButtonBaseView?.parent == null) {
                requireView().findViewById<LinearLayout>(R.id.noProductBaseView).addView(tutorialButtonBaseView)
            }
        } else {
            this.products = products
            // The adapter is created once. Later results replace its data provider with an array
            // copy of the list and notify the list view, which keeps the current adapter and
            // footer.
            if (adapter == null) {
                adapter = ProductListAdapterAbs(mAbsActivity, products)
                lvProducts.adapter = adapter
            } else {
                adapter?.itemDataProvider = ArrayDataProvider<ProductViewModel>(products.toTypedArray())
                adapter?.notifyDataSetChanged()
            }
            lvProducts.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.noProductBaseView).visibility = View.GONE
            if(AuthRepository.getInstance().isWiBoxCustomerAndHasTutorial) {
                // A footer is added only when none exists. The view is first detached from the
                // empty-state container in case an earlier empty result put it there.
                if(lvProducts.footerViewsCount ==0) {
                    (tutorialButtonBaseView?.parent as? ViewGroup)?.removeView(tutorialButtonBaseView)
                    lvProducts.addFooterView(tutorialButtonBaseView)
                }
            }

        }

    }


    override fun showMsgAskToUseWifiNetwork() {

        if (mAskToUseWifiNetworkDialog == null) {
            mAskToUseWifiNetworkDialog = AlertDialog.Builder(mAbsActivity).setMessage(R.string.SSO_ask_to_use_wifi_box).setPositiveButton(R.string.COMMON_ok) { dialogInterface, i ->
                mAskToUseWifiNetworkDialog!!.dismiss()
            }
                    .create()

        }
        // Shows the dialog each time the presenter asks; its OK button only dismisses it.
        if(mAskToUseWifiNetworkDialog != null) mAskToUseWifiNetworkDialog!!.show()

    }

    /**
     * Makes the list visible again without changing its data or adapter.
     */
    override fun displayProductView() {
        lvProducts.visibility = View.VISIBLE
    }

    @OnItemClick(R.id.lv_products)
    fun onItemClick(position: Int) {

        // A click on the footer is ignored because its index is past the data. For example, with 3
        // products the footer is at position 3, and 3 < 3 fails. A null list gives a size of 0, so
        // every click is ignored then. Inactive products are ignored as well.
        if (position > -1 && position < products?.size ?: 0) {
            val produce = products?.get(position)
            if (produce != null && produce.isActive) {
                mLastSelectedPosition = position
                goToProductDetail(position)
            }
        }
    }

    private fun goToProductDetail(position: Int) {
        if (position > -1 && position < products?.size ?: 0) {
            // The bounds check passes only when products is non-null, and the presenter decides
            // where the product leads.
            val produce = products!![position]
            presenter?.gotoProductDetail(produce)
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // If the SSO-link or box use case failed, the last tapped row is opened again. If account
        // information failed, the whole list is reloaded, and other use cases get only the base
        // handling.
        if (GetSSOLinkUseCase::class.java == failedUseCase || GetBoxesUsecase::class.java == failedUseCase) {
            goToProductDetail(mLastSelectedPosition)
        } else if (GetAccountInformationUseCase::class.java == failedUseCase) {
            getProducts()
        }
    }


    override fun goToListBoxes(boxes: Boxes?, title: String) {
        // A null boxes value is ignored; otherwise the box screen is added through
        // HomeFragmentTransaction with the given title.
        if (boxes != null) {
            (HomeFragmentTransaction(activity)).add(InternetBoxMainFragment.newInstance(title,boxes));
        }

    }

}
