/*
 * Shows the prices, dates and per-type consumption rows of one mobile product, and rebuilds them
 * whenever fresh detail arrives. newInstance puts the product and its id in the arguments, and
 * onCreateFinished creates the presenter and draws that stored product without loading anything. A
 * matching sync event or a retry calls reload, which asks the presenter for the product under the
 * current user. refreshConsumptionDetail stores the new detail, redraws it and posts it on the
 * default EventBus. The fragment listens on the EventBus from onCreateView until onDestroyView.
 */
package com.melvelia.nem.ui.productdetail.mobile.consumption.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.ConsumptionLightView
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MvnoExtraItem
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RefreshMobileProductEvent
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthFragment
import com.melvelia.nem.ui.productdetail.mobile.recharge.MobileRechargeFragmentStatic
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.validation.PatternUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ConsumptionDashboardFragment : AbsFragment(), ConsumptionDashboardContract.View {

    @BindView(R.id.lay_consumption_holder)
    lateinit var consumptionHolder: LinearLayout
    @BindView(R.id.lay_root)
    lateinit var layRoot: LinearLayout
    @BindView(R.id.ll_estimated_invoice)
    lateinit var llEstimatedInvoice: LinearLayout
    @BindView(R.id.txt_mvno_label_last_update)
    lateinit var txtMvnoLabelLastUpdate: TextView
    @BindView(R.id.txt_mvno_value_last_update)
    lateinit var txtMvnoValueLastUpdate: TextView
    @BindView(R.id.txt_mvno_label_next_reset)
    lateinit var txtMvnoLabelNextReset: TextView
    @BindView(R.id.txt_mvno_value_next_reset)
    lateinit var txtMvnoValueNextReset: TextView
    @BindView(R.id.txt_mvno_label_offer_of_contract)
    lateinit var txtMvnoLabelOfferOfContract: TextView
    @BindView(R.id.txt_mvno_value_offer_of_contract)
    lateinit var txtMvnoValueOfferOfContract: TextView
    @BindView(R.id.txt_mvno_label_out_package)
    lateinit var txtMvnoLabelOutPackage: TextView
    @BindView(R.id.txt_mvno_value_out_package)
    lateinit var txtMvnoValueOutPackage: TextView
    @BindView(R.id.txt_mvno_label_total)
    lateinit var txtMvnoLabelTotal: TextView
    @BindView(R.id.txt_mvno_value_total)
    lateinit var txtMvnoValueTotal: TextView

    /**
     * Holds the product drawn most recently: the arguments copy at first, then the object passed
     * to refreshConsumptionDetail.
     */
    var mMobileDetailProduct: MobileDetailProduct? = null
    var mPresenter: ConsumptionDashboardContract.Presenter? = null
    /**
     * Set on every non-null showConsumptionDetail call, and null when no extra matches. The
     * recharge listeners read this field when clicked, so they see the latest product's extra
     * rather than the one present when the row was built.
     */
    var mvnoExtraItem: MvnoExtraItem? = null

    override fun getScreenName(): String = "MVNO_Consumptions_Dashboard"

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The check stops a second registration on the same instance, which EventBus rejects, if
        // onCreateView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_consumption_dashboard_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, sync events no longer reach refreshMobileProduct until the view is created
        // again.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()

        // Until this runs, mPresenter is null, and reload silently does nothing.
        mPresenter = ConsumptionDashboardPresenter(this, this)

        //initiate data
        if (arguments!!.containsKey(ARG_PRODUCT_INFO)) {
            // The first display comes straight from the parcelled product, with no request to the
            // presenter.
            mMobileDetailProduct = arguments!!.getParcelable(ARG_PRODUCT_INFO)
            showConsumptionDetail(mMobileDetailProduct)
        }
    }

    override fun getScreenTitle(): String {
        return getString(R.string.title_consumption_dashboard)
    }

    override fun showConsumptionDetail(mobileDetail: MobileDetailProduct?) {
        // A null product returns early and leaves the fields and rows as they were.
        if (mobileDetail == null) {
            return
        }

        // The quoted parts are literal text. H gives an unpadded hour and mm a two-digit minute,
        // so the value reads like "le dd/MM/yyyy à 9h07".
        txtMvnoValueLastUpdate.text =
                DateTimeUtils.convertStandardDateString(mobileDetail.lastUpdateDate, "'le' dd/MM/yyyy 'à' H'h'mm")
        txtMvnoValueNextReset.text =
                DateTimeUtils.convertStandardDateString(mobileDetail.resetDate, "dd/MM/yyyy")
        txtMvnoValueOfferOfContract.text = mobileDetail.offerPrice
        txtMvnoValueOutPackage.text = mobileDetail.consumptionPrice

        //Cas : consommation avec limite
        if (mobileDetail.isHavingConsumptionWithLimit()) {
            txtMvnoLabelOutPackage.setText(R.string.mvno_label_out_package)
        } else {
            txtMvnoLabelOutPackage.setText(R.string.mobile_consumption_communications)
        }

        txtMvnoValueTotal.text = mobileDetail.totalPrice

        // Takes only the first extra typed MVNO_EXTRA_RECHARGE and ignores any later match. A null
        // extras list also gives null.
        mvnoExtraItem = mobileDetail.extras?.firstOrNull { it.type == "MVNO_EXTRA_RECHARGE" }

        //consommation types
        val consumptions = mobileDetail.consumptions

        // Clearing first stops a refresh from adding a second set of rows under the old ones.
        consumptionHolder.removeAllViews()

        // When the list is null or empty, the holder is left empty.
        if (consumptions != null && !consumptions.isEmpty()) {

            for (consumption in consumptions) {
                val consumptionView = ConsumptionLightView(context!!)
                consumptionView.displayConsumption(consumption,
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Opens the current-month history for this row's consumption type,
                                // using the product id read from the arguments at click time.
                                HomeFragmentTransaction(activity).add(
                                        MobileHistoryCurrentMonthFragment.newInstance(
                                                arguments!!.getString(ARG_PRODUCT_ID),
                                                consumption.type
                                        )
                                )
                            }
                        },
                        mvnoExtraItem,
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Sets the quantity of every choice to 0 before the screen opens.
                                // This changes the choice objects held by mvnoExtraItem itself,
                                // not copies.
                                if (null != mvnoExtraItem?.choices)
                                    for (item in mvnoExtraItem?.choices!!) {
                                        item.quantity = 0
                                    }
                                HomeFragmentTransaction(activity).add(
                                        MobileRechargeFragmentStatic.newInstance(mvnoExtraItem, arguments!!.getString(ARG_PRODUCT_ID))
                                )
                            }
                        }
                )
                consumptionHolder.addView(consumptionView)
            }
        }
    }

    @Subscribe
    fun refreshMobileProduct(event: RefreshMobileProductEvent) {
        // The pattern is anchored at both ends, so only a URL made of one of the listed hosts
        // followed by exactly /nem-api/boutique/syncOK triggers a reload. Any other
        // RefreshMobileProductEvent is ignored.
        if (PatternUtil.patternIsMatched(
                        event.url,
                        "^(https://client.provider.example|https://client.preprod.provider.example" +
                                "|https://client.test.provider.example|http://client.test.provider.example" +
                                "|https://client.dev.provider.example)/nem-api/boutique/syncOK$")) {
            reload()
        }
    }

    /**
     * Whichever use case failed, the retry reloads the whole product detail.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        reload()
    }

    private fun reload() {
        // When no product id is in the arguments, the request is sent with an empty string.
        mPresenter?.getMobileDetail(AuthRepository.getInstance().userId,
                arguments?.getString(ARG_PRODUCT_ID) ?: "")
    }

    override fun refreshConsumptionDetail(mobileDetail: MobileDetailProduct?) {
        mMobileDetailProduct = mobileDetail
        // The detail is stored before it is drawn, so mMobileDetailProduct matches the screen even
        // when mobileDetail is null and nothing is redrawn.
        showConsumptionDetail(mMobileDetailProduct)
        // The post follows the redraw and also happens when the detail is null, so other
        // subscribers get the same object this fragment now holds.
        EventBus.getDefault().post(mMobileDetailProduct)
    }

    companion object {
        private const val ARG_PRODUCT_INFO = "PRODUCT_INFO"
        private const val ARG_PRODUCT_ID = "PRODUCT_ID"

        /**
         * The product gives the first display, and the id is used for reloads and for the history
         * and recharge screens.
         */
        fun newInstance(mobileDetailProduct: MobileDetailProduct, productId: String): ConsumptionDashboardFragment {

            val fragment = ConsumptionDashboardFragment()

            val arguments = Bundle()
            arguments.putParcelable(ARG_PRODUCT_INFO, mobileDetailProduct)
            arguments.putString(ARG_PRODUCT_ID, productId)
            fragment.arguments = arguments

            return fragment
        }
    }
}
