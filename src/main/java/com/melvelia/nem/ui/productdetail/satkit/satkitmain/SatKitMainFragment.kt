/*
 * Shows one satellite-kit product: on creation it hides the content and asks the presenter for the
 * kit using the user id and the product id from the fragment arguments, and the presenter answers
 * through showSatKitInfo. A flag separates the two kinds of load. A regular load fills the
 * equipment tiles, the activation state, the description and the zipcode, then reveals the
 * content. A check-connection load instead opens the launch-measure screen. The product from the
 * last regular load is kept in mProduct, which the buttons read and which decides whether the
 * measure screen opens in reload mode.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.satkit.launchmeasure.SatKitLaunchMeasureFragment
import com.melvelia.nem.ui.productdetail.satkit.listsatellite.ListSatelliteNearestFragment
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.EquipmentConfiguration
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.EquipmentConfigurationResources
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.GetSatKitMainProductUseCase
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.KeyValueItem

class SatKitMainFragment : AbsFragment(), SatKitMainContract.View {

    private var presenter: SatKitMainContract.Presenter? = null

    @BindView(R.id.src_root)
    lateinit var layRoot: ScrollView

    @BindView(R.id.lay_activate_status)
    lateinit var layActivateStatus: LinearLayout

    @BindView(R.id.txt_sat_kit_description)
    lateinit var txtDescription: TextView

    @BindView(R.id.txt_sat_kit_zipcode)
    lateinit var txtZipcode: TextView

    @BindView(R.id.lay_list_of_equipments)
    lateinit var layListOfEquipments: LinearLayout

    @BindView(R.id.btn_test_connection)
    lateinit var btnTestConnection: Button

    private var mState: List<KeyValueItem>? = null



    /**
     * Set only by a regular load, so it stays null until the first result arrives; until then the
     * buttons fall back to defaults or skip product-specific steps.
     */
    var mProduct: SatelliteEquipment? = null

    override fun getScreenTitle(): String {
        return pageTitle
    }

    override fun onCreateFinished() {
        super.onCreateFinished()

        // Keeps the content hidden before any data exists; getSatKitMain then switches it to GONE
        // for the first regular load.
        layRoot.visibility = View.INVISIBLE

        mState = StaticDataProvider.getInstance(context!!).state

        // Must be created before the first load, because getSatKitMain calls through the nullable
        // presenter and would silently do nothing otherwise.
        presenter = SatKitMainPresenter(this, this)

        getSatKitMain(false)


    }


    /**
     * Loads the sat kit info through the presenter.
     */
    private fun getSatKitMain(isCheckConnection: Boolean) {
        if (!isCheckConnection) {
            //on a regular load hide the content until the info arrives
            layRoot.visibility = View.GONE
        }
        // The same flag is passed back to showSatKitInfo, which uses it to choose between filling
        // this screen and navigating to the measure screen.
        presenter?.getSatKitInfo(mAuthRepository.getUserId(), productId, isCheckConnection)
    }

    /**
     * Falls back to an empty string when the fragment was not created through newInstance.
     */
    private val productId: String
        get() = arguments?.getString("PRODUCT_ID") ?: ""

    private val isContainProductId: Boolean
        get() = arguments != null && arguments!!.containsKey("PRODUCT_ID")

    private val pageTitle: String
        get() = arguments?.getString("title") ?: ""

    private val isContainPageTitle: Boolean
        get() = arguments != null && arguments!!.containsKey("title")


    override fun getLayoutResId(): Int {
        return R.layout.sat_kit_main_fragment
    }

    override fun getScreenName(): String {
        return "SATKIT_Main_Screen"
    }



    override fun showSatKitInfo(product: SatelliteEquipment?, isCheckConnection: Boolean) {

        // The answer can arrive after the fragment is detached; it is dropped then, since context
        // and views are needed below.
        if(activity == null) {
            return
        }

        // A null product changes nothing, so on a regular load the content stays hidden.
        product?.let {

            if (isCheckConnection) {
                navigateToLauchMeasureScreen(it)
            }
            else {
                mProduct = it
                val configurations = it.configurations
                // Each tile gets width 0 and weight 1, so with weightSum equal to the count, three
                // configurations each take a third of the row.
                layListOfEquipments.weightSum = configurations.size.toFloat()

                configurations.forEach {
                    val eLay = EquipmentConfigurationLay(context!!, it)
                    val lp = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                    )
                    layListOfEquipments.addView(eLay.containView, lp)
                }

                // An active kit hides the warning and offers the connection test; an inactive one
                // shows the warning and hides the test button.
                if (it.active) {
                    layActivateStatus.visibility = View.GONE
                    btnTestConnection.visibility = View.VISIBLE
                }
                else {
                    layActivateStatus.visibility = View.VISIBLE
                    // Tints the warning icon with the primary colour, keeping the icon's shape.
                    view!!.findViewById<ImageView>(R.id.iv_warning).setColorFilter(ResourcesCompat.getColor(resources, R.color.colorPrimary, null), PorterDuff.Mode.SRC_IN)
                    btnTestConnection.visibility = View.GONE
                }

                txtDescription.text = it.description
                // The format receives the city first, then the zipcode.
                txtZipcode.text = String.format(getString(R.string.zipcode_format), it.city, it.zipCode)

                checkToShowSatKitInstannler(it)
                layRoot.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows or hides the find-satellite button together with its divider.
     */
    private fun checkToShowSatKitInstannler(it: SatelliteEquipment) {
        if (it.showInstallers) {
            view!!.findViewById<View>(R.id.divider_find_satellite).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.btn_find_sattellite).visibility = View.VISIBLE
        }
        else {
            view!!.findViewById<View>(R.id.divider_find_satellite).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.btn_find_sattellite).visibility = View.GONE
        }
    }

    /**
     * Reload mode is passed as true only when the stored product and the fresh info both have an
     * aim adjustment with equal updatedAt, and the fresh one is reloadable. Any missing piece,
     * including a null mProduct, falls through to false.
     */
    private fun navigateToLauchMeasureScreen(satKitInfo: SatelliteEquipment) {
        mProduct?.let {
            it.adjustments?.aim?.let {
                satKitInfo.adjustments?.aim?.let {

                if (mProduct?.adjustments?.aim?.updatedAt == satKitInfo.adjustments?.aim?.updatedAt && satKitInfo.adjustments?.aim?.isReloadable == true) {
                    HomeFragmentTransaction(activity)
                            .add(SatKitLaunchMeasureFragment.newInstance(productId, satKitInfo, true))
                    return
                } }
            }
        }

        HomeFragmentTransaction(activity)
                .add(SatKitLaunchMeasureFragment.newInstance(productId, satKitInfo, false))
    }

    /**
     * After the presenter has updated the kit, the fresh info is fetched in check-connection mode
     * so it goes to the measure screen.
     */
    override fun updateSatKitSuccess() {
        getSatKitMain(true)
    }

    @OnClick(R.id.btn_find_sattellite)
    fun goToNearestAntennasScreen() {

        HomeFragmentTransaction(activity)
                .add(ListSatelliteNearestFragment.newInstance(productId, mProduct))
    }

    @OnClick(R.id.btn_information)
    fun goToInformation() {
        // Starts from the global assistance URL and is replaced by the product's own link when the
        // product has external links.
        var url: String = StaticDataProvider.getInstance(activity!!).assistanceUrl
        mProduct?.externalLinks?.let { url = it.assistance }
        activity?.let { CustomTabActivityHelper.loadUrl(it, url)}


    }

    @OnClick(R.id.btn_test_connection)
    fun goToTestConnectionScreen() {
        //ask for confirmation only when the aim adjustment can be reloaded
        mProduct?.let { it.adjustments?.aim?.let {

        // Confirming runs the update, whose success leads to updateSatKitSuccess; dismissing the
        // dialog does nothing.
        if (it.isReloadable) {

            SimpleAlertDialog(activity)
                .showConfirmDialog(getString(R.string.sat_kit_test_connection_popup_title),
                    getString(R.string.sat_kit_test_connection_popup_message),
                    DialogInterface.OnClickListener { _, _ ->

                        presenter?.updateSatKitInfo(mAuthRepository.getUserId(), productId)

                    })


            // Skips the direct load below, so it runs only after the confirmation and update.
            return
            }
        } }


        // Reached when there is no product yet, no aim adjustment, or the aim is not reloadable.
        getSatKitMain(true)
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)

        // Only a failed product load is retried here, and always as a regular load.
        if (failedUseCase == GetSatKitMainProductUseCase::class.java) {
            getSatKitMain(false)
        }
    }


    /**
     * Builds the view for one equipment configuration: an icon chosen by
     * EquipmentConfigurationResources, the name, and the value formatted together with its unit.
     */
    class EquipmentConfigurationLay(context: Context, equipment: EquipmentConfiguration) {

        /**
         * Inflated without a parent, so the caller supplies the layout params when adding it to
         * the row.
         */
        var containView: View = LayoutInflater.from(context).inflate(R.layout.equipment_item, null, false)

        init {
            containView.findViewById<ImageView>(R.id.img_ico).setImageResource(
                EquipmentConfigurationResources.getDrawable(equipment))

            containView.findViewById<TextView>(R.id.txt_equipment_name).text = equipment.name

            containView.findViewById<TextView>(R.id.txt_equipment_value).text = String.format(
                context.getString(R.string.satkit_configuration_value_format), equipment.value, equipment.unit)

        }
    }




    companion object {

        /**
         * Stores the arguments under the keys that pageTitle and productId read back.
         */
        fun newInstance(title: String, productId: String): SatKitMainFragment {
            val fragment = SatKitMainFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("PRODUCT_ID", productId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
